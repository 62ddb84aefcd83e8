/*
 * Platform services the game calls; MainActivity implements them with Android and ad library
 * calls.
 */
package com.garvadex.games.slidingpuzzle;

public interface PlatformBridge {
    void openMarketPage();
    void showPromo(ResultCallback callback);
    void setAdVisible(boolean visible);
    void pickImage();
    void showInterstitial(ResultCallback callback);
}
