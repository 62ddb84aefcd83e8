/*
 * Builds a screen with a background, header, centred title image, a four-option radio group with
 * option 1 preselected, and a 480 by 640 scrolling grid of question cards. Card images are loaded
 * from a folder named by userData. Each card gets a touch listener that receives the screen, the
 * card, userData and a one-based number. The back key returns to the world selection screen, and
 * dispose releases the grid and the textures this screen created.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvadex.games.board.CardScrollPane;
import com.garvadex.games.board.FlipCard;
import com.garvadex.games.board.RadioButtonGroup;
import com.garvadex.games.slidingpuzzle.PuzzleGame;
import com.garvadex.games.slidingpuzzle.resources.Assets;

import java.util.ArrayList;
import java.util.List;

public final class QuestionScreen extends BaseScreen {
	/**
	 * Must stay even, because the pairing loop reads cards i and i + 1.
	 */
	private static int questionCount = 10;
	private Image background;
	private Image header;
	private Image titleImage;
	RadioButtonGroup choiceGroup;
	CardScrollPane cardGrid;
	Texture[] questionTextures;
	float touchX, touchY;

	public QuestionScreen(PuzzleGame game, Object userData) {
		super(game);

		background = new Image(new TextureRegionDrawable(Assets.mainMenuBg));
		background.setSize(480, 800);

		header = new Image(new TextureRegionDrawable(Assets.title));
		header.setPosition(0, 740);

		titleImage = new Image(new TextureRegionDrawable(Assets.selectImage));
		// Centres the title on the 480-wide layout: x = 240 - width / 2.
		titleImage.setPosition(240 - titleImage.getWidth() / 2, 750);

		choiceGroup = new RadioButtonGroup();
		choiceGroup.addOption(Assets.size3x3, Assets.size3x3Selected, 60, 0);
		choiceGroup.addOption(Assets.size4x4, Assets.size4x4Selected, 180, 1);
		choiceGroup.addOption(Assets.size5x5, Assets.size5x5Selected, 300, 2);
		choiceGroup.addOption(Assets.size6x6, Assets.size6x6Selected, 420, 3);
		choiceGroup.select(1);

		addActor(background);
		addActor(header);
		addActor(titleImage);
		addActor(choiceGroup);

		cardGrid = new CardScrollPane();
		List<FlipCard> cards = new ArrayList<FlipCard>();

		questionTextures = new Texture[questionCount];
		for (int i = 0; i < questionCount; i++) {
			// A userData of "x" loads questions/x/1.jpg through questions/x/10.jpg; userData must
			// be a String or the cast throws.
			questionTextures[i] = new Texture(Gdx.files.internal("questions/" + (String) userData
					+ "/" + (i + 1) + ".jpg"));
		}
		for (int i = 0; i < questionCount; i++) {
			FlipCard card = new FlipCard(new Image(questionTextures[i]),
					new Image(Assets.cellEffect), new Image(
							Assets.cellEffectPressed), i, 225);
			// The offset makes card index 0 report number 1.
			card.addListener(new LevelTouchListener(this, card, userData, i + 1));
			cards.add(card);
		}

		// Cards are added to the grid two at a time
		for (int i = 0; i < questionCount; i += 2)
			CardScrollPane.addCardPair(cards.get(i), cards.get(i + 1));
		cardGrid.setWidth(480);
		cardGrid.setHeight(640);
		cardGrid.setPosition(0, 0);

		addActor(cardGrid);

	}

	@Override
	public boolean keyDown(int keycode) {

		if (keycode == Keys.BACK)
			((PuzzleGame) game).showScreen(ScreenId.SelectWorldScreen, null);

		// Returning false leaves the key event unmarked as handled.
		return false;
	}

	@Override
	public void dispose() {
		super.dispose();
		if (cardGrid != null) {
			cardGrid.clear();
			// The card table is cleared through a static call, so its state is not tied to this
			// instance.
			CardScrollPane.clearTable();
		}
		if (questionTextures != null) {
			// Each texture was created in the constructor, so this screen must free all of them.
			for (int i = 0; i < questionCount; i++)
				questionTextures[i].dispose();
		}
	}
}
