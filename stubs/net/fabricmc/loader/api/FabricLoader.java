// Stand-in for Fabric Loader's API: the config folder and the entrypoints of fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.impl.Agent;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of("config").toAbsolutePath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Reads only the single fabric.mod.json found and only plain class names; Fabric Loader
        // covers every mod and also accepts entry objects and member references.
        JsonElement names = Agent.mod().getAsJsonObject("entrypoints").get(key);
        if (names != null) for (JsonElement n : names.getAsJsonArray()) {
            try {
                out.add(type.cast(Class.forName(n.getAsString()).getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("entrypoint " + n, e);
            }
        }
        return out;
    }
}
