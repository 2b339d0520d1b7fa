// Stand-in for Minecraft 1.19.4: TagKey (with the entries the data packs would put in it)
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
    public final class_2960 id;
    public final Set<T> values = new HashSet<>();

    public class_6862(class_2960 id) {
        this.id = id;
    }
}
