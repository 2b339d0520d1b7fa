// Stand-in for Minecraft 1.19.4: BlockEntityType
package net.minecraft;

public class class_2591<T extends class_2586> {
}
