// Stand-in for Minecraft 1.19.4's client start: boots singleplayer, then plays the typed commands of standard input.
package net.minecraft.client.main;

import com.landerex.deadlyshop.sub.CoinerPlayerEntityMixinInterface;
import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static final String[] RESULTS = {"pass", "success", "fail"};
    public static MinecraftServer server;
    public static class_310 client;

    /**
     * Plays commands read from standard input, one per line until quit, instead of parsing launch
     * arguments and opening a window as the client Main of Minecraft does.
     */
    public static void main(String[] args) throws Exception {
        newGame();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            System.out.print(exec(line));
            System.out.flush();
        }
    }

    /** Starts the game (the mod's entrypoints run once per JVM), then a new singleplayer world with one player. */
    public static synchronized void newGame() {
        if (client == null) {
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            client = new class_310();
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
        server = new MinecraftServer();
        String name = client.method_1548().method_1676();
        server.join(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        client.field_1687 = new class_638(class_1937.field_25179);
        client.field_1724 = new class_746(client, client.field_1687, new class_634(), new class_3469(), new class_299(), false, false);
        client.field_1687.method_8649(client.field_1724);
        server.tick();
        sync();
    }

    public static class_3222 player() {
        return server.players.get(0);
    }

    /** What the server sends the client: the world's blocks and the player's state. */
    private static void sync() {
        class_3222 p = player();
        class_746 c = client.field_1724;
        if (!client.field_1687.method_27983().equals(p.method_37908().method_27983())) {
            client.field_1687 = new class_638(p.method_37908().method_27983());
            c.moveToWorld(client.field_1687);
        }
        // Copies every block at once, whereas a real server sends the client only the chunks and
        // block updates near the player.
        client.field_1687.copyBlocksFrom(p.method_37908());
        c.method_33574(p.method_19538());
        c.method_36456(p.method_36454());
        c.method_36457(p.method_36455());
        c.method_18799(p.method_18798());
        c.gameMode = p.gameMode;
        c.method_5752().clear();
        c.method_5752().addAll(p.method_5752());
        c.method_31548().field_7545 = p.method_31548().field_7545;
        for (int i = 0; i < p.method_31548().method_5439(); i++) {
            c.method_31548().method_5447(i, p.method_31548().method_5438(i).method_7972());
        }
    }

    public static String exec(String line) {
        String[] a = line.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        try {
            sync();
            run(a, out);
        } catch (RuntimeException e) {
            out.append("error: ").append(e.getMessage()).append('\n');
        }
        if (!client.field_1687.particles.isEmpty()) {
            out.append("client: ").append(client.field_1687.particles.size()).append(" particles\n");
        }
        client.field_1687.particles.clear();
        player().messages.forEach(m -> out.append(m).append('\n'));
        player().messages.clear();
        sync();
        return out.toString();
    }

    private static void run(String[] a, StringBuilder out) {
        class_3222 p = player();
        class_1937 world = p.method_37908();
        switch (a[0]) {
            case "give" -> {
                class_1799 stack = new class_1799(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                p.method_7270(stack);
                out.append("gave ").append(stack).append('\n');
            }
            case "hold" -> {
                p.method_5673(class_1304.field_6173, new class_1799(item(a[1])));
                out.append("holding ").append(p.method_6047()).append('\n');
            }
            case "use" -> {
                // Runs the use on the client player and then on the server player, as a real
                // client predicts a use before the server handles its packet; only the server's
                // result is printed.
                for (class_1657 user : List.of(client.field_1724, p)) {
                    class_1799 stack = user.method_6047();
                    String name = stack.method_7909().method_7876();
                    if (user.method_7357().method_7904(stack.method_7909())) {
                        out.append(user == p ? "cooling down\n" : "");
                        continue;
                    }
                    class_1271<class_1799> result = stack.method_7909().method_7836(user.method_37908(), user, class_1268.field_5808);
                    user.method_5673(class_1304.field_6173, result.method_5466());
                    out.append(user == p ? "used " + name + ": " + RESULTS[result.method_5467().ordinal()] + "\n" : "");
                }
            }
            case "useon" -> {
                class_2338 pos = new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
                for (class_1657 user : List.of(client.field_1724, p)) {
                    class_2680 state = user.method_37908().method_8320(pos);
                    class_1269 result = state.method_26204().method_9534(state, user.method_37908(), pos, user, class_1268.field_5808, hit);
                    class_1799 stack = user.method_6047();
                    if (!result.method_23665() && !stack.method_7960() && !user.method_7357().method_7904(stack.method_7909())) {
                        class_1799 kept = stack.method_7972();
                        result = stack.method_7909().method_7884(new class_1838(user, class_1268.field_5808, hit));
                        if (user.method_7337()) {
                            user.method_5673(class_1304.field_6173, kept); // a creative player keeps the stack
                        }
                    }
                    out.append(user == p ? "used on " + state.method_26204() + " " + pos + ": " + RESULTS[result.ordinal()] + "\n" : "");
                }
            }
            case "attack" -> {
                class_1297 target = world.method_8333(p, p.method_5829().method_1014(4), e -> e instanceof class_1309).stream()
                        .min(Comparator.comparingDouble(e -> e.method_19538().method_1022(p.method_19538()))).orElseThrow(() -> new IllegalStateException("nothing to attack"));
                // Always deals 1 damage, while a real attack uses the player's attack damage
                // attribute, attack cooldown and enchantments.
                target.method_5643(new class_1282(class_5321.of("damage_type", "player_attack"), p, p), 1);
                p.method_6047().method_7909().method_7873(p.method_6047(), (class_1309) target, p);
                out.append("attacked ").append(describe(target)).append(" health ").append(((class_1309) target).method_6032()).append('\n');
            }
            case "unequip" -> {
                p.method_7270(p.method_6118(class_1304.field_6169));
                p.method_5673(class_1304.field_6169, class_1799.field_8037);
                out.append("took off the head item\n");
            }
            case "drop" -> {
                class_1799 stack = p.method_6047();
                p.method_5673(class_1304.field_6173, class_1799.field_8037);
                // Places the item where PlayerEntity.dropItem would, but gives it no forward throw
                // or pickup delay as that method does.
                world.method_8649(new class_1542(world, p.method_23317(), p.method_33571().field_1351 - 0.3, p.method_23321(), stack));
                out.append("dropped ").append(stack).append('\n');
            }
            case "tick" -> {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) {
                    // The two sides tick in lockstep here, server first, while the real game runs
                    // its client and server loops separately at 20 ticks a second.
                    server.tick();
                    sync();
                    client.field_1687.tick();
                }
                out.append("ticked ").append(n).append('\n');
            }
            case "damage", "kill" -> {
                String type = a[0].equals("kill") ? "generic_kill" : a[2];
                float amount = a[0].equals("kill") ? Float.MAX_VALUE : Float.parseFloat(a[1]);
                boolean hurt = p.method_5643(new class_1282(class_5321.of("damage_type", type), null, null), amount);
                out.append(type).append(hurt ? ": hurt" : ": not hurt").append(", health ").append(p.method_6032()).append('\n');
                if (player() != p) {
                    out.append("died and respawned\n");
                }
            }
            case "tp" -> {
                class_3218 to = server.method_3847(class_5321.of("dimension", a[a.length - 1].matches("[a-z_:]+") ? a[a.length - 1] : world.method_27983().toString()));
                if (to != world) {
                    p.moveToWorld(to);
                }
                p.method_5859(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                if (a.length > 5 && !a[5].matches("[a-z_:]+")) {
                    p.method_36456(Float.parseFloat(a[4]));
                    p.method_36457(Float.parseFloat(a[5]));
                }
                out.append("teleported to ").append(p.method_19538()).append(" in ").append(to.method_27983()).append('\n');
            }
            case "tag" -> {
                boolean done = a[1].equals("add") ? p.method_5780(a[2]) : p.method_5738(a[2]);
                out.append(done ? "tags " + p.method_5752() : "tag unchanged").append('\n');
            }
            case "setblock" -> {
                class_2338 pos = new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                class_2248 block = class_7923.field_41175.method_10223(new class_2960(a[4]));
                if (block == null) {
                    throw new IllegalArgumentException("Unknown block: " + a[4]);
                }
                world.method_8501(pos, block.method_9564());
                out.append("set ").append(block).append(" at ").append(pos).append('\n');
            }
            case "gamemode" -> {
                for (class_1934 mode : class_1934.values()) {
                    if (mode.toString().equals(a[1])) {
                        p.field_13974.method_30118(mode);
                    }
                }
                out.append("game mode ").append(p.gameMode).append('\n');
            }
            case "data" -> data(p, out);
            case "entities" -> {
                List<class_1297> near = world.method_8333(p, p.method_5829().method_1014(32), e -> true);
                near.stream().limit(30).forEach(e -> out.append(describe(e)).append('\n'));
                out.append(near.size()).append(" entities near\n");
            }
            case "hud" -> {
                class_332.drawn.clear();
                client.field_1705.method_1753(new class_4587(), 0);
                hud(out);
            }
            case "tooltip" -> {
                List<class_2561> tooltip = new ArrayList<>();
                p.method_6047().method_7909().method_7851(p.method_6047(), world, tooltip, null);
                tooltip.forEach(t -> out.append("tooltip: ").append(t.getString()).append('\n'));
            }
            case "rejoin" -> rejoin(p, out);
            default -> throw new IllegalArgumentException("Unknown command: " + a[0]);
        }
    }

    private static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item: " + id);
        }
        return item;
    }

    private static String describe(class_1297 e) {
        String s = class_7923.field_41177.method_10221(e.method_5864()) + " at " + e.method_19538() + " yaw " + e.method_36454() + " tags " + e.method_5752();
        if (e.method_5797() != null) {
            s += " name '" + e.method_5797().getString() + "'";
        }
        if (e instanceof class_1309 living && !living.method_6118(class_1304.field_6169).method_7960()) {
            s += " head " + living.method_6118(class_1304.field_6169);
        }
        return s + (e.method_5767() ? " invisible" : "");
    }

    private static void data(class_3222 p, StringBuilder out) {
        out.append(p.method_5477().getString()).append(" at ").append(p.method_19538()).append(" in ").append(p.method_37908().method_27983())
                .append(", yaw ").append(p.method_36454()).append(", pitch ").append(p.method_36455()).append('\n');
        out.append("health ").append(p.method_6032()).append(", ").append(p.gameMode).append(", velocity ").append(p.method_18798())
                .append(p.immobile() ? ", immobile" : "").append('\n');
        CoinerPlayerEntityMixinInterface coiner = (CoinerPlayerEntityMixinInterface) p;
        out.append("coins ").append(coiner.getDeaths()).append(", multiplier ").append(coiner.getCoinMultiplier()).append('\n');
        out.append("tags ").append(p.method_5752()).append('\n');
        for (int i = 0; i < p.method_31548().method_5439(); i++) {
            if (!p.method_31548().method_5438(i).method_7960()) {
                out.append("slot ").append(i).append(": ").append(p.method_31548().method_5438(i)).append('\n');
            }
        }
        out.append("effects ").append(p.method_6088().values()).append(", cooldowns ").append(p.method_7357().cooldowns.values()).append('\n');
    }

    private static void hud(StringBuilder out) {
        List<class_332.Drawn> row = new ArrayList<>();
        for (class_332.Drawn d : class_332.drawn) {
            if (!row.isEmpty() && (d.what().startsWith("texture ") || row.get(0).y() != d.y())) {
                hudRow(row, out);
            }
            row.add(d);
        }
        hudRow(row, out);
    }

    private static void hudRow(List<class_332.Drawn> row, StringBuilder out) {
        if (row.isEmpty()) {
            return;
        }
        row.sort(Comparator.comparingDouble(class_332.Drawn::x));
        StringBuilder text = new StringBuilder();
        row.forEach(d -> text.append(d.what()));
        out.append("hud: ").append(text).append(String.format(" at (%.1f, %.1f)%n", row.get(0).x(), row.get(0).y()));
        row.clear();
    }

    private static void rejoin(class_3222 old, StringBuilder out) {
        class_2487 nbt = new class_2487();
        old.method_5652(nbt);
        out.append("saved ").append(nbt).append('\n');
        class_3222 p = new class_3222(server, old.method_14220(), old.method_7334());
        // A real rejoin reloads the position, tags, inventory and game mode from the saved player
        // data; here they are copied from the old player before the save is read.
        p.method_33574(old.method_19538());
        p.gameMode = old.gameMode;
        p.method_5752().addAll(old.method_5752());
        for (int i = 0; i < old.method_31548().method_5439(); i++) {
            p.method_31548().method_5447(i, old.method_31548().method_5438(i));
        }
        p.method_5749(nbt);
        old.method_5650(class_1297.class_5529.field_26999);
        server.players.set(0, p);
        old.method_37908().method_8649(p);
        out.append("joined again\n");
    }
}
