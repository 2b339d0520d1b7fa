// Stand-in for Minecraft 1.19.4: StatusEffect
package net.minecraft;

public record class_1291(String name) {
    @Override
    public String toString() {
        return name;
    }
}
