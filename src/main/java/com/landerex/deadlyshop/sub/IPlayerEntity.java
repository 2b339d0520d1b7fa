/*
 * Player-side contract for a cactus cage flag, countdown timers stepped by downTimers, client-only
 * coin display values, and one setter for each storm, explosion, wither and scythe timer.
 */
package com.landerex.deadlyshop.sub;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

public interface IPlayerEntity {
    int TIMER_MAX_VALUE = 12;

    boolean hasCactusCage();
    void setCactusCage(boolean hasCage);
    void downTimers();

    void downTimersAlsoOnClient();

    @Environment(EnvType.CLIENT)
    int getVisualCoinTimer();

    @Environment(EnvType.CLIENT)
    int getCoiningValue();

    void setArrowStormTimer(int time);
    void setFireStormTimer(int time);
    void setEnderPearlStormTimer(int time);
    void setExplosionTimer(int time);
    void setWitherTimer(int time);
    void setScytheTimer(int time);
}
