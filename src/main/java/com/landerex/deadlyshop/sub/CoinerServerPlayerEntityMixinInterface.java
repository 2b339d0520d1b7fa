/*
 * Declares server-side player actions: remembering a world key and position, teleporting back
 * there or to the shop, and loading the death count.
 */
package com.landerex.deadlyshop.sub;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_5321;

public interface CoinerServerPlayerEntityMixinInterface {


    /**
     * Like every interface field, these are final constants (null, null, false); implementers
     * expose their own saved location through getSavedPos and getSavedWorld.
     */
    public static class_5321<class_1937> savedWorld = null;
    public static class_243 savedPos = null;

    public static boolean isDeathcountLoaded = false;

    class_243 getSavedPos();

    class_5321<class_1937> getSavedWorld();

    public void updateSavedPosAndWorld();

    public void teleporttoSavedLocation();

    public void teleportToShop();

    public void loadDeathCount();
}
