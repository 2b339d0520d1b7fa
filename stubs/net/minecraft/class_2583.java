// Stand-in for Minecraft 1.19.4: Style
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null);
    private final class_124 color;
    private final Boolean bold;
    private final Boolean italic;
    private final class_2960 font;

    private class_2583(class_124 color, Boolean bold, Boolean italic, class_2960 font) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.font = font;
    }

    public class_2583 method_10977(class_124 color) {
        return new class_2583(color, bold, italic, font);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, bold, italic, font);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold, italic, font);
    }

    public class_2583 method_27704(class_2960 font) {
        return new class_2583(color, bold, italic, font);
    }

    public class_2583 method_27705(class_124... formattings) {
        class_2583 style = this;
        for (class_124 f : formattings) {
            style = style.method_27706(f);
        }
        return style;
    }

    public class_2583 method_27706(class_124 formatting) {
        // Treats every formatting as a colour, so bold or italic codes replace the colour, while
        // Style sets those flags instead and clears everything on RESET.
        return method_10977(formatting);
    }

    public class_2583 method_27702(class_2583 parent) {
        return new class_2583(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic, font != null ? font : parent.font);
    }

    public boolean method_10967() {
        return color == null && bold == null && italic == null && font == null;
    }

    @Override
    public String toString() {
        return "{color=" + color + ", bold=" + bold + ", italic=" + italic + ", font=" + font + "}";
    }
}
