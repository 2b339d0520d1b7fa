// Stand-in for Minecraft 1.19.4: WorldView
package net.minecraft;

public interface class_4538 extends class_1922 {
}
