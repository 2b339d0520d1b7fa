// Stand-in for Minecraft 1.19.4: ClientPlayNetworkHandler
package net.minecraft;

public class class_634 {
}
