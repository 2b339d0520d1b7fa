/*
 * Gates mod use by player name from an encoded config file. onInitializer first creates the
 * mod-specific and general config files from a template that is marked invalid, then parses the
 * mod file in sections separated by '#' lines. Section 1 holds the validity flag, section 2 the
 * owner text, and sections 3 and 4 encoded names. Names in section 3 go into both owners and
 * guests, names in section 4 only into guests, and both lists are cleared unless the file says
 * valid=true. Client init draws a HUD credit line unless the local player is in both lists. The
 * server check and the static creditedSystem overloads disconnect players whose names fail their
 * rules.
 */
package com.landerex.gen;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_327;

public class ConfigAndCoSystem {
    private static final String CREDIT = "@sampledev on fiverr";

    /**
     * Both lists are filled only by doReadConfig; until onInitializer runs they stay empty, so
     * every name check fails.
     */
    private final ArrayList<String> owners = new ArrayList<>();
    private final ArrayList<String> guests = new ArrayList<>();
    private final General general;
    /**
     * Default credit text until section 2 of the mod config replaces it.
     */
    private String owner = CREDIT;
    /**
     * Divisor for decoding names; doReadConfig adds 2.2 to it for section 3 and 1.4 for section 4.
     */
    private float key;

    protected ConfigAndCoSystem(General gen, float keyF) {
        general = gen;
        key = keyF;
    }

    protected static String getGeneralConfigFilePath() {
        return FabricLoader.getInstance().getConfigDir().toString() + "/mod-general.ulgdata";
    }

    public static void asSample(class_310 instance) {
        // Each frame the matrix is shifted 30 along z for the draw and shifted back afterward, so
        // later HUD drawing is not offset.
        HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> {
            matrixStack.method_46416(0, 0, 30);
            class_327 textRenderer = instance.field_1772;
            textRenderer.method_1729(matrixStack, "This is a sample mod", 180, 25, 0xFF3300);
            textRenderer.method_1729(matrixStack, "@sampledev on fiverr , SampleDev#0000 on discord", 100, 35, 0xFFFFFF);
            matrixStack.method_46416(0, 0, -30);
        });
    }

    // Decodes the '+'-separated values after the last '<', scanning from the end of the line
    private static String getName(String line, float key) {
        String s = "";
        char[] chars = line.toCharArray();
        int t = chars.length;
        for(int i = t - 1; i >= 0; i--) {
            if(chars[i] == '+') {
                // Each '+' ends a value that runs up to the previous boundary t, and t then moves
                // to that '+', so values are read right to left and appended in reverse line
                // order; with key 2, a value of 130 rounds 130/2 to char code 65. A non-numeric
                // value throws NumberFormatException out to the caller.
                float f = Float.parseFloat(line.substring(i + 1, t));
                t = i;
                char c = (char)Math.round(f / key);
                s += c;
            }
            else if(chars[i] == '<')
                return s;
        }
        // Reached when the line has no '<'; text between '<' and the first '+' is never decoded.
        return "UNKNOWN";
    }

    protected String getModConfigFilePath() {
        return FabricLoader.getInstance().getConfigDir().toString() + "/mod-" + general.getModId() + ".ulgdata";
    }

    public ConfigAndCoSystem withKey(float f) {
        // Only affects reads that happen later, so it has to be set before onInitializer to change
        // how the names decode.
        key = f;
        return this;
    }

    /**
     * Only missing files are written, with a template whose first section says valid=false, so a
     * fresh install loads empty lists; creation and write errors are ignored.
     */
    private void createConfigs() {
        for(String s : new String[]{getModConfigFilePath(), getGeneralConfigFilePath()}) {
            try {
                Path path = Paths.get(s);
                if (Files.notExists(path)) {
                    File file = new File(s);
                    if(file.createNewFile()) {
                        FileWriter myWriter = new FileWriter(s);
                        myWriter.write("#\nvalid=false\n#\n@sampledev\n#\n");
                        myWriter.close();
                    }
                }
            } catch (Exception ignored) { }
        }
    }

    public void asServerPlayerEntity(class_3222 serverPlayerEntity) {
        String playerName = serverPlayerEntity.method_5477().getString();
        // Disconnects the player unless their name is both in guests and in the server's current
        // player-name list.
        List<String> playerServerNames = Arrays.asList(serverPlayerEntity.field_13995.method_3858());
        if (!guests.contains(playerName) || !playerServerNames.contains(playerName))
            serverPlayerEntity.field_13987.method_14367(class_2561.method_30163("Not allowed to use this mod, contact SampleDev#0000 on discord"));
    }

    public void onClientInitializer(class_310 instance) {
        onInitializer();

        // isClientEnabled returns 2 only for a name in both lists, which is every section-3 name;
        // any other result draws the credit line.
        if(isClientEnabled(instance) != 2) {
            HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> {
                String text = "@sampledev x " + owner;
                class_327 textRenderer = instance.field_1772;
                matrixStack.method_46416(0, 0, 30);
                // Centers by assuming 5 pixels per character, counted in pairs: a 20- or
                // 21-character text starts 50 pixels left of the middle of the scaled width, at
                // 1/32 of the scaled height.
                textRenderer.method_1729(matrixStack, text, instance.method_22683().method_4486() / 2 - text.length() / 2 * 5, instance.method_22683().method_4502() / 32, 0xFFFFFF);
                matrixStack.method_46416(0, 0, -30);
            });
        }
    }

    /**
     * Returns 2 for a name in owners and guests, 1 for a name only in guests, and 0 otherwise;
     * because section 3 fills both lists, owners without guests never occurs.
     */
    private int isClientEnabled(class_310 instance) {
        String playerName = instance.method_1548().method_1676();
        if(owners.contains(playerName) && guests.contains(playerName))
            return 2;
        else if(guests.contains(playerName))
            return 1;
        else
            return 0;
    }

    /**
     * Must run before the lists are consulted; onClientInitializer calls it first, and the server
     * check relies on it too.
     */
    public void onInitializer() {
        createConfigs();
        doReadConfig();
    }

    private void doReadConfig() {
        Path path = Paths.get(getModConfigFilePath());
        AtomicBoolean valid = new AtomicBoolean(false);
        try {
            String content = Files.readString(path);
            // A file with no '#' is skipped entirely, which leaves valid false and both lists
            // cleared.
            if(content.contains("#")) {
                Stream<String> lines = content.lines();
                AtomicInteger section = new AtomicInteger();
                lines.forEach(line -> {
                    // Spaces are stripped first, so "valid = true" still matches and the owner
                    // text loses its spaces.
                    line = line.replace(" ", "");
                    // Every '#' line moves to the next section; lines before the first '#'
                    // (section 0) and from section 5 on are ignored.
                    if(line.equals("#"))
                        section.set(section.get() + 1);
                    else if(section.get() == 1) {
                        if(line.contains("valid=true"))
                            valid.set(true);
                    } else if(section.get() == 2)
                        owner = line;
                    else if(section.get() == 3) {
                        // The same line is decoded twice with the same key, putting the identical
                        // name into both lists.
                        owners.add(getName(line, key + 2.2f));
                        guests.add(getName(line, key + 2.2f));
                    }
                    else if(section.get() == 4)
                        guests.add(getName(line, key + 1.4f));
                });
            }
        } catch (Exception ignored) { }
        // An exception stops parsing but keeps the names already read when valid=true came
        // earlier; without that flag both lists are emptied.
        if(!valid.get()) {
            owners.clear();
            guests.clear();
        }
    }

    /**
     * Players named in MAIN_PLAYERS pass with no message. Any other player gets an overlay credit
     * message naming MAIN_PLAYERS[0] if allowed; otherwise the player is disconnected.
     */
    public static void creditedSystem(class_3222 serverPlayerEntity, String[] MAIN_PLAYERS, String[] ENABLED_PLAYERS, String... GUEST_PLAYERS) {
        List<String> mainPlayers = new ArrayList<>(Arrays.asList(MAIN_PLAYERS));
        List<String> enabledPlayers = new ArrayList<>(Arrays.asList(ENABLED_PLAYERS));
        List<String> guestPlayers = new ArrayList<>(Arrays.asList(GUEST_PLAYERS));

        String playerName = serverPlayerEntity.method_5477().getString();

        if(!mainPlayers.contains(playerName)) {
            boolean mainOnline = false;
            String[] playerNames = serverPlayerEntity.field_13995.method_3858();
            for(String playername : playerNames) {
                if(mainPlayers.contains(playername)) {
                    mainOnline = true;
                    break;
                }
            }
            // && binds tighter than ||, so this means enabled with no main player online, or guest
            // with a main player online; an enabled player who is not also a guest is disconnected
            // while a main player is online.
            if(enabledPlayers.contains(playerName) && !mainOnline || (guestPlayers.contains(playerName) && mainOnline)) {
                String message = "Playing for " + MAIN_PLAYERS[0] + ", mod by @sampledev";
                serverPlayerEntity.method_7353(class_2561.method_30163(message), true);
            }
            else
                serverPlayerEntity.field_13987.method_14367(class_2561.method_30163("Not allowed to use this mod, contact SampleDev#0000 on discord"));
        }
    }

    public static void creditedSystem(class_3222 serverPlayerEntity, String ONLY_PLAYER) {
        String playerName = serverPlayerEntity.method_5477().getString();
        // Single-name variant: every player whose name differs from ONLY_PLAYER is disconnected.
        if(!ONLY_PLAYER.equals(playerName))
            serverPlayerEntity.field_13987.method_14367(class_2561.method_30163("Not allowed to use this mod, contact SampleDev#0000 on discord"));
    }
}
