// Stand-in for Minecraft 1.19.4: Session
package net.minecraft;

public record class_320(String method_1676) {
}
