/*
 * Base for the screens: a scene2d Stage that is also a libGDX Screen, laid out on a fixed 480 by
 * 800 virtual area stretched to the window. Subclasses add actors in their constructors; show
 * routes input to the stage, render advances and draws it each frame, and dispose frees the stage
 * and the extra sprite batch.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Class cha của các màn hình.
 *
 */
public class BaseScreen extends Stage implements InputProcessor, Screen {

    protected Object game;
    protected OrthographicCamera camera;
    protected SpriteBatch batch;

    public final Object getGame() {
        return this.game;
    }
    
    public BaseScreen(Object game) {
        this.game = game;
        // With the back key caught, Android delivers it as a key event, which the subclasses'
        // keyDown overrides use for navigation, instead of leaving the app.
        Gdx.input.setCatchBackKey(true);

        setViewport(new StretchViewport(480.0F, 800.0F));

        this.camera = new OrthographicCamera(480.0F, 800.0F);
        this.camera.position.x = 240.0F;
        this.camera.position.y = 400.0F;

        this.batch = new SpriteBatch();
    }

    public void render(float delta) {
        this.camera.update();

        act();
        draw();
    }

    public void resize(int width, int height) {
        // true re-centres the viewport camera, so (0,0) stays at the lower-left corner after a
        // resize.
        getViewport().update(width, height, true);
    }

    public void show() {
        // Without this the stage receives no touches or keys; a screen only gets input while it is
        // the one shown.
        Gdx.input.setInputProcessor(this);
    }

    public void hide() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public boolean keyDown(int keyCode) {
        return super.keyDown(keyCode);
    }

    public void dispose() {
        super.dispose();
        this.batch.dispose();
    }

}
