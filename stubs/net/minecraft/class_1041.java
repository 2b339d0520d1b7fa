// Stand-in for Minecraft 1.19.4: Window
package net.minecraft;

public class class_1041 {
    /**
     * Always 427, whereas the game returns the window's current scaled width.
     */
    public int method_4486() {
        return 427;
    }

    public int method_4502() {
        return 240;
    }
}
