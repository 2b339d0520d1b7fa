package com.landerex.gen;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;

public class TextHelper {

    public static final int white = 0xFFFFFF;
    public static final int yellow = 0xFFF200;
    public static final int red = 0xFF0000;

    private final String modId;

    /**
     * The static style and the instance style start out equal. setTooltipDefaultStyle changes only
     * the instance style.
     */
    public static final class_2583 staticDefaultStyle = class_2583.field_24360.method_10977(class_124.field_1064)
            .method_10978(true);
    private class_2583 defaultStyle = class_2583.field_24360.method_10977(class_124.field_1064).method_10978(true);

    protected TextHelper(String modId) {
        this.modId = modId;
    }

    /**
     * Shorthand for {@link #simpleTranslation(String)}.
     */
    public class_5250 sTrans(String s) {
        return simpleTranslation(s);
    }

    /**
     * Translatable text with the key {@code modId + "." + s}.
     */
    public class_5250 simpleTranslation(String s) {
        return class_2561.method_43471(modId + "." + s);
    }

    public static String generateNameFromId(String id) {
        id = id.replace('_', ' ');
        char[] chars = id.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Capitalises the first character and every non-space character that follows a space.
            // Other characters are left as they are, and an empty id returns an empty string.
            if (i == 0 || chars[i] != ' ' && chars[i - 1] == ' ')
                chars[i] = Character.toUpperCase(chars[i]);
        }
        return String.valueOf(chars);
    }

    public void setTooltipDefaultStyle(class_2583 style) {
        defaultStyle = style;
    }

    public void setTooltipDefaultStyle(class_124... formattings) {
        // Replaces the whole default style with the empty style plus only the given formattings.
        defaultStyle = class_2583.field_24360.method_27705(formattings);
    }

    /**
     * Adds {@code text} to {@code tooltip}, filling its unset style with {@code style}, or with the static
     * default style when {@code style} is null.
     */
    public static void staticAddTooltip(List<class_2561> tooltip, class_5250 text, @Nullable class_2583 style) {
        style = style == null ? staticDefaultStyle : style;
        tooltip.add(text.method_27696(style));
    }

    /**
     * Adds {@code text} to {@code tooltip} using this helper's default style.
     */
    public void addTooltip(List<class_2561> tooltip, class_5250 text) {
        staticAddTooltip(tooltip, text, defaultStyle);
    }

    /**
     * Adds one translated tooltip line for {@code item}.
     *
     * @see #addTranslatableTooltips(List, class_1792, int, class_2583)
     */
    public void addTranslatableTooltip(List<class_2561> tooltip, class_1792 item, @Nullable class_2583 style) {
        addTranslatableTooltips(tooltip, item, 1, style);
    }

    /**
     * Adds {@code n} translated lines keyed {@code <item id path>.tooltip.<index>}, starting at the first index
     * whose text is not already in {@code tooltip}.
     */
    public void addTranslatableTooltips(List<class_2561> tooltip, class_1792 item, int n, @Nullable class_2583 style) {
        // A null style falls back to this instance's default, not to staticDefaultStyle as in
        // staticAddTooltip.
        style = style == null ? defaultStyle : style;
        String s = ItemHelper.getItemIdPath(item) + ".tooltip.";
        var j = 0;
        // Finds the first index whose text is not yet in the tooltip, then adds n lines from
        // there. If .0 and .1 are present, n = 2 adds .2 and .3.
        while (true) {
            // The lambda can capture only effectively final locals, so the flag is an
            // AtomicBoolean and j is copied into finalJ.
            AtomicBoolean doBreak = new AtomicBoolean(true);
            int finalJ = j;
            tooltip.forEach(text -> {
                // Lines are compared by their toString output, not by identity.
                if (text.toString().equals(sTrans(s + finalJ).toString()))
                    doBreak.set(false);
            });
            if (doBreak.get()) {
                for (int i = j; i < n + j; i++) {
                    staticAddTooltip(tooltip, sTrans(s + i), style);
                }
                break;
            }
            j++;
        }
    }


}
