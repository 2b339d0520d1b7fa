// Stand-in for Minecraft 1.19.4: FluidBlock
package net.minecraft;

public class class_2404 extends class_2248 {
    public final class_3609 fluid;

    public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.fluid = fluid;
    }
}
