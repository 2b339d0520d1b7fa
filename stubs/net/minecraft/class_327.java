// Stand-in for Minecraft 1.19.4: TextRenderer (records the text it draws)
package net.minecraft;

public class class_327 {
    public int method_1729(class_4587 matrices, String text, float x, float y, int color) {
        class_332.drawn.add(new class_332.Drawn(x, y, text));
        // Returns six per character, not the end x that TextRenderer returns.
        return text.length() * 6;
    }

    public int method_1720(class_4587 matrices, String text, float x, float y, int color) {
        return method_1729(matrices, text, x, y, color);
    }

    public int method_30883(class_4587 matrices, class_2561 text, float x, float y, int color) {
        return method_1729(matrices, text.getString(), x, y, color);
    }
}
