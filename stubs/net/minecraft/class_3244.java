// Stand-in for Minecraft 1.19.4: ServerPlayNetworkHandler (a disconnect is told to the player)
package net.minecraft;

public class class_3244 {
    public final class_3222 field_14140;
    public boolean disconnected;

    public class_3244(class_3222 player) {
        field_14140 = player;
    }

    public void method_14367(class_2561 reason) {
        disconnected = true;
        field_14140.messages.add("[disconnected] " + reason.getString());
    }
}
