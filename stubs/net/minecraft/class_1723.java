// Stand-in for Minecraft 1.19.4: PlayerScreenHandler
package net.minecraft;

public class class_1723 {
}
