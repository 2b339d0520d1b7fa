// Stand-in for Minecraft 1.19.4: Box
package net.minecraft;

public class class_238 {
    private final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public static class_238 method_30048(class_243 c, double dx, double dy, double dz) {
        return new class_238(c.field_1352 - dx / 2, c.field_1351 - dy / 2, c.field_1350 - dz / 2,
                c.field_1352 + dx / 2, c.field_1351 + dy / 2, c.field_1350 + dz / 2);
    }

    public class_238 method_1014(double v) {
        return new class_238(minX - v, minY - v, minZ - v, maxX + v, maxY + v, maxZ + v);
    }

    public boolean method_994(class_238 b) {
        // Counts boxes that only touch as intersecting, while Box uses strict comparisons.
        return minX <= b.maxX && maxX >= b.minX && minY <= b.maxY && maxY >= b.minY && minZ <= b.maxZ && maxZ >= b.minZ;
    }
}
