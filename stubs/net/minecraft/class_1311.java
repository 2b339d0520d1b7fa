// Stand-in for Minecraft 1.19.4: SpawnGroup
package net.minecraft;

public enum class_1311 { field_17715 }
