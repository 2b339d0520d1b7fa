// Stand-in for Minecraft 1.19.4: ItemStack
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_46651(int count) {
        class_1799 copy = new class_1799(item, count);
        // The copy shares this compound, whereas ItemStack copies the tags.
        copy.nbt = nbt;
        return copy;
    }

    public class_1799 method_7972() {
        return method_46651(count);
    }

    public int method_7935() {
        return method_7909().method_7881(this);
    }

    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    @Override
    public String toString() {
        // Adds the tags, which ItemStack.toString leaves out.
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909()) + (nbt == null ? "" : " " + nbt);
    }
}
