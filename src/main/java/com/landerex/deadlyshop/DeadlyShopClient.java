/*
 * Sets up the mod's client side: fluid and block render layers, a per-player animation layer, the
 * entity renderer and the packet receivers, then draws the death, multiplier and coin readouts on
 * the HUD each frame. Four packet receivers read their payload on arrival and hand the work to the
 * render thread. The death and multiplier counts go into the player object through its mixin
 * interface, and the HUD callback reads them back every frame, so the two parts share state only
 * through that player.
 */
package com.landerex.deadlyshop;

import com.mojang.blaze3d.systems.RenderSystem;
import com.landerex.deadlyshop.sub.CoinerClientPlayerEntityMixinInterface;
import com.landerex.deadlyshop.sub.CoinerPlayerEntityMixinInterface;
import com.landerex.deadlyshop.sub.DragonWitherRenderer;
import com.landerex.deadlyshop.sub.IPlayerEntity;
import com.landerex.gen.ConfigAndCoSystem;
import com.landerex.gen.General;
import com.landerex.gen.ItemHelper;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.awt.Color;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1921;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_746;

/**
 * Does all of its work once, from onInitializeClient, by registering handlers that run later.
 */
public class DeadlyShopClient implements ClientModInitializer
{
    
    @Override
    public void onInitializeClient()
    {
        // The client instance is captured once here; the HUD callback below reads the current
        // player from it on every frame.
        class_310 instance = class_310.method_1551();
        
        // HOT SAUCE STUFF //
        
        FluidRenderHandlerRegistry.INSTANCE.register(DeadlyShopMod.ModContent.STILL_HOT_SAUCE, DeadlyShopMod.ModContent.FLOWING_HOT_SAUCE, new SimpleFluidRenderHandler(
                new class_2960("deadlyshop:block/hot_sauce"),
                new class_2960("deadlyshop:block/hot_sauce")));
        // Both fluid forms must be mapped to the same layer, or the still and flowing blocks would
        // render differently.
        BlockRenderLayerMap.INSTANCE.putFluids(class_1921.method_23583(), DeadlyShopMod.ModContent.STILL_HOT_SAUCE, DeadlyShopMod.ModContent.FLOWING_HOT_SAUCE);
        
        // ANIMATION STUFF //
        
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(
                DeadlyShopMod.gen.createId("anim"),
                1000,
                player -> new ModifierLayer<>()
        );
        
        // ENTITY STUFF //
        
        EntityRendererRegistry.register(DeadlyShopMod.ModContent.DRAGON_WITHER_ENTITY, DragonWitherRenderer::new);
        
        // PACKET //
        
        ClientPlayNetworking.registerGlobalReceiver(DeadlyShopMod.DEATHS_PACKET_ID,
                (client, handler, buf, responseSender) -> {
                    // The int is read on the networking thread before scheduling, so the deferred
                    // lambda captures only the value, not the buffer.
                    int coins = buf.readInt();
                    // If no player exists when the task runs, the received count is dropped and is
                    // not applied later.
                    client.execute(() -> {
                        // Everything in this lambda is run on the render thread
                        if (client.field_1724 != null)
                            ((CoinerPlayerEntityMixinInterface) client.field_1724).setDeaths(coins);
                    });
                });
        
        // The multiplier stored here drives the HUD, which shows the second panel only when the
        // value is above 1.
        ClientPlayNetworking.registerGlobalReceiver(DeadlyShopMod.MULTIPLIER_PACKET_ID,
                (client, handler, buf, responseSender) -> {
                    int n = buf.readInt();
                    client.execute(() -> {
                        // Everything in this lambda is run on the render thread
                        if (client.field_1724 != null)
                            ((CoinerPlayerEntityMixinInterface) client.field_1724).setCoinMultiplier(n);
                    });
                });
        
        ClientPlayNetworking.registerGlobalReceiver(DeadlyShopMod.SIGNAL_PACKET_ID,
                (client, handler, buf, responseSender) -> {
                    // Consumes the single int this packet carries and does nothing further.
                    buf.readInt();
                });
        
        // This packet carries no payload; its arrival alone triggers the animation and particles.
        ClientPlayNetworking.registerGlobalReceiver(DeadlyShopMod.DEATH_ANIM_PACKET_ID,
                (client, handler, buf, responseSender) -> {
                    client.execute(() -> {
                        // Everything in this lambda is run on the render thread
                        if (client.field_1724 != null)
                        {
                            class_746 clientPlayerEntity = client.field_1724;
                            // Looks up the layer that the factory above attached to each player
                            // under the "anim" id.
                            ModifierLayer<IAnimation> animationContainer = (ModifierLayer<IAnimation>)
                                    PlayerAnimationAccess.getPlayerAssociatedData(clientPlayerEntity).get(DeadlyShopMod.gen.createId("anim"));
                        
                            KeyframeAnimation anim = PlayerAnimationRegistry.getAnimation(DeadlyShopMod.gen.createId("death"));
                        
                            // The animation starts only when no animation is active, so repeated
                            // packets during playback do not restart it.
                            if (animationContainer != null && anim != null && !animationContainer.isActive())
                            {
                                animationContainer.setAnimation(new KeyframeAnimationPlayer(anim));
                                DeadlyShopMod.LOGGER.info("PLAY ANIMATION");
                            } else
                                DeadlyShopMod.LOGGER.info("can't play animation");
                            // Wearing the CACTUS_CAGE hat suppresses the particle burst but not
                            // the animation.
                            if (!ItemHelper.isWearingHat(clientPlayerEntity, DeadlyShopMod.ModContent.CACTUS_CAGE))
                            {
                                // Spawns 20 particles, each with its own random velocity on every
                                // axis from method_43059 scaled by 0.02.
                                for (int i = 0; i < 20; ++i)
                                {
                                    double velocityX = clientPlayerEntity.method_6051().method_43059() * 0.02D;
                                    double velocityY = clientPlayerEntity.method_6051().method_43059() * 0.02D;
                                    double velocityZ = clientPlayerEntity.method_6051().method_43059() * 0.02D;
                                    clientPlayerEntity.method_37908().method_8406(class_2398.field_11220, clientPlayerEntity.method_23322(1.0D), clientPlayerEntity.method_23319(),
                                            clientPlayerEntity.method_23325(1.0D), velocityX, velocityY, velocityZ);
                                }
                            }
                        }
                    });
                });
        
        // RENDER LAYER //
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23583(), DeadlyShopMod.ModContent.PEDESTAL_BLOCK, DeadlyShopMod.ModContent.FAKE_PORTAL_BLOCK);
        
        ConfigAndCoSystem.asSample(instance);
        
        // OTHER STUFF //
        
        HudRenderCallback.EVENT.register((matrixStack, tickDelta) -> {
            // With no player, nothing on the HUD is drawn for that frame.
            if (instance.field_1724 != null)
            {
                // Offsets added to every x and y below, so changing them moves the whole readout
                // together.
                float xMod = 0;
                float yMod = 0;
                
                CoinerPlayerEntityMixinInterface coinerPlayerEntity = (CoinerPlayerEntityMixinInterface) instance.field_1724;
                int coinMultiplier = coinerPlayerEntity.getCoinMultiplier();
                
                class_2960 TEXTURE = new class_2960("deadlyshop", "textures/showhud.png");
                
                instance.method_1531().method_22813(TEXTURE);
                RenderSystem.setShaderTexture(0, TEXTURE);
                
                matrixStack.method_22903();
                RenderSystem.setShaderColor(1, 1, 1, 1);
                // The y position is relative to screen height: with a height of 420, 420 / 14 - 30
                // gives 0.
                matrixStack.method_46416(6f + xMod, instance.method_22683().method_4502() / 14 - 30 + yMod, 10f);
                // Scaling by 0.52 draws the 96 by 96 texture at about 49.9 pixels square.
                matrixStack.method_22905(0.52f, 0.52f, 1.0f);
                class_332.method_25290(matrixStack, 0, 0, 0f, 0f, 96, 96, 96, 96);
                // This alpha is overwritten at the next setShaderColor(1, 1, 1, 1), before
                // anything else is drawn.
                RenderSystem.setShaderColor(1, 1, 1, 0.6f);
                matrixStack.method_22909();
                
                // Deathsubtitle
                TEXTURE = new class_2960("deadlyshop", "textures/skull.png");
                
                instance.method_1531().method_22813(TEXTURE);
                RenderSystem.setShaderTexture(0, TEXTURE);
                
                matrixStack.method_22903();
                RenderSystem.setShaderColor(1, 1, 1, 1);
                // The skull sits 18 pixels lower than the panel: with a height of 420, 420 / 14 -
                // 12 gives 18.
                matrixStack.method_46416(40f + xMod, instance.method_22683().method_4502() / 14 - 12 + yMod, 10f);
                // The 64 pixel skull is drawn at 12.8 pixels.
                matrixStack.method_22905(0.2f, 0.2f, 1.0f);
                class_332.method_25290(matrixStack, 0, 0, 0f, 0f, 64, 64, 64, 64);
                RenderSystem.setShaderColor(1, 1, 1, 1);
                matrixStack.method_22909();
                int coins = ((CoinerClientPlayerEntityMixinInterface) instance.field_1724).getVisualDeaths();
                String tS = getCompactAmount(coins);
                // Any compact string longer than five characters is shown as the infinity sign.
                // For example, 9999999 becomes "9999k" and is kept, while 10000000 becomes
                // "10000k" and is replaced, as is a negative value such as -99999.
                if (tS.length() > 5) tS = "\u221e ";
                General.renderStringFromSide(instance.field_1705.method_1756(), matrixStack, 40.4f + xMod, instance.method_22683().method_4502() / 14f - 9f + yMod, tS, 0xFFF200, 6.0f, true, false);
                
                // Multiplier if active
                if (coinMultiplier > 1)
                {
                    
                    TEXTURE = new class_2960("deadlyshop", "textures/showhud2.png");
                    
                    instance.method_1531().method_22813(TEXTURE);
                    RenderSystem.setShaderTexture(0, TEXTURE);
                    
                    matrixStack.method_22903();
                    RenderSystem.setShaderColor(1, 1, 1, 1);
                    // The x of 58 places this panel just right of the first one, which spans about
                    // 6 to 56.
                    matrixStack.method_46416(58f + xMod, instance.method_22683().method_4502() / 14 - 30 + yMod, 10f);
                    matrixStack.method_22905(0.52f, 0.52f, 1.0f);
                    class_332.method_25290(matrixStack, 0, 0, 0f, 0f, 96, 96, 96, 96);
                    RenderSystem.setShaderColor(1, 1, 1, 0.6f);
                    matrixStack.method_22909();
                    
                    tS = "x" + coinMultiplier;
                    RenderSystem.setShaderColor(1, 1, 1, 1);
                    General.renderStringFromSide(instance.field_1705.method_1756(), matrixStack, 58f + 4f + xMod, yMod + instance.method_22683().method_4502() / 14f - 9f, tS, 0xFFFFFF, 6.0f, false, true);
                }
                
                // Render coin if tracked.
                IPlayerEntity interfacedPlayerEntity = (IPlayerEntity) instance.field_1724;
                // The coin readout needs both a positive coining value and a running visual timer.
                if (interfacedPlayerEntity.getCoiningValue() > 0 && interfacedPlayerEntity.getVisualCoinTimer() > 0)
                {
                    class_327 textRenderer = instance.field_1772;
                    // The label is anchored at a fixed fraction of the screen: 1/1.22 of the width
                    // and 1/1.5 of the height.
                    float x = instance.method_22683().method_4486() / 1.22f;
                    float y = instance.method_22683().method_4502() / 1.5f;
                    
                    // Timer values above 8 give the maximum, so alpha is 0.2 + 0.8 = 1.0. At or
                    // below 8, alpha falls linearly toward 0.2 as the timer approaches 0.
                    RenderSystem.setShaderColor(1, 1, 1, 0.2f + (interfacedPlayerEntity.getVisualCoinTimer() > 8 ? IPlayerEntity.TIMER_MAX_VALUE : interfacedPlayerEntity.getVisualCoinTimer()) * 0.8f / IPlayerEntity.TIMER_MAX_VALUE);
                    matrixStack.method_22903();
                    // Moves the label to z 200, in front of the z 10 used by the panels.
                    matrixStack.method_46416(0.0f, 0.0f, 200.0f);
                    // Builds the label from an "A" whose style carries the skull_head id, followed
                    // by "+" and the coining value, for example "A+5".
                    class_5250 text = class_2561.method_30163("").method_27661()
                            .method_10852(class_2561.method_30163("A").method_27661()
                                    .method_10862(class_2583.field_24360.method_27704(DeadlyShopMod.gen.createId("skull_head")).method_10977(class_124.field_1070)))
                            .method_27693("+").method_27693(String.valueOf(interfacedPlayerEntity.getCoiningValue()));
                    
                    // Adding the timer to y makes the label rise as the timer counts down.
                    textRenderer.method_30883(matrixStack, text, x, y + interfacedPlayerEntity.getVisualCoinTimer(), Color.WHITE.getRGB());
                    matrixStack.method_22909();
                    // Restores full colour so later HUD drawing is not tinted by this fade.
                    RenderSystem.setShaderColor(1, 1, 1, 1);
                }
            }
        });
    }
    
    /**
     * Shortens values of 100000 or more to whole thousands with a "k" suffix, dropping the
     * remainder. For example, 123456 becomes "123k" and 99999 stays "99999".
     */
    public static String getCompactAmount(int amount)
    {
        if (amount >= 100000)
            return (amount / 1000) + "k";
        else return "" + amount;
    }
}
