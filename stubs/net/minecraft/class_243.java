// Stand-in for Minecraft 1.19.4: Vec3d
package net.minecraft;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public static class_243 method_1030(float pitch, float yaw) {
        // Exact double trig, unlike Minecraft's float sine table, so results differ slightly;
        // pitch 0, yaw 0 gives about (0, 0, 1).
        double f = Math.cos(-yaw * 0.017453292F - Math.PI);
        double g = Math.sin(-yaw * 0.017453292F - Math.PI);
        double h = -Math.cos(-pitch * 0.017453292F);
        return new class_243(g * h, Math.sin(-pitch * 0.017453292F), f * h);
    }

    public class_243 method_1019(class_243 v) {
        return method_1031(v.field_1352, v.field_1351, v.field_1350);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1021(double m) {
        return new class_243(field_1352 * m, field_1351 * m, field_1350 * m);
    }

    public double method_1022(class_243 v) {
        double x = v.field_1352 - field_1352, y = v.field_1351 - field_1351, z = v.field_1350 - field_1350;
        return Math.sqrt(x * x + y * y + z * z);
    }

    public double method_10216() {
        return field_1352;
    }

    public double method_10214() {
        return field_1351;
    }

    public double method_10215() {
        return field_1350;
    }

    @Override
    public String toString() {
        // Two decimals only, unlike Minecraft, which prints each coordinate in full.
        return String.format("(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350);
    }
}
