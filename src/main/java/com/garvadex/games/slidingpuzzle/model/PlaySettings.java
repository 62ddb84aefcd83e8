package com.garvadex.games.slidingpuzzle.model;

/**
 * What PlayScreen needs to open a puzzle: the category name, the picture number in it and the
 * grid size.
 */
public final class PlaySettings {
    private final String name;
    private final int number;
    private final int gridSize;

    public PlaySettings(String name, int number, int gridSize) {
        this.name = name;
        this.number = number;
        this.gridSize = gridSize;
    }

    public final String getName() {
        return this.name;
    }

    public final int getNumber() {
        return this.number;
    }

    public final int getGridSize() {
        return this.gridSize;
    }
}
