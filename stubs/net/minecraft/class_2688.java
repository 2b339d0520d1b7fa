// Stand-in for Minecraft 1.19.4: State (an owner and property values)
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2688<O, S> implements Cloneable {
    protected final O owner;
    private Map<class_2769<?>, Comparable<?>> values = new HashMap<>();

    protected class_2688(O owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        // An absent property gives null, while State throws.
        return (T) values.get(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        try {
            // Clones on each call, while State reuses shared instances.
            class_2688<O, S> state = (class_2688<O, S>) clone();
            state.values = new HashMap<>(values);
            state.values.put(property, value);
            return (S) state;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
