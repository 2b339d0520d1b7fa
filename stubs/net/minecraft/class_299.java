// Stand-in for Minecraft 1.19.4: ClientRecipeBook
package net.minecraft;

public class class_299 {
}
