/*
 * Main menu: starts the main music track and builds the background, the animated logo, the rating
 * button, an expandable menu and a table holding the play and score buttons. Each click goes to a
 * small listener class that holds this screen and calls back into the game to switch screens. The
 * back key asks the game for a promo, and QuitDialogCallback then either shows quitDialog or
 * exits. quitDialog is package-visible so those callbacks can show and dismiss it.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvadex.games.board.ExpandableMenu;
import com.garvadex.games.board.ScaleButton;
import com.garvadex.games.board.DialogPanel;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.manager.MusicTrack;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.resources.Assets;

public final class MainMenuScreen extends BaseScreen {

	private Table buttonTable;
	private Image logoImage;
	private Image background;
	private ScaleButton ratingButton;
	private ExpandableMenu menu;
	/**
	 * Its primaryAction runs the quit flow in QuitResultCallback, and its secondaryAction
	 * dismisses the dialog.
	 */
	DialogPanel quitDialog;

	public MainMenuScreen(PuzzleGame game) {
		super(game);

		GameContext.getInstance().getMusicManager().play(MusicTrack.MAIN);
		GameContext.getInstance().getMusicManager().setEnabled(true);
		// Setup background image
		background = new Image(new TextureRegionDrawable(Assets.mainMenuBg));
		background.setSize(480, 800);

		// Setup Rating button
		ratingButton = new ScaleButton(Assets.rating, null, null);
		// Starts just past the right edge of the 480-wide layout, then after 0.5 seconds slides to
		// x = 380.
		ratingButton.setPosition(480 + ratingButton.getWidth(), 80);
		ratingButton.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveTo(380, 80, 0.3f)));
		ratingButton.addListener(new RatingClickListener(this));

		// Setup game logo
		logoImage = new Image(new TextureRegionDrawable(Assets.slidePuzzle));
		logoImage.setPosition(36, 800);
		logoImage.setOrigin(logoImage.getWidth() / 2, logoImage.getHeight() / 2);
		// Drops from y = 800 to 600 and bounces 20 up and back. Then, every 5 seconds, it jumps
		// 100 and makes smaller 50, 25 and 10 bounces. Each pair nets zero, so the logo always
		// settles back at y = 600.
		logoImage.addAction(Actions.sequence(
				Actions.moveTo(36, 600, 0.3f), 
				Actions.moveBy(0, 20, 0.1f), 
				Actions.moveBy(0, -20, 0.2f), 
				Actions.forever(Actions.sequence(
						Actions.delay(5),
						Actions.moveBy(0, 100, 0.7f),
						Actions.moveBy(0, -100, 0.2f),
						Actions.moveBy(0, 50, 0.1f),
						Actions.moveBy(0, -50, 0.1f),
						Actions.moveBy(0, 25, 0.1f),
						Actions.moveBy(0, -25, 0.1f),
						Actions.moveBy(0, 10, 0.1f),
						Actions.moveBy(0, -10, 0.1f)
						))
				));

		menu = new ExpandableMenu();
		// Hidden left of the screen by its own width, then slides in to x = 30 at the same moment
		// as the rating button.
		menu.setPosition(-menu.getWidth(), 80);
		menu.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveTo(30, 80, 0.3f)));

		// Setup buttons - Play
		addActor(background);
		addActor(ratingButton);

		ScaleButton playBtn = new ScaleButton(Assets.buttonBg, Assets.play, null);
		playBtn.addListener(new SelectWorldClickListener(this));

		// Setup high score button
		ScaleButton highscoreBtn = new ScaleButton(Assets.buttonBg, Assets.score2, null);
		highscoreBtn.addListener(new HighScoreClickListener(this));

		// Setup a table for menu buttons
		buttonTable = new Table();
		buttonTable.setFillParent(true);
		buttonTable.padTop(100);
		buttonTable.add(playBtn);
		buttonTable.row().pad(30, 0, 30, 0);
		buttonTable.add(highscoreBtn);

		// Moved down 800 at once so the table starts off screen. The following sequence moves it
		// up 830 and back 30, a net 800 with a small overshoot.
		buttonTable.addAction(Actions.moveBy(0, -800));
		buttonTable.addAction(Actions.sequence(Actions.delay(0.2f), Actions.moveBy(0, 830, 0.5f),
				Actions.moveBy(0, -30, 0.1f)));
		addActor(buttonTable);
		// Added after the button table so the logo draws over the buttons.
		addActor(logoImage);
		addActor(menu);

		quitDialog = new DialogPanel(Assets.quitQuestion);
		quitDialog.primaryAction = new QuitResultCallback(this);
		quitDialog.secondaryAction = new DismissDialogCallback(this);
	}

	@Override
	public final void render(float delta) {
		super.render(delta);
	}

	@Override
	public final boolean keyDown(int keycode) {
		// The back key does not open the quit dialog directly; the promo's callback decides from
		// the Boolean it receives.
		if (keycode == Keys.BACK) {
			((PuzzleGame) game).showPromo(new QuitDialogCallback(this)); 
		}
		// Returns false, so the key event is never reported as handled.
		return false;
	}
}
