// Stand-in for Fabric API: render layers of blocks and fluids.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;

public class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();
    public final Map<class_2248, class_1921> blocks = new HashMap<>();
    public final Map<class_3611, class_1921> fluids = new HashMap<>();

    /**
     * A null block or layer is stored here; Fabric throws for either.
     */
    public void putBlocks(class_1921 layer, class_2248... bs) {
        for (class_2248 b : bs) {
            blocks.put(b, layer);
        }
    }

    public void putFluids(class_1921 layer, class_3611... fs) {
        for (class_3611 f : fs) {
            fluids.put(f, layer);
        }
    }
}
