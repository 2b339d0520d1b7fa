// Stand-in for Minecraft 1.19.4: LimbAnimator
package net.minecraft;

public class class_8080 {
}
