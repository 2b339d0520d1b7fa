// Stand-in for Minecraft 1.19.4: MinecraftServer (the integrated server: overworld, nether, players; a dead player is respawned)
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    public final List<class_3222> players = new ArrayList<>();

    public MinecraftServer() {
        // Only the overworld and nether exist here, so the End key looks up to null, unlike
        // vanilla, which also loads the End.
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180));
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public String[] method_3858() {
        return players.stream().map(p -> p.method_5477().getString()).toArray(String[]::new);
    }

    public class_3222 join(GameProfile profile) {
        class_3222 player = new class_3222(this, method_30002(), profile);
        players.add(player);
        method_30002().method_8649(player);
        return player;
    }

    public class_3222 respawn(class_3222 dead) {
        // Always respawns into the overworld, whereas vanilla uses the player's respawn point
        // dimension.
        class_3222 player = new class_3222(this, method_30002(), dead.method_7334());
        player.method_14203(dead, false);
        player.method_5752().addAll(dead.method_5752());
        players.set(players.indexOf(dead), player);
        method_30002().method_8649(player);
        return player;
    }

    public void tick() {
        worlds.values().forEach(class_1937::tick);
    }
}
