// Stand-in for Minecraft 1.19.4: Hand (main, off)
package net.minecraft;

public enum class_1268 { field_5808, field_5810 }
