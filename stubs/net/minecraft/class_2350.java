// Stand-in for Minecraft 1.19.4: Direction
package net.minecraft;

public enum class_2350 {
    field_11033, field_11036, field_11043, field_11035, field_11039, field_11034;

    private static final String[] NAMES = {"down", "up", "north", "south", "west", "east"};

    public String method_10151() {
        return NAMES[ordinal()];
    }
}
