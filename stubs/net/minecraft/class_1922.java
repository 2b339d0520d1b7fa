// Stand-in for Minecraft 1.19.4: BlockView
package net.minecraft;

public interface class_1922 {
}
