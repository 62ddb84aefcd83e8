/*
 * Shared mutable settings: a 480 by 800 screen size and two ad unit ids; MainActivity reads the
 * interstitial one.
 */
package com.garvadex.games.slidingpuzzle;

public final class GameConfig {
    public static int screenWidth = 480;
    public static int screenHeight = 800;
    public static String bannerAdUnitId = "ca-app-pub-0000000000000000/1111111111";
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/2222222222";
}
