// Stand-in for Minecraft 1.19.4: DefaultAttributeContainer
package net.minecraft;

public class class_5132 {
    public static class class_5133 {
    }
}
