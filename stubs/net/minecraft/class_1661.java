// Stand-in for Minecraft 1.19.4: PlayerInventory (0-35 main, 36-39 armor, 40 off hand)
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] stacks = new class_1799[41];
    public int field_7545;

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    private int index(class_1304 slot) {
        return slot == class_1304.field_6173 ? field_7545 : slot == class_1304.field_6171 ? 40 : 36 + slot.ordinal();
    }

    public class_1799 get(class_1304 slot) {
        return stacks[index(slot)];
    }

    public void set(class_1304 slot, class_1799 stack) {
        stacks[index(slot)] = stack;
    }

    /**
     * Stores the stack itself in the first empty main slot, while PlayerInventory first merges it
     * into matching stacks.
     */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < 36; i++) {
            if (stacks[i].method_7960()) {
                stacks[i] = stack;
                return true;
            }
        }
        return false;
    }
}
