// Stand-in for Minecraft 1.19.4: ClientWorld (records the particles it shows)
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    public final List<class_2394> particles = new ArrayList<>();

    public class_638(class_5321<class_1937> key) {
        super(key, true);
    }

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        // Records the particle instead of rendering it.
        particles.add(particle);
    }
}
