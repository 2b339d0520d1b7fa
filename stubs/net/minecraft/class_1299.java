// Stand-in for Minecraft 1.19.4: EntityType
package net.minecraft;

public class class_1299<T extends class_1297> {
    /**
     * With no factory, method_5883 throws a NullPointerException for this type, whereas
     * Minecraft's create returns null.
     */
    public static final class_1299<class_1657> field_6097 = register("player", null, 0.6F, 1.8F);
    public static final class_1299<class_1548> field_6046 = register("creeper", class_1548::new, 0.6F, 1.7F);
    public static final class_1299<class_1541> field_6063 = register("tnt", class_1541::new, 0.98F, 0.98F);
    public static final class_1299<class_1674> field_6066 = register("fireball", class_1674::new, 1, 1);
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt", class_1538::new, 0, 0);
    public static final class_1299<class_1667> field_6122 = register("arrow", class_1667::new, 0.5F, 0.5F);
    public static final class_1299<class_1451> field_16281 = register("cat", class_1451::new, 0.6F, 0.7F);
    public static final class_1299<class_1531> field_6131 = register("armor_stand", class_1531::new, 0.5F, 1.975F);
    public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, 0.25F, 0.25F);
    public static final class_1299<class_1295> field_6083 = register("area_effect_cloud", class_1295::new, 6, 0.5F);
    public static final class_1299<class_1684> field_6082 = register("ender_pearl", class_1684::new, 0.25F, 0.25F);
    public static final class_1299<class_1680> field_6068 = register("snowball", class_1680::new, 0.25F, 0.25F);
    public static final class_1299<class_1687> field_6130 = register("wither_skull", class_1687::new, 0.3F, 0.3F);
    public static final class_1299<class_1528> field_6119 = register("wither", class_1528::new, 0.9F, 3.5F);
    private final class_4049<T> factory;
    final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 group, class_4048 dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    /**
     * Every type gets the same spawn group here; Minecraft gives types such as creeper and cat
     * groups of their own.
     */
    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id),
                new class_1299<>(factory, class_1311.field_17715, class_4048.method_18385(width, height)));
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
