// Stand-in for Minecraft 1.19.4: StatHandler
package net.minecraft;

public class class_3469 {
}
