package com.garvadex.games.slidingpuzzle.screen;

/**
 * Enum chứa id của các màn hình trong game.
 *
 */
public enum ScreenId {
    /**
     * Passed to PuzzleGame.showScreen to choose the next screen.
     */
    LoadScreen,
    MainMenuScreen,
    PlayScreen,
    HighScoreScreen,
    SelectImageScreen,
    SelectWorldScreen,
    ReloadScreen,
    SelectSizeScreen;

    private ScreenId() {
    }
}
