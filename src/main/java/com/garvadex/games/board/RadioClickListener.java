/*
 * Selects its option in the group when the option is pressed and logs the index under the group's
 * tag; returning false leaves the touch unclaimed, so this listener gets no later drag or release
 * events.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class RadioClickListener extends InputListener {
    final RadioButtonGroup group;
    private final int index;

    RadioClickListener(RadioButtonGroup group, int n) {
        this.group = group;
        this.index = n;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.group.select(this.index);
        Gdx.app.log(this.group.tag, "click at: " + this.index);
        return false;
    }
}
