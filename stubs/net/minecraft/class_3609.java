// Stand-in for Minecraft 1.19.4: FlowableFluid
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    public static final class_2758 field_15900 = new class_2758("level", 1, 8);

    public abstract class_3611 method_15751();

    public abstract class_3611 method_15750();

    protected abstract boolean method_15737(class_1937 world);

    protected abstract int method_15733(class_4538 world);

    protected abstract int method_15739(class_4538 world);

    protected static int method_15741(class_3610 state) {
        // Omits the 8 that FlowableFluid adds for falling fluid.
        return state.method_15771() ? 0 : 8 - Math.min(state.owner.method_15779(state), 8);
    }
}
