/*
 * Builds the puzzle play screen and holds the state its helper classes share. Both constructors
 * run buildLayout, which counts a play and lays out the fixed panels, stopwatch, hint toggle and
 * options button. They then create a PuzzleBoard and wire its shuffle-end and solved callbacks.
 * Listeners and callbacks in this package read and write board, stopwatch, optionsOpen and
 * hintNumberEnabled directly. Opening options pauses the clock and shows an ad, and
 * OptionsCloseCallback undoes both.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvadex.games.board.OptionsDialog;
import com.garvadex.games.board.PuzzleBoard;
import com.garvadex.games.board.ScaleButton;
import com.garvadex.games.board.StopwatchActor;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.model.PlaySettings;
import com.garvadex.games.slidingpuzzle.resources.Assets;

/**
 * Puzzle screen: the board sits under a header, with step and time panels, an options button and a
 * hint-number toggle.
 */
public final class PlayScreen extends BaseScreen {

	/**
	 * Created in buildLayout and freed in dispose.
	 */
	TextureAtlas atlas;

	PuzzleBoard board;
	/**
	 * Set only by the PlaySettings constructor; dispose frees it when present.
	 */
	Texture questionTexture;

	/**
	 * Guards against stacking a second options dialog. showOptions sets it and
	 * OptionsCloseCallback clears it.
	 */
	boolean optionsOpen = false;
	boolean hintNumberEnabled;
	String questionName;

	Image background;
	Image header;
	Image title;

	StopwatchActor stopwatch;

	Image topLeftPanel, bottomLeftPanel, bottomRightPanel, topRightPanel;
	ScaleButton toggleButton, optionsButton;

	public PlayScreen(PuzzleGame game, TextureRegion region, int gridSize) {
		super(game);

		buildLayout();

		// bindBoardListeners has to follow board creation because it writes into the new board.
		board = new PuzzleBoard(region, Assets.cellEffect, gridSize);
		bindBoardListeners();

		addActor(board);

		// The preference is read once here; ToggleHintNumberListener keeps hintNumberEnabled and the
		// preference in step afterwards.
		hintNumberEnabled = GameContext.getInstance().getPreferences().isHintNumberEnabled();
		board.setNumbersVisible(hintNumberEnabled);
	}

	/**
	 * data is cast to PlaySettings. When data is null, only the layout is built and board stays
	 * null.
	 */
	public PlayScreen(PuzzleGame game, Object data) {
		super(game);
		buildLayout();
		if (data != null) {
			PlaySettings playSettings = (PlaySettings) data;
			questionName = playSettings.getName();

			// Path is questions/<name>/<number>.jpg; for example, name forest and number 3 give
			// questions/forest/3.jpg.
			questionTexture = new Texture(Gdx.files.internal("questions/" + playSettings.getName() + "/"
					+ String.valueOf(playSettings.getNumber()) + ".jpg"));
			TextureRegion region = new TextureRegion(questionTexture);

			board = new PuzzleBoard(region, Assets.cellEffect, playSettings.getGridSize());
			bindBoardListeners();

			addActor(board);

			hintNumberEnabled = GameContext.getInstance().getPreferences().isHintNumberEnabled();
			board.setNumbersVisible(hintNumberEnabled);
		}
	}

	private void bindBoardListeners() {
		board.shuffleEndListener = new RestartStopwatchListener(this);
		board.solvedListener = new SolvedListener(this);
	}

	private void buildLayout() {
		// Every screen built, through either constructor, adds one to the play count that
		// InterstitialTask compares with 2.
		GameContext.getInstance().getPreferences().incrementPlayCount();
		
		background = new Image(new TextureRegionDrawable(Assets.mainMenuBg));
		background.setSize(480, 800);

		//- LAYOUTS
		// Header panel
		header = new Image(new TextureRegionDrawable(Assets.title));
		header.setPosition(0, 740);

		// Square Panels
		atlas = new TextureAtlas("images/main.pack");
		NinePatch button_bg = atlas.createPatch("button_bg");
		topLeftPanel = new Image(button_bg);
		// Panels sit in two rows, y = 610 and y = 500, each 90 high. The 150-wide left panels hold
		// the step and clock icons, and the 80-wide right panels hold the buttons.
		topLeftPanel.setPosition(5, 610);
		topLeftPanel.setSize(150, 90);

		bottomLeftPanel = new Image(button_bg);
		bottomLeftPanel.setPosition(5, 500);
		bottomLeftPanel.setSize(150, 90);

		bottomRightPanel = new Image(button_bg);
		bottomRightPanel.setPosition(160, 500);
		bottomRightPanel.setSize(80, 90);

		topRightPanel = new Image(button_bg);
		topRightPanel.setPosition(160, 610);
		topRightPanel.setSize(80, 90);

		//- CONTENTS
		// Stopwatch
		stopwatch = new StopwatchActor();

		// Step Icon
		Image stepIcon = new Image(Assets.step);
		// Centred vertically in the top-left panel at 610 + 45 minus half the icon height.
		stepIcon.setPosition(20, 610 + topLeftPanel.getHeight() / 2 - stepIcon.getHeight() / 2);

		// Clock Icon
		Image clockIcon = new Image(Assets.clock);
		clockIcon.setPosition(20, 500 + bottomLeftPanel.getHeight() / 2 - clockIcon.getHeight() / 2);

		// Title
		title = new Image(new TextureRegionDrawable(Assets.title));
		// Centred on x = 240, half of the 480-wide layout.
		title.setPosition(240 - title.getWidth() / 2, 750);

		// Hint number ToggleButton
		toggleButton = new ScaleButton(Assets.hintNumber, null, null);
		// Centred at (200, 545), the middle of the bottom-right panel: x = 160 + 80/2 and y = 500
		// + 90/2.
		toggleButton.setPosition(200 - toggleButton.getWidth() / 2, 545 - toggleButton.getHeight() / 2);
		toggleButton.addListener(new ToggleHintNumberListener(this));

		// Options button
		optionsButton = new ScaleButton(Assets.pauseButton, null, null);
		// Centred at (200, 655), the middle of the top-right panel: y = 610 + 90/2.
		optionsButton.setPosition(200 - optionsButton.getWidth() / 2, 655 - optionsButton.getHeight() / 2);
		optionsButton.addListener(new OptionsClickListener(this));

		// Add order is draw order: the background first, then the header and panels, with buttons,
		// icons and stopwatch on top.
		addActor(background);
		addActor(header);
		addActor(title);
		addActor(topLeftPanel);
		addActor(bottomLeftPanel);
		addActor(bottomRightPanel);
		addActor(topRightPanel);
		addActor(toggleButton);
		addActor(optionsButton);
		addActor(stepIcon);
		addActor(clockIcon);
		addActor(stopwatch);
	}
	
	@Override
	public final void render(float delta) {
		// The clear runs before the color is set, so each frame is cleared with the color set in
		// the frame before.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0.79f, 0.89f, 0.94f, 1);
		super.render(delta);
	}

	final void showOptions() {
		// Set first, so a later click or back press does not open another dialog.
		optionsOpen = true;
		((PuzzleGame) game).setAdVisible(true);
		OptionsDialog opt = new OptionsDialog();
		opt.refreshToggles();

		addActor(opt);
		// Fades in over 0.3 seconds while moving 10 up, 20 down and 10 up, so it ends where it
		// started.
		opt.addAction(Actions.sequence(Actions.alpha(0), Actions.parallel(Actions.fadeIn(0.3f),
				Actions.sequence(Actions.moveBy(0, 10, 0.1f), Actions.moveBy(0, -20, 0.1f), Actions.moveBy(0, 10, 0.1f)))));

		// The dialog's screen field holds the close callback, not this screen.
		opt.screen = new OptionsCloseCallback(this);
	}

	@Override
	public final boolean keyDown(int keycode) {
		// Back behaves like the options button: it opens options when they are closed and always
		// pauses the clock.
		if (keycode == Keys.BACK) {
			if (!optionsOpen)
				showOptions();

			stopwatch.pause();
		}
		// Returns false, so the key event is never reported as handled.
		return false;
	}

	@Override
	public final void dispose() {
		super.dispose();
		if (questionTexture != null) {
			questionTexture.dispose();
		}
		if (atlas != null) {
			atlas.dispose();
		}
	}

}
