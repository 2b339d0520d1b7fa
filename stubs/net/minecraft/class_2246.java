// Stand-in for Minecraft 1.19.4: Blocks
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(new class_4970.class_2251()));
    public static final class_2248 field_10340 = register("stone", new class_2248(new class_4970.class_2251()));
    public static final class_2248 field_10375 = register("tnt", new class_2530(new class_4970.class_2251()));
    public static final class_2248 field_10382 = register("water", new class_2248(new class_4970.class_2251()));
    public static final class_2248 field_10535 = register("anvil", new class_2248(new class_4970.class_2251()));
    public static final class_2248 field_27879 = register("powder_snow", new class_2248(new class_4970.class_2251()));
    /**
     * This block is left out of the registry, while Blocks registers every block.
     */
    public static final class_2248 field_22108 = new class_2248(new class_4970.class_2251());

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }
}
