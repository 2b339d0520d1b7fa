// Stand-in for playerAnimator: animations read from assets/<ns>/player_animation/.
package dev.kosmx.playerAnim.minecraftApi;

import com.google.gson.JsonParser;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.class_2960;

public class PlayerAnimationRegistry {
    public static KeyframeAnimation getAnimation(class_2960 id) {
        String path = "assets/" + id.method_12836() + "/player_animation/" + id.method_12832() + ".json";
        try (InputStream in = PlayerAnimationRegistry.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            var emote = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("emote");
            // Only endTick is read here; playerAnimator builds the whole keyframe animation from
            // the emote.
            return new KeyframeAnimation(emote.get("endTick").getAsInt());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
