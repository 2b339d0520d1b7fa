// Stand-in for Minecraft 1.19.4: BlockEntity
package net.minecraft;

public abstract class class_2586 {
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
    }
}
