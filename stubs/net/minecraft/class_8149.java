// Stand-in for Minecraft 1.19.4: Attackable
package net.minecraft;

public interface class_8149 {
}
