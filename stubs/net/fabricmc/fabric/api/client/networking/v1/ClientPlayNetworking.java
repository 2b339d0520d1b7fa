// Stand-in for Fabric API: the client's packet receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler h) {
        return RECEIVERS.putIfAbsent(id, h) == null;
    }

    /**
     * Has no Fabric counterpart; it reads back a registered handler.
     */
    public static PlayChannelHandler receiver(class_2960 id) {
        return RECEIVERS.get(id);
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
