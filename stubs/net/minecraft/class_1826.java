// Stand-in for Minecraft 1.19.4: SpawnEggItem (spawns its entity where it is used on a block)
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<?> type, int primaryColor, int secondaryColor, class_1793 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (!world.field_9236) {
            // Spawns at the hit point, while SpawnEggItem spawns beside the clicked face.
            class_1297 entity = type.method_5883(world);
            entity.method_33574(context.method_17698());
            world.method_8649(entity);
            context.method_8036().method_5998(context.method_20287()).method_7934(1);
        }
        return class_1269.field_5812;
    }
}
