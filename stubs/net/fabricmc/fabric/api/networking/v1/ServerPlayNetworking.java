// Stand-in for Fabric API: server-to-client packets, delivered in the same JVM.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 id, class_2540 buf) {
        ClientPlayNetworking.PlayChannelHandler h = ClientPlayNetworking.receiver(id);
        if (h != null) {
            // Calls the client receiver in-process with a null handler and sender, whereas Fabric
            // sends a packet over the network.
            h.receive(class_310.method_1551(), null, buf, null);
        }
    }
}
