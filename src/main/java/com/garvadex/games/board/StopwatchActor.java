/*
 * Actor that draws elapsed minutes and seconds, right-aligned so the text ends at x. Time is kept
 * in whole seconds as the running span since startMillis plus accumulatedSeconds. It starts paused
 * at zero; restart zeroes the count and runs, pause folds the running span into
 * accumulatedSeconds, and resume starts a new span.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.TimeUtils;

public final class StopwatchActor extends Actor {
    BitmapFont font;
    long startMillis;
    int x;
    int y;
    int elapsedSeconds;
    int accumulatedSeconds;
    boolean paused;

    public StopwatchActor() {
        font = new BitmapFont(Gdx.files.internal("fonts/brushscript_32.fnt"));
        font.setColor(new Color(0.79f, 0.45f, 0.097f, 1.f));
        x = 140;
        y = 555;
        accumulatedSeconds = 0;
        paused = true;
    }

    public final void restart() {
        accumulatedSeconds = 0;
        paused = false;
        startMillis = TimeUtils.millis();
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        int seconds;
        if (!paused) {
            seconds = (int) ((TimeUtils.millis() - startMillis) / 1000L) + accumulatedSeconds;
        } else {
            seconds = accumulatedSeconds;
        }
        // getElapsedSeconds returns this value, so it lags until the next draw.
        elapsedSeconds = seconds;
        int minutes = seconds / 60;
        int secondsOfMinute = seconds % 60;
        if (seconds >= 0) {
            // No zero padding is applied, so 65 seconds shows as 1:5; nothing is drawn for a
            // negative count.
            String s = minutes + ":" + secondsOfMinute;
            GlyphLayout bounds = new GlyphLayout(font, s);
            font.draw(batch, s, x - bounds.width, y);
        }
    }

    public final void pause() {
        if (!paused) {
            // Truncates to whole seconds, so pausing 2.9 seconds into a span keeps 2.
            accumulatedSeconds = (int) ((TimeUtils.millis() - startMillis) / 1000L) + accumulatedSeconds;
            paused = true;
        }
    }

    public final void resume() {
        paused = false;
        startMillis = TimeUtils.millis();
    }

    public final int getElapsedSeconds() {
        return elapsedSeconds;
    }
}
