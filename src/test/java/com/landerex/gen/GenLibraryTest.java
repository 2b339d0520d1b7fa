/*
 * Exercises the genlib helpers against a scripted game driven through Main. It covers registration
 * of items, blocks, fluids and armor, inventory and wearing queries, position math and raycasts,
 * tooltip styling, world-changing actions, generated resource files and the credit check. The
 * static fields run once when the class loads, so every test sees the same registered content and
 * item ids. Main.newGame() runs before each test. Many checks read results back as text from
 * Main.exec commands such as tick, entities, data and hud, and search that text for expected
 * fragments.
 */
package com.landerex.gen;

import static net.minecraft.class_1304.*;
import static net.minecraft.class_1738.class_8051.*;
import static com.landerex.gen.ContentAction.*;
import static com.landerex.gen.ItemHelper.*;
import static com.landerex.gen.PosHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.landerex.deadlyshop.sub.HotSauceFluid;
import com.landerex.gen.declared.*;
import com.mojang.authlib.GameProfile;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class GenLibraryTest {
    /**
     * Every id created through G is in the genlib namespace, so the registration test can expect
     * each id as genlib:<path>.
     */
    static final General G = new General("genlib");
    static final ItemHelper H = G.getItemHelper();
    /**
     * An empty anonymous class_1832 is shared by the sword, pickaxe and axe; the tests check only
     * the classes and registration of the tools built from it.
     */
    static final class_1832 TOOL = new class_1832() {};
    /**
     * BI is put into this group instead of H's default group, which the registration test checks
     * from both sides.
     */
    static final class_1761 GROUP = FabricItemGroup.builder(G.createId("other")).method_47324();
    static final class_2248 BLOCK = G.createBlock("ruby_block", new class_2248(new class_4970.class_2251()));
    /**
     * The declaration order here fixes the order of the expected id list: ruby, ruby_sword,
     * ruby_pickaxe, ruby_axe, ruby_bow, ruby_block, then cap and the four set pieces.
     */
    static final class_1792 GEM = H.createSimpleItem("ruby"), SWORD = H.createSwordItem("ruby_sword", TOOL),
            PICK = H.createPickaxeItem("ruby_pickaxe", TOOL), AXE = H.createAxeItem("ruby_axe", TOOL), BOW = H.createBowItem("ruby_bow"),
            BI = G.createItem("ruby_block", new class_1747(BLOCK, H.getDefaultItemSettings()), GROUP);
    static final class_5250 NAME = class_2561.method_43471("genlib.cap");
    /**
     * The registration test expects CAP to hand back this same NAME object, and expects CAP's type
     * field_41934 to equal the type of the last set piece.
     */
    static final class_1792 CAP = H.createArmorItem("cap", () -> "cap", field_41934, NAME);
    /**
     * createArmorItemSet is expected to give four items, registered as ruby_boots, ruby_leggings,
     * ruby_chestplate and ruby_helmet in that order.
     */
    static final List<class_1792> SET = H.createArmorItemSet(() -> "ruby");

    @BeforeEach
    void boot() {
        Main.newGame();
    }

    @Test
    void registration() {
        // Looking the fluid up by a literal genlib:sauce id and the block entity type by
        // G.createId must both find the same instances.
        class_3611 fluid = G.createFluid("sauce", new HotSauceFluid.Still());
        class_2591<class_2586> type = G.createBlockEntityType("box", new class_2591<>());
        assertSame(fluid, class_7923.field_41173.method_10223(new class_2960("genlib:sauce")));
        assertSame(type, class_7923.field_41181.method_10223(G.createId("box")));
        // createFluid and createBlockEntityType add no ids to this list: it holds only the eleven
        // items, six in field order, then CAP, then the set.
        assertEquals("[genlib:ruby, genlib:ruby_sword, genlib:ruby_pickaxe, genlib:ruby_axe, genlib:ruby_bow, genlib:ruby_block, "
                + "genlib:cap, genlib:ruby_boots, genlib:ruby_leggings, genlib:ruby_chestplate, genlib:ruby_helmet]",
                getIdentifiersFromNamespace("genlib").toString());
        // ruby_block is listed once here even though an item shares that id, because only BLOCK is
        // a genlib block.
        assertEquals(List.of(G.createId("ruby_block")), General.getBlockIdentifiersFromNamespace("genlib"));
        List<class_1792> inGroup = H.getItemGroup().method_47313().stream().map(class_1799::method_7909).toList();
        // BI was given GROUP, so it must be missing from H's default group while every other item
        // is present.
        assertTrue(inGroup.containsAll(List.of(GEM, SWORD, PICK, AXE, BOW, CAP)) && inGroup.containsAll(SET) && !inGroup.contains(BI));
        assertSame(BI, GROUP.method_47313().get(0).method_7909());
        assertTrue(SWORD instanceof class_1829 && PICK instanceof NewPickaxeItem && AXE instanceof NewAxeItem && AXE.method_7882() == 1);
        assertEquals(List.of(field_41937, field_41936, field_41935, field_41934), SET.stream().map(i -> ((class_1738) i).type).toList());
        assertSame(NAME, CAP.method_7864(new class_1799(CAP)));
        assertSame(PICK, getItemFromId(getIdfromItem(PICK)));
        assertEquals("genlib ruby_pickaxe", getItemIdNamespace(PICK) + " " + getItemIdPath(PICK));
        class_6862<class_2248> tag = new class_6862<>(G.createId("gems"));
        // BLOCK is added first, yet the expected result puts class_2246.field_10340 first, so
        // getBlocksFromTag does not simply keep insertion order.
        tag.values.addAll(List.of(BLOCK, class_2246.field_10340));
        assertEquals(List.of(class_2246.field_10340, BLOCK), General.getBlocksFromTag(tag));
        // createBowItem is expected to register pull and pulling predicates for BOW; they are read
        // straight from the registry map.
        var pred = FabricModelPredicateProviderRegistry.PROVIDERS.get(BOW);
        class_3222 p = Main.player();
        class_1799 bow = new class_1799(BOW);
        p.method_5673(field_6173, bow);
        assertEquals(0, pred.get(new class_2960("pulling")).call(bow, null, p, 0));
        p.method_6019(class_1268.field_5808);
        Main.exec("tick 10");
        // After 10 ticks of use, pulling reads 1 and pull reads 0.5, which matches a pull that
        // grows by 1/20 per tick.
        assertEquals(1, pred.get(new class_2960("pulling")).call(bow, null, p, 0));
        assertEquals(0.5, pred.get(new class_2960("pull")).call(bow, null, p, 0), 1e-6);
    }

    @Test
    void itemQueries() {
        class_3222 p = Main.player();
        Main.exec("hold genlib:ruby_sword");
        Main.exec("give genlib:ruby 3");
        // hasItem accepts either the player or its inventory, p.method_31548().
        assertTrue(hasItem(p, GEM) && !hasItem(p.method_31548(), BOW));
        assertEquals(3, getItemStack(p, GEM).method_7947());
        // When nothing matches, getItemStack gives null, not an empty stack.
        assertNull(getItemStack(p.method_31548(), BOW));
        p.method_5673(field_6171, new class_1799(GEM));
        assertTrue(hasItemInMainhand(p, SWORD) && hasItemInOffhand(p, GEM) && hasItemInHand(p, GEM) && hasItemInHand(p, SWORD));
        assertFalse(hasItemInMainhand(p, GEM) || hasItemInOffhand(p, SWORD) || hasItemInHand(p, BOW));
        // Only the first three class_1304 values get set pieces 0 to 2; field_6169 stays empty
        // until set piece 3 is placed there below.
        for (int i = 0; i < 3; i++) p.method_5673(class_1304.values()[i], new class_1799(SET.get(i)));
        assertTrue(isWearingItem(p, SET.get(0)) && !isWearingItem(p, GEM));
        assertFalse(isWearingArmor(p, SET) || isWearingHat(p, SET.get(3)));
        p.method_5673(field_6169, new class_1799(SET.get(3)));
        // A three-piece sublist fails even though all three pieces are worn, so isWearingArmor
        // needs the whole list to match, not just its members.
        assertTrue(isWearingArmor(p, SET) && isWearingHat(p, SET.get(3)) && !isWearingArmor(p, SET.subList(1, 4)));
        assertFalse(isUsingItem(p, GEM));
        // Use starts with field_5810, the hand that holds GEM, so isUsingItem matches GEM and not
        // the sword in the other hand.
        p.method_6019(class_1268.field_5810);
        assertTrue(isUsingItem(p, GEM) && !isUsingItem(p, SWORD));
    }

    @Test
    void positions() {
        class_3222 p = Main.player();
        class_1937 w = p.method_37908();
        // asBlockPos floors each axis: -0.5 gives -1, 2.9 gives 2, 0.2 gives 0.
        assertEquals(new class_2338(-1, 2, 0), asBlockPos(new class_243(-0.5, 2.9, 0.2)));
        // asVec3d adds 0.5 to x and z but leaves y as is: 1 gives 1.50, 2 gives 2.00, -1 gives
        // -0.50.
        assertEquals("(1.50, 2.00, -0.50)", asVec3d(new class_2338(1, 2, -1)).toString());
        assertEquals(-2, fromPolar(0, 90, 2).field_1352, 1e-6);
        // The expected point implies the player starts at x 0.5, z 0.5 with eyes at y 1.62,
        // looking toward +z, so 2 ahead lands at z 2.5.
        assertEquals("(0.50, 1.62, 2.50)", frontOf(p, 2).toString());
        // 3.55 and -7.45 are each 0.05 from the .5 centers 3.5 and -7.5, within 0.1; -7.7 is 0.2
        // off and fails.
        assertTrue(isPosInCenter(new class_243(3.55, 0, -7.45), 0.1));
        assertFalse(isPosInCenter(new class_243(3.5, 0, -7.7), 0.1));
        // The lookup ignores case, so Up finds the direction; an unknown name gives null instead
        // of throwing.
        assertSame(class_2350.field_11036, directionFromName("Up"));
        assertNull(directionFromName("sideways"));
        // A size of 2 reaches 1 each way from the origin, so a box starting at x 0.9 meets it and
        // one starting at 1.1 does not.
        class_238 box = getBox(new class_243(0, 0, 0), 2);
        assertTrue(box.method_994(new class_238(0.9, 0, 0, 1, 0, 0)) && !box.method_994(new class_238(1.1, 0, 0, 1.2, 0, 0)));
        // From the player at (0.5, 0, 0.5) the offset is dx 3, dy 4, dz 0, a 3-4-5 triangle.
        assertEquals(5, getEntityDistance(new class_243(3.5, 4, 0.5), p), 1e-9);
        // near is 2 and far 4 from the player; spawning far first shows the search picks by
        // distance, not spawn order.
        class_1531 near = new class_1531(w, 2.5, 0, 0.5), far = new class_1531(w, -3.5, 0, 0.5);
        w.method_8649(far);
        w.method_8649(near);
        assertSame(near, getClosestEntity(p, 5, e -> e instanceof class_1531));
        assertNull(getClosestEntity(p, 1, e -> e instanceof class_1531));
        // From (-2, 0, 0), far at x -3.5 is closer than near at x 2.5.
        assertSame(far, getClosestEntity(w, new class_2338(-2, 0, 0), 12, e -> e instanceof class_1531));
        Main.exec("setblock 0 1 3 minecraft:stone");
        // The block set at (0, 1, 3) sits straight ahead of the eyes at (0.5, 1.62, 0.5), so the
        // default raycast hits it.
        assertEquals(new class_2338(0, 1, 3), asBlockPos(raycasting(p)));
        // z 2.00 is the near face of that block, where the 45-reach ray stops.
        assertEquals("(0.50, 1.62, 2.00)", raycasting(p, 45, true).toString());
        // The player now faces away from the stone, so the call with a fallback returns the same
        // alt object and the plain call returns null.
        Main.exec("tp 0.5 0 0.5 180 0");
        class_243 alt = new class_243(9, 9, 9);
        assertSame(alt, raycasting(p, 1.5, 1, 45, false, alt));
        assertNull(raycasting(p));
    }

    @Test
    void text() {
        TextHelper t = G.getTextHelper();
        // getString gives the key itself here, showing that sTrans only prefixes the mod id.
        assertEquals("genlib.hi", t.sTrans("hi").getString());
        assertEquals("Ruby Big Sword", TextHelper.generateNameFromId("ruby_big_sword"));
        List<class_2561> tip = new ArrayList<>();
        t.addTooltip(tip, t.sTrans("b"));
        // The new default style affects only tooltips added after it: b keeps field_1064 italic
        // while c gets field_1054.
        t.setTooltipDefaultStyle(class_124.field_1054);
        t.addTooltip(tip, t.sTrans("c"));
        // With a null style, the line gets field_1064 italic yet keeps the bold already set on it.
        TextHelper.staticAddTooltip(tip, t.sTrans("a").method_10862(class_2583.field_24360.method_10982(true)), null);
        assertEquals("[{color=field_1064, bold=null, italic=true, font=null}, {color=field_1054, bold=null, italic=null, font=null}, "
                + "{color=field_1064, bold=true, italic=true, font=null}]", tip.stream().map(x -> ((class_5250) x).method_10866()).toList().toString());
        tip.clear();
        tip.add(t.sTrans("ruby.tooltip.0"));
        // The list must end with exactly three keys, .0 to .2, and no second copy of the .0 line
        // added beforehand.
        t.addTranslatableTooltips(tip, GEM, 2, null);
        assertEquals("[genlib.ruby.tooltip.0, genlib.ruby.tooltip.1, genlib.ruby.tooltip.2]", tip.stream().map(class_2561::getString).toList().toString());
    }

    @Test
    void worldActions() {
        class_3222 p = Main.player();
        class_3218 w = p.method_14220();
        boltOnEntity(p);
        spawnFuse0Tnt(w, new class_243(0.5, 0, 6.5));
        class_1665 arrow = shootArrow(w, p, new class_1799(GEM), true, 2, 1, 3, false);
        shootWitherHead(p);
        shootTnt(p, 2, 5);
        assertSame(GEM, shootSnowball(p, GEM).method_16943().method_7909());
        // The shootArrow arguments are expected to give a critical arrow with punch 1 and owner p,
        // and to set field_7572 to field_7594.
        assertTrue(arrow.method_7443() && arrow.punch() == 1 && arrow.field_7572 == class_1665.class_1666.field_7594 && arrow.method_24921() == p);
        assertEquals(3.5, arrow.method_7448());
        assertEquals(3, arrow.method_18798().field_1350, 1e-6);
        // On the client-side world both shooters give null and spawn nothing, so that world still
        // holds only its player.
        assertNull(shootArrow(Main.client.field_1687, Main.client.field_1724, new class_1799(GEM), true, 0, 0, 3, true));
        assertNull(shootSnowball(Main.client.field_1724, GEM));
        assertEquals(List.of(Main.client.field_1724), Main.client.field_1687.entities());
        // Spawns are checked only through the text of the tick, entities and data commands, joined
        // into one string.
        String seen = Main.exec("tick") + Main.exec("entities") + Main.exec("data");
        for (String s : List.of("lightning_bolt at (0.50, 0.00, 0.50)", "arrow at (0.50, 1.52, 0.50)", "wither_skull at (0.50, 1.62, 0.50)",
                "tnt at (0.50, 1.62, 1.50)", "snowball at (0.50, 1.52, 0.50)", "health 10.25")) assertTrue(seen.contains(s), s);
        // The fuse-0 TNT placed at (0.5, 0, 6.5) must not be listed at that spot.
        assertFalse(seen.contains("tnt at (0.50, 0.00, 6.50)"));
        class_2338 o = new class_2338(0, -5, 0);
        // Radius 1 around (0, -5, 0) spans a 3x3x3 cube; the filter keeps only y -6, so 9 break.
        // The plain call then reports 18, the 27 minus those 9.
        assertEquals(9, breakBlockBox(w, o, true, p, 1, (ww, pos) -> pos.method_10264() == -6));
        assertEquals(18, breakBlockBox(w, o));
        // A radius-1 sphere counts 19 positions, the 27-block cube minus its 8 corners; (10, -4,
        // 1) is such a corner and stays solid.
        assertEquals(19, breakBlockSphere(w, new class_2338(9, -5, 0), true, null, 1));
        assertTrue(w.method_22347(new class_2338(10, -5, 0)) && !w.method_22347(new class_2338(10, -4, 1)));
        assertEquals(19, placeBlockSphere(w, new class_2338(0, 9, 0), BLOCK.method_9564(), 1));
        // Only 14 of the 19 sphere positions pass the predicate; (0, -1, 0) is among those left as
        // they were.
        assertEquals(14, replaceBlockSphere(w, new class_2338(0, 0, 0), BLOCK.method_9564(), 1, class_1937::method_22347));
        assertSame(class_2246.field_10340, w.method_8320(new class_2338(0, -1, 0)).method_26204());
        assertSame(BLOCK, w.method_8320(new class_2338(0, 1, 0)).method_26204());
    }

    @Test
    void resourceFiles(@TempDir Path tmp) throws Exception {
        // res must end in resources/, as the constructor check at the end shows; a points at
        // assets/genlib.
        Path res = Files.createDirectory(tmp.resolve("resources")), a = res.resolve("assets/genlib/");
        ResourcesDevelopmentHelper r = new ResourcesDevelopmentHelper("genlib", res + "/");
        r.createFolders();
        // A model file written beforehand must survive createItemModels unchanged.
        Files.writeString(a.resolve("models/item/ruby.json"), "mine");
        // Running createTranslations twice must not duplicate keys: splitting on ruby_sword gives
        // 2 parts, and the 12 entries match the 11 item ids plus the ruby_block block.
        r.createTranslations("en_us");
        r.createTranslations("en_us");
        r.createItemModels();
        r.createBlockStates();
        String lang = Files.readString(a.resolve("lang/en_us.json"));
        var json = JsonParser.parseString(lang).getAsJsonObject();
        assertEquals("Ruby Sword", json.get("item.genlib.ruby_sword").getAsString());
        assertEquals(12, json.size());
        assertEquals(2, lang.split("ruby_sword").length);
        // addTranslation merges into an existing file, so menu.game survives next to the new key.
        Files.writeString(a.resolve("lang/fr_fr.json"), "{\"menu.game\":\"Jeu\"}");
        r.addTranslation("fr_fr", "item.genlib.ruby", "Rubis");
        json = JsonParser.parseString(Files.readString(a.resolve("lang/fr_fr.json"))).getAsJsonObject();
        assertEquals("Jeu Rubis", json.get("menu.game").getAsString() + " " + json.get("item.genlib.ruby").getAsString());
        assertEquals("mine", Files.readString(a.resolve("models/item/ruby.json")));
        assertTrue(Files.readString(a.resolve("models/item/ruby_sword.json")).contains("\"layer0\": \"genlib:item/ruby_sword\""));
        // The block item's model gets no layer0 texture, unlike the plain item models.
        assertFalse(Files.readString(a.resolve("models/item/ruby_block.json")).contains("layer0"));
        assertTrue(Files.readString(a.resolve("models/item/ruby_bow.json")).contains("\"genlib:item/ruby_bow_pulling_2\""));
        assertTrue(Files.readString(a.resolve("models/item/ruby_bow_pulling_0.json")).contains("\"parent\": \"genlib:item/ruby_bow\""));
        assertTrue(Files.readString(a.resolve("blockstates/ruby_block.json")).contains("\"model\": \"genlib:block/ruby_block\""));
        assertTrue(Files.isDirectory(a.resolve("textures/block")) && Files.isDirectory(res.resolve("data/genlib")));
        // A path not ending in resources/ makes the constructor throw a RuntimeException with this
        // message.
        assertEquals("The absolute path should end with 'resources/'",
                assertThrows(RuntimeException.class, () -> new ResourcesDevelopmentHelper("genlib", tmp + "/")).getMessage());
    }

    @Test
    void creditSystem() throws Exception {
        Path dir = FabricLoader.getInstance().getConfigDir();
        List<Path> files = List.of(dir.resolve("mod-genlib.ulgdata"), dir.resolve("mod-general.ulgdata"));
        // Both files are deleted first, so onClientInitializer must write them fresh, each with
        // the same default content.
        for (Path f : files) Files.deleteIfExists(f);
        ConfigAndCoSystem c = G.getConfigAndCoSystem();
        c.onClientInitializer(Main.client);
        for (Path f : files) assertEquals("#\nvalid=false\n#\n@sampledev\n#\n", Files.readString(f));
        String hud = Main.exec("hud");
        assertTrue(hud.contains("hud: This is a sample mod at") && hud.contains("hud: @sampledev x @sampledev at"), hud);
        class_3222 p = Main.player();
        // The first call comes before Boss joins; together with the next two calls it must leave p
        // connected, with two overlay lines naming Boss.
        ConfigAndCoSystem.creditedSystem(p, new String[]{"Boss"}, new String[]{"Player"});
        Main.server.join(new GameProfile(UUID.randomUUID(), "Boss"));
        ConfigAndCoSystem.creditedSystem(p, new String[]{"Boss"}, new String[0], "Player");
        ConfigAndCoSystem.creditedSystem(p, "Player");
        assertFalse(p.field_13987.disconnected);
        assertEquals(Collections.nCopies(2, "[overlay] Playing for Boss, mod by @sampledev"), p.messages);
        p.messages.clear();
        // After the list is cleared, the two calls and asServerPlayerEntity add three disconnect
        // messages in total, and p ends up disconnected.
        ConfigAndCoSystem.creditedSystem(p, new String[]{"Boss"}, new String[]{"Player"});
        ConfigAndCoSystem.creditedSystem(p, "Boss");
        c.asServerPlayerEntity(p);
        assertTrue(p.field_13987.disconnected);
        assertEquals(Collections.nCopies(3, "[disconnected] Not allowed to use this mod, contact SampleDev#0000 on discord"), p.messages);
    }
}
