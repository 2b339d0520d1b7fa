// Stand-in for Minecraft 1.19.4: FluidState
package net.minecraft;

public class class_3610 extends class_2688<class_3611, class_3610> {
    public class_3610(class_3611 fluid) {
        super(fluid);
    }

    public boolean method_15771() {
        return owner.method_15793(this);
    }
}
