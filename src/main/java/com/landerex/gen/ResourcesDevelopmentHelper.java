/*
 * Writes development resource files for one mod namespace under a directory that must end in
 * "resources/". createFolders builds the directory tree, then createItemModels, createBlockStates
 * and createTranslations walk the mod's registered ids and write one file, or one lang entry, per
 * id. Every model and blockstate file goes through placeFile, which never overwrites an existing
 * file, so reruns only fill in missing files. Lang entries are instead merged into a single JSON
 * file per language by addTranslation.
 */
package com.landerex.gen;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import net.minecraft.class_1747;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ResourcesDevelopmentHelper {

    public final String modId;

    private final String resourcesAbsolutePath;
    public ResourcesDevelopmentHelper(String modId, String resourcesAbsolutePath) {
        // Backslashes are normalised first so that Windows paths pass the suffix check and every
        // later concatenation uses forward slashes.
        resourcesAbsolutePath = resourcesAbsolutePath.replace("\\", "/");
        this.modId = modId;
        if (resourcesAbsolutePath.endsWith("resources/")) {
            this.resourcesAbsolutePath = resourcesAbsolutePath;
        } else {
           throw new RuntimeException("The absolute path should end with 'resources/'");
        }
    }

    private String getDataAbsolutePath() {
        return resourcesAbsolutePath + "data/";
    }

    private String getAssetsAbsolutePath() {
        return resourcesAbsolutePath + "assets/";
    }

    private String getModAssetsAbsolutePath() {
        return getAssetsAbsolutePath() + modId + "/";
    }

    private String getModDataAbsolutePath() {
        return getDataAbsolutePath() + modId + "/";
    }

    public void createTranslations(String lang) throws IOException {
        ArrayList<class_2960> ids = ItemHelper.getIdentifiersFromNamespace(modId);
        for (class_2960 id : ids) {
            class_1792 item = ItemHelper.getItemFromId(id);
            // Display names come from the id path, for example "iron_sword_two" becomes "Iron
            // Sword Two". The lang file is reread for each entry, and keys it already holds are
            // skipped.
            addTranslation(lang, item.method_7876(), TextHelper.generateNameFromId(id.method_12832()));
        }
        addTranslation(lang, "itemGroup." + modId + ".general", "@examplemaker on fiverr");
    }

    public void createItemModels() {
        ArrayList<class_2960> ids = ItemHelper.getIdentifiersFromNamespace(modId);
        for (class_2960 id : ids) {
            class_1792 item = ItemHelper.getItemFromId(id);
            // Order matters because the first matching branch wins. class_1747 items get a model
            // whose parent is their block, class_1753 items get the bow model with pulling
            // variants, and every other item gets a flat generated model.
            if (item instanceof class_1747 blockItem) {
                createBlockItemModel(id.method_12832(), blockItem.method_7711());
            } else if (item instanceof class_1753) {
                createBowModel(id.method_12832());
            } else {
                createGeneratedItemModel(id.method_12832());
            }
        }
    }

    public void createBlockStates() {
        ArrayList<class_2960> ids = General.getBlockIdentifiersFromNamespace(modId);
        for (class_2960 id : ids) {
            createSimpleBlockState(id.method_12832());
        }
    }

    public void createFolders() throws IOException {
        // Each parent is listed before its children because Files.createDirectory does not create
        // missing parents and throws if one is absent. The resources root itself must already
        // exist.
        Path[] paths = {
                Paths.get(resourcesAbsolutePath + "assets"), // assets
                Paths.get(resourcesAbsolutePath + "data"), // data
                Paths.get(getAssetsAbsolutePath() + modId), // assets/modid
                Paths.get(getDataAbsolutePath() + modId), // data/modid
                Paths.get(getModAssetsAbsolutePath() + "lang"),
                Paths.get(getModAssetsAbsolutePath() + "blockstates"),
                Paths.get(getModAssetsAbsolutePath() + "models"),
                Paths.get(getModAssetsAbsolutePath() + "models/item"),
                Paths.get(getModAssetsAbsolutePath() + "models/block"),
                Paths.get(getModAssetsAbsolutePath() + "textures"),
                Paths.get(getModAssetsAbsolutePath() + "textures/item"),
                Paths.get(getModAssetsAbsolutePath() + "textures/block"),
        };
        for (Path path : paths) {
            if (Files.notExists(path)) {
                Files.createDirectory(path);
            }
        }
    }

    public void createGeneratedItemModel(String id) {
        String path = getModAssetsAbsolutePath() + "models/item/" + id + ".json";
        placeFile(path,
                """
                {
                  "parent": "minecraft:item/generated",
                  "textures": {
                    "layer0": \"""" + modId + ":item/" + id + "\"" +
                """
                            
                  }
                }""");
    }

    public void createBlockItemModel(String id, class_2248 block) {
        // The parent uses the block's own registry namespace, which can differ from modId.
        class_2960 blockId = class_7923.field_41175.method_10221(block);
        String path = getModAssetsAbsolutePath() + "models/item/" + id + ".json";
        placeFile(path,
                """
                {
                  "parent": \"""" + blockId.method_12836() + ":block/" + blockId.method_12832() + "\"" +
                """
                            
                }""");
    }

    /**
     * Writes a single variant with an empty property key, which points every state at the model
     * modId:block/id.
     */
    public void createSimpleBlockState(String id) {
        String path = getModAssetsAbsolutePath() + "blockstates/" + id + ".json";
        placeFile(path,
                """
                {
                    "variants": {
                        "": {
                            "model": \"""" + modId + ":block/" + id + "\"" +
                """
                            
                        }
                    }
                }""");
    }

    public void addTranslation(String lang, String translationKey, String value) throws IOException {
        String langPathString = getModAssetsAbsolutePath() + "lang/" + lang + ".json";
        Path langPath = Paths.get(langPathString);
        // A missing lang file is first seeded with "{}", so the merge below always starts from a
        // braced object.
        if (Files.notExists(langPath)) {
            File file = new File(langPathString);
            if (file.createNewFile()) {
                FileWriter myWriter = new FileWriter(langPathString);
                myWriter.write("{}");
                myWriter.close();
            }
        }
        if (Files.exists(langPath)) try {
            String content = Files.readString(langPath);
            // This is a plain substring test, so a key that appears anywhere in the file, even
            // inside another key or value, counts as present and nothing is written.
            if (!content.contains(translationKey)) {
                content = content.replace("\n", "").replace("\t", "");
                if (content.startsWith("{") && content.endsWith("}")) {
                    char[] chars = content.toCharArray();
                    if (content.contains("\"")) {
                        // If a quote is present, existing entries are assumed, and the closing
                        // brace becomes a comma separator. Otherwise the brace becomes a newline
                        // that is stripped next. For example, "{}" becomes "{", then
                        // "{\n\"a\":\"A\"\n}".
                        chars[chars.length - 1] = ',';
                    } else {
                        chars[chars.length - 1] = '\n';
                    }
                    content = String.valueOf(chars).replace("\n", "");

                    content += "\"" + translationKey + "\":" + "\"" + value + "\"" + "\n}";
                    // Every opening brace and comma is followed by a newline. A second entry b
                    // therefore yields "{\n\"a\":\"A\",\n\"b\":\"B\"\n}".
                    content = content.replace("{", "{\n").replace(",", ",\n");
                } else {
                    // Content not wrapped in braces is replaced by an empty object, and the new
                    // entry is not added in that case.
                    content = "{}";
                }
                FileWriter myWriter = new FileWriter(langPathString);
                myWriter.write(content);
                myWriter.close();
            }
        } catch (Exception ignored) {
        }
    }

    public static boolean placeFile(String absolutePath, String content) {
        try {
            File file = new File(absolutePath);
            // Returns false and leaves an existing file untouched. A missing parent directory
            // makes createNewFile throw, and that error is rethrown unchecked.
            if (!file.createNewFile()) {
                return false;
            }
            FileWriter myWriter = new FileWriter(absolutePath);
            myWriter.write(content);
            myWriter.close();
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void createBowModel(String id) {
        createBowModel(id, true);
    }

    public void createBowModel(String id, boolean doCreatePullingModels) {
        String path = getModAssetsAbsolutePath() + "models/item/" + id + ".json";
        // The three overrides select id_pulling_0 while pulling, id_pulling_1 from pull 0.65, and
        // id_pulling_2 from pull 0.9. Later entries take priority when several match.
        placeFile(path,
                "{\n    \"parent\": \"minecraft:item/generated\",\n    \"textures\": {\n        \"layer0\": \"" + modId
                + ":item/" + id
                + "\"\n    },\n    \"display\": {\n        \"thirdperson_righthand\": {\n            \"rotation\": [ -80, 260, -40 ],\n            \"translation\": [ -1, -2, 2.5 ],\n            \"scale\": [ 0.9, 0.9, 0.9 ]\n        },\n        \"thirdperson_lefthand\": {\n            \"rotation\": [ -80, -280, 40 ],\n            \"translation\": [ -1, -2, 2.5 ],\n            \"scale\": [ 0.9, 0.9, 0.9 ]\n        },\n        \"firstperson_righthand\": {\n            \"rotation\": [ 0, -90, 25 ],\n            \"translation\": [ 1.13, 3.2, 1.13],\n            \"scale\": [ 0.68, 0.68, 0.68 ]\n        },\n        \"firstperson_lefthand\": {\n            \"rotation\": [ 0, 90, -25 ],\n            \"translation\": [ 1.13, 3.2, 1.13],\n            \"scale\": [ 0.68, 0.68, 0.68 ]\n        }\n    },\n    \"overrides\": [\n        {\n            \"predicate\": {\n                \"pulling\": 1\n            },\n            \"model\": \""
                + modId + ":item/" + id
                + "_pulling_0\"\n        },\n        {\n            \"predicate\": {\n                \"pulling\": 1,\n                \"pull\": 0.65\n            },\n            \"model\": \""
                + modId + ":item/" + id
                + "_pulling_1\"\n        },\n        {\n            \"predicate\": {\n                \"pulling\": 1,\n                \"pull\": 0.9\n            },\n            \"model\": \""
                + modId + ":item/" + id + "_pulling_2\"\n        }\n    ]\n}\n");
        if (doCreatePullingModels) {
            createBowPredicateModels(id, id);
        }
    }

    public void createBowPredicateModels(String bowsId, String parentBowId) {
        // Creates the three files that the overrides name, indexed 0 to 2. Each one inherits
        // parentBowId's model and swaps only the layer0 texture for its own pulling texture.
        for (int i = 0; i <= 2; i++) {
            String npath = getModAssetsAbsolutePath() + "models/item/" + bowsId + "_pulling_" + i + ".json";
            String content = "{\n    \"parent\": \"" + modId + ":item/" + parentBowId
                    + "\",\n    \"textures\": {\n        \"layer0\": \"" + modId + ":item/" + bowsId + "_pulling_" + i
                    + "\"\n    }\n}\n";
            placeFile(npath, content);
        }
    }


}
