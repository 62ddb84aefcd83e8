/*
 * Splash screen that shows a logo and a loading image while the shared asset manager loads, then
 * moves to the main menu. The constructor loads its two textures straight from files rather than
 * from the managed assets. Each frame, render polls the manager and keeps the screen up for at
 * least minDisplayMillis. Once both conditions hold, it extracts regions and switches screens.
 * dispose frees the two textures this screen owns.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.TimeUtils;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.slidingpuzzle.GameConfig;
import com.garvadex.games.slidingpuzzle.PuzzleGame;

/** Displayed with a logo while the game assets are loading. */
public final class LoadScreen extends BaseScreen {

	private long startMillis = 0;
	/**
	 * The screen stays up at least 1.5 seconds even when loading finishes sooner.
	 */
	private long minDisplayMillis = 1500L;
	private Texture loadingTexture;
	private Texture logoTexture;

	public LoadScreen(PuzzleGame game) {
		super(game);
		
		startMillis = TimeUtils.millis();
		logoTexture = new Texture(Gdx.files.internal("images/logo.png"));
		Image logo = new Image(logoTexture);
		logo.setSize(240, 240);
		// Centres the 240 by 240 logo; for example, a screenWidth of 480 gives x = 240 - 120 =
		// 120.
		logo.setPosition(GameConfig.screenWidth/2 - logo.getWidth() / 2, GameConfig.screenHeight/2 - logo.getHeight() / 2);

		loadingTexture = new Texture(Gdx.files.internal("images/loading.png"));
		Image loading = new Image(loadingTexture);
		// Centres the loading image horizontally and places its top 100 pixels below the logo's
		// bottom edge.
		loading.setPosition((GameConfig.screenWidth-loadingTexture.getWidth())/2, logo.getY()-loadingTexture.getHeight() - 100);
		
		addActor(logo);
		addActor(loading);
	}

	@Override
	public final void render(float delta) {
		Gdx.gl.glClearColor(0.79f, 0.89f, 0.94f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		super.render(delta);

		// Leave once the assets are loaded and the screen has been shown for the minimum time.
		if (GameContext.getInstance().getAssets().getManager().update()&& (TimeUtils.millis() - startMillis > minDisplayMillis)) {
			Gdx.app.log("LoadScreen", "Load Time: " + (TimeUtils.millis() - startMillis));
			
			// Restarted so that the next log entry times only extractRegions.
			startMillis = TimeUtils.millis();
			// Runs only after update has reported that every queued asset is loaded.
			GameContext.getInstance().getAssets().extractRegions();
			Gdx.app.log("LoadScreen", "Init Time: " + (TimeUtils.millis() - startMillis));
			((PuzzleGame) game).showScreen(ScreenId.MainMenuScreen, null);
		}
	}

	@Override
	public final void dispose() {
		super.dispose();
		if(loadingTexture != null)
			loadingTexture.dispose();
		if(logoTexture != null)
			logoTexture.dispose();
	}
}
