// Stand-in for Minecraft 1.19.4: ServerPlayerInteractionManager (the player's game mode)
package net.minecraft;

public class class_3225 {
    private final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    public boolean method_30118(class_1934 mode) {
        if (player.gameMode == mode) {
            return false;
        }
        // Sets only the field; Minecraft also updates abilities and clients.
        player.gameMode = mode;
        return true;
    }
}
