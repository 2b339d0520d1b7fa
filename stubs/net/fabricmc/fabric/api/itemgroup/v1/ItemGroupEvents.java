// Stand-in for Fabric API: per item group entry events.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;

public class ItemGroupEvents {
    private static final Map<class_1761, Event<ModifyEntries>> EVENTS = new HashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_1761 group) {
        return EVENTS.computeIfAbsent(group, g -> new Event<>(ls -> e -> {
            for (ModifyEntries l : ls) {
                l.modifyEntries(e);
            }
        }));
    }

    public interface ModifyEntries {
        /**
         * Gets class_7704 here, while Fabric passes FabricItemGroupEntries.
         */
        void modifyEntries(class_1761.class_7704 entries);
    }
}
