/*
 * Config entries: unlimitedTrades stops nexus offers from wearing out, and tradeRefreshInterval is
 * how long an offer list lasts, in game ticks.
 */
package xyz.welretro.xbartheory;

import eu.midnightdust.lib.config.MidnightConfig;

public class XbtConfig extends MidnightConfig {
    public static final String GENERAL = "general";

    @Entry(category = GENERAL)
    public static boolean unlimitedTrades = false;

    @Entry(category = GENERAL)
    public static long tradeRefreshInterval = 72000;
}
