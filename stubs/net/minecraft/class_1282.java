// Stand-in for Minecraft 1.19.4: DamageSource (type key, direct source, attacker)
package net.minecraft;

public class class_1282 {
    private final class_5321<class_1282> type;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(class_5321<class_1282> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public boolean method_49708(class_5321<class_1282> key) {
        return type.equals(key);
    }

    public boolean method_48790() {
        return source != attacker;
    }

    public class_1297 method_5526() {
        return source;
    }

    /**
     * Returns only the key path; Minecraft's wraps the type's message id in text.
     */
    @Override
    public String toString() {
        return type.method_29177().method_12832();
    }
}
