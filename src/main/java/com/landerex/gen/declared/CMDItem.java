/*
 * Keeps a name-to-number table for one item and builds one-item stacks that carry the number for a
 * given name. newInstance creates the item through General under the id cmd.
 */
package com.landerex.gen.declared;

import com.landerex.gen.General;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * An item whose stacks carry a custom model data number, one per registered name.
 */
public class CMDItem extends class_1792 {
    private final Map<String, Integer> numbers = new HashMap<>();

    public CMDItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static class_1792 newInstance(General gen) {
        return gen.createItem("cmd", new CMDItem(gen.getItemHelper().getDefaultItemSettings()), null);
    }

    public void register(String name, int number) {
        numbers.put(name, number);
    }

    public class_1799 getStack(String name) {
        class_1799 itemStack = new class_1799(this);
        // An unregistered name gives a null Integer, and unboxing it for the int argument throws a
        // NullPointerException.
        itemStack.method_7948().method_10569("CustomModelData", numbers.get(name));
        return itemStack;
    }
}
