// Stand-in for Minecraft 1.19.4: EquipmentSlot (the four armor slots first, in inventory order)
package net.minecraft;

public enum class_1304 { field_6166, field_6172, field_6174, field_6169, field_6173, field_6171 }
