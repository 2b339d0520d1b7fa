// Stand-in for Minecraft 1.19.4: IntProperty
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    protected class_2758(String name, int min, int max) {
        // Ignores min and max, which set the allowed values of IntProperty.
        super(name, Integer.class);
    }
}
