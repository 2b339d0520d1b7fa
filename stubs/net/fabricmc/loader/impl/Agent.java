// Stand-in for Fabric Loader: a java agent that applies the mods' mixins with the real Mixin library.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Agent {
    public static JsonObject mod() {
        return JsonParser.parseReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        // The side is fixed to client here; Fabric Loader sets it from the environment type it was
        // launched in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Takes mixin configurations from only one fabric.mod.json; Fabric Loader adds the
        // configurations of every loaded mod.
        for (JsonElement c : mod().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(c.getAsString());
            System.err.println("[loader] mixin configuration " + c.getAsString() + " added");
        }
        var goTo = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        goTo.setAccessible(true);
        goTo.invoke(null, MixinEnvironment.Phase.INIT);
        goTo.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer t = ((Service) MixinService.getService()).transformer();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader l, String n, Class<?> c, ProtectionDomain d, byte[] b) {
                if (n == null || !(n.startsWith("net/minecraft/") || n.startsWith("com/landerex/"))) return null;
                try {
                    String name = n.replace('/', '.');
                    return t.transformClassBytes(name, name, b);
                } catch (Throwable e) {
                    e.printStackTrace();
                    return new byte[]{0};
                }
            }
        });
    }
}
