/*
 * Extends the death-count contract with client-side sync calls, partial and full, and a reader for
 * the visual death count.
 */
package com.landerex.deadlyshop.sub;

public interface CoinerClientPlayerEntityMixinInterface extends CoinerPlayerEntityMixinInterface{
    public static int visualDeaths = 0;

    public int partSyncDeaths(int deatcCount);

    public int syncDeaths(int deatcCount);

    public int getVisualDeaths();

}
