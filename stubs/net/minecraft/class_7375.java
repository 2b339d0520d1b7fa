// Stand-in for Minecraft 1.19.4: CatVariant
package net.minecraft;

public record class_7375(class_2960 texture) {
    public static final class_5321<class_7375> field_38714 = class_5321.of("cat_variant", "all_black");

    static {
        // Registers only all_black, not every vanilla variant.
        class_2378.method_10230(class_7923.field_41163, field_38714.method_29177(), new class_7375(new class_2960("textures/entity/cat/all_black.png")));
    }
}
