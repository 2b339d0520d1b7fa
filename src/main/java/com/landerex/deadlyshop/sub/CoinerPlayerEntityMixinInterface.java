/*
 * Sets the per-player death-count contract, with get, set, add and a remove that reports a boolean
 * result, plus a getter and setter for the coin multiplier.
 */
package com.landerex.deadlyshop.sub;

public interface CoinerPlayerEntityMixinInterface {
    /**
     * Interface fields are implicitly static and final, so these are shared constants of 0 and 1
     * rather than per-player storage.
     */
    public static int deathCount = 0;
    public static int coinMultiplier = 1;

    public int getDeaths();
    public void setDeaths(int deaths);
    public void addDeaths(int deaths);
    public boolean removeDeaths(int deaths);

    public int getCoinMultiplier();
    public void setCoinMultiplier(int multiplier);
}
