/*
 * Per-mod facade that holds the helpers built from one mod id and passes registration and lookup
 * work through them. The constructor creates the position, text and item helpers, a logger named
 * after the id, and a ConfigAndCoSystem that receives this object. Instance methods register
 * blocks, fluids, block entity types and items under identifiers in the mod's namespace. Static
 * methods share one Random for chance rolls and also cover registry scans and per-character text
 * drawing.
 */
package com.landerex.gen;

import com.landerex.gen.builder.IASBuilder;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_3611;
import net.minecraft.class_4587;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("UnstableApiUsage")
public class General {
    private final String modId;
    /**
     * One Random shared by all instances and all static helpers.
     */
    private final static Random random = new Random();
    private final PosHelper posHelper;
    private final TextHelper textHelper;
    private final ItemHelper itemHelper;
    private final ConfigAndCoSystem configAndCoSystem;
    private final Logger logger;

    public General(String modId) {
        this.modId = modId;
        posHelper = new PosHelper(modId);
        textHelper = new TextHelper(modId);
        itemHelper = new ItemHelper(modId);
        // modId.length()/7 is integer division done before the float add, so a 10-character id
        // gives 1.1 and a 6-character id gives 0.1.
        final float  x = modId.length()/7 + 0.1f;
        configAndCoSystem = new ConfigAndCoSystem(this, x);
        logger = LoggerFactory.getLogger(modId);
    }

    public String getModId() {
        return modId;
    }

    public class_1761 getItemGroup() {
        return itemHelper.getItemGroup();
    }
    public PosHelper getPosHelper() {
        return posHelper;
    }
    public Logger getLogger() {
        return logger;
    }

    public TextHelper getTextHelper() {
        return textHelper;
    }

    public ItemHelper getItemHelper() {
        return itemHelper;
    }

    public static Random getRandom() { return random; }

    /**
     * Returns true with probability 1 in c; c must be positive, because Random.nextInt throws
     * IllegalArgumentException otherwise.
     */
    public static boolean chance(int c) { return random.nextInt(c)==0; }

    /**
     * Widens the odds by one, so chanceOneOn(1) is true about half the time.
     */
    public static boolean chanceOneOn(int c) { return chance(c+1); }

    /**
     * Maps nextInt(2) result 0 to -1 and leaves 1 as 1, so only -1 or 1 is returned.
     */
    public static int getRandomSign() {
        int r = random.nextInt(2);
        return r==0 ? -1 : r;
    }

    /**
     * The int cast truncates toward zero and the abs makes the result non-negative: 3.25 gives
     * 0.25 and -2.75 gives 0.75.
     */
    public static double removeIntPart(double d) {
        return Math.abs(d - (int)d);
    }

    /**
     * Scans every entry of the block registry and keeps the blocks whose method_9564 state matches
     * the tag, in registry iteration order.
     */
    public static ArrayList<class_2248> getBlocksFromTag(class_6862<class_2248> tagKey) {
        ArrayList<class_2248> blocks = new ArrayList<>();
        for (Map.Entry<class_5321<class_2248>, class_2248> entry : class_7923.field_41175.method_29722()) {
            class_2248 block = entry.getValue();
            if (block.method_9564().method_26164(tagKey)) {
                blocks.add(block);
            }
        }
        return blocks;
    }

    /**
     * Compares the namespace of each block's registry identifier with the argument and collects
     * the identifiers that match.
     */
    public static ArrayList<class_2960> getBlockIdentifiersFromNamespace(String namespace) {
        ArrayList<class_2960> identifiers = new ArrayList<>();
        for (Map.Entry<class_5321<class_2248>, class_2248> entry : class_7923.field_41175.method_29722()) {
            if (class_7923.field_41175.method_10221(entry.getValue()).method_12836().equals(namespace)){
                identifiers.add(class_7923.field_41175.method_10221(entry.getValue()));
            }
        }
        return identifiers;
    }

    /**
     * Registers the given type under createId(id), so the identifier's namespace is always this
     * instance's modId.
     */
    public <T extends class_2586> class_2591<T> createBlockEntityType(String id, class_2591<T> blockEntityType) {
        return class_2378.method_10230(class_7923.field_41181, createId(id), blockEntityType);
    }

    public class_2960 createId(String id) {
        return new class_2960(modId, id);
    }

    public class_2248 createBlock(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, createId(id), block);
    }

    public class_3611 createFluid(String id, class_3611 fluid) {
        return class_2378.method_10230(class_7923.field_41173, createId(id), fluid);
    }

    public class_1792 createItem(String id, class_1792 item) {
        return itemHelper.createItem(id, item);
    }

    public class_1792 createItem(String id, class_1792 item, @Nullable class_1761 itemGroup) {
        return itemHelper.createItem(id, item, itemGroup);
    }

    /**
     * Returns the result of withKey on the shared ConfigAndCoSystem.
     */
    public ConfigAndCoSystem getConfigAndCoSystem(float newKey) {
        return configAndCoSystem.withKey(newKey);
    }

    public ConfigAndCoSystem getConfigAndCoSystem() {
        return configAndCoSystem;
    }

    /**
     * Pairs this instance with t as the key and value of a SimpleEntry.
     */
    public <T> Map.Entry<General, T> asEntry(T t) {
        return new AbstractMap.SimpleEntry<>(this, t);
    }

    public IASBuilder newIAS(class_1937 world, class_243 pos) {
        return new IASBuilder(getModId(), world, pos);
    }

    /**
     * Converts the block position with PosHelper.asVec3d before building the IASBuilder.
     */
    public IASBuilder newIAS(class_1937 world, class_2338 pos) {
        return new IASBuilder(getModId(), world, PosHelper.asVec3d(pos));
    }

    /**
     * Draws s one character at a time, each step moving ds further from x; ds sets the spacing,
     * not any measured glyph width. Before drawing it applies method_46416 with a z of 200 to the
     * matrix stack. When fromRight is false, characters go left to right starting at x, so "ab"
     * with ds 6 and x 100 puts a at 100 and b at 106. When fromRight is true, they run from the
     * last character leftward starting at x - ds, so b lands at 94 and a at 88. shadow chooses
     * method_1720 over method_1729.
     */
    public static void renderStringFromSide(class_327 textRenderer, class_4587 matrixStack, float x, float y, String s, int color, float ds, boolean fromRight, boolean shadow) {
        char[] chars = s.toCharArray();
        matrixStack.method_46416(0.0f, 0.0f, 200.0f);
        float m = fromRight ? -1 : 1;
        int i = chars.length - 1;
        float j = fromRight ? ds : 0;
        while (i >= 0) {
            if (shadow) {
                textRenderer.method_1720(matrixStack, chars[fromRight ? i : chars.length - 1 - i] + "", x+(j*m), y, color);
            } else {
                textRenderer.method_1729(matrixStack, chars[fromRight ? i : chars.length - 1 - i] + "", x+(j*m), y, color);
            }
            i--;
            j += ds;
        }
    }

}
