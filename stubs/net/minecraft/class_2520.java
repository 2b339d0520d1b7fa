// Stand-in for Minecraft 1.19.4: NbtElement
package net.minecraft;

public interface class_2520 {
}
