// Stand-in for Minecraft 1.19.4: TooltipContext
package net.minecraft;

public interface class_1836 {
}
