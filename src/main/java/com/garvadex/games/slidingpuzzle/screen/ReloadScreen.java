package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.slidingpuzzle.PuzzleGame;

/**
 * Waits for the assets, then rebuilds a texture from the saved image bytes and moves on to size
 * selection.
 */
public final class ReloadScreen extends BaseScreen {
	
	public ReloadScreen(PuzzleGame game){
		super(game);
	}
	
	@Override
	public final void render(float deltaTime) {
		Gdx.gl.glClearColor(0.79f, 0.89f, 0.94f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		super.render(deltaTime);

		// Once the assets are loaded, turn the saved image into a texture and go on to size selection.
		if (GameContext.getInstance().getAssets().getManager().update()){
			GameContext.getInstance().getAssets().extractRegions();
			// With no picked image, nothing switches screens and this screen keeps polling.
			if(((PuzzleGame) game).getPickedImage()!=null){
				// The saved bytes are decoded as an encoded image file, over their full length.
				Pixmap pixmap = new Pixmap(((PuzzleGame) game).getPickedImage().toByteArray(), 0, ((PuzzleGame) game).getPickedImage().size());
				Texture texture = new Texture(pixmap);
				// The texture has already been built from the pixmap, so the pixmap can be freed.
				// The texture is handed on to SelectSizeScreen.
				pixmap.dispose();
				((PuzzleGame) game).showScreen(ScreenId.SelectSizeScreen, texture);
			}
			
		}
	}

	@Override
	public final void dispose() {
		super.dispose();
	}
}
