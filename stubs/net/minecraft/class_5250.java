// Stand-in for Minecraft 1.19.4: MutableText (literal or translatable content, a style, siblings)
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final String key;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27693(String s) {
        return method_10852(class_2561.method_30163(s));
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27696(class_2583 style) {
        return method_10862(style.method_27702(this.style));
    }

    public class_2583 method_10866() {
        return style;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(text, key).method_10862(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(key == null ? text : class_2477.translate(key));
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    @Override
    public String toString() {
        String content = key == null ? "literal{" + text + "}" : "translation{key='" + key + "', args=[]}";
        // Once either is set, both style and siblings print, while Minecraft prints only the
        // non-empty ones.
        return style.method_10967() && siblings.isEmpty() ? content : content + "[style=" + style + ", siblings=" + siblings + "]";
    }
}
