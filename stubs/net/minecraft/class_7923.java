// Stand-in for Minecraft 1.19.4: Registries (the vanilla entries are registered when it loads)
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_7375> field_41163 = new class_2378<>("cat_variant");
    public static final class_7922<class_3611> field_41173 = new class_7922<>("fluid");
    public static final class_7922<class_2248> field_41175 = new class_7922<>("block");
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>("entity_type");
    public static final class_7922<class_1792> field_41178 = new class_7922<>("item");
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>("block_entity_type");
    private static final Object[] VANILLA = {class_2246.field_10124, class_1802.field_8162, class_1299.field_6097};
}
