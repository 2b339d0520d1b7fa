// Stand-in for Minecraft 1.19.4: Formatting
package net.minecraft;

public enum class_124 { field_1054, field_1061, field_1064, field_1070, field_1080 }
