// Stand-in for Minecraft 1.19.4: Property
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Just the name, unlike Minecraft's labelled form.
        return name;
    }
}
