/*
 * Pause-style dialog that dims the screen and shows a frame holding the music, sound and vibration
 * toggles, a resume button and a main-menu button. Each button gets a listener that holds this
 * dialog and reaches its toggle fields or its screen callback through it. The hide method and the
 * main-menu listener play the same rise-and-fade exit before the dialog detaches itself.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.slidingpuzzle.ResultCallback;
import com.garvadex.games.slidingpuzzle.resources.Assets;

public  final class OptionsDialog extends Group{




    ScaleButton musicButton;
    ScaleButton soundButton;
    ScaleButton vibrateButton;
    private ScaleButton closeButton;
    private ScaleButton mainMenuButton;
    /**
     * Must be set before resume is clicked, because the close listener calls onResult on it.
     */
    public ResultCallback screen;
    public OptionsDialog() {
        // Sets the dialog's logical size of 360 by 260, which the frame image copies.
        setSize(360,260);
        Image blackBackground=new Image(Assets.blackBackground);
        // The 480 by 900 dimmer, shifted down by 50, reaches well past the frame; a constant alpha
        // of 0.7 lets the game show through darkened.
        blackBackground.setSize(480,900);
        blackBackground.setY(-50);
        blackBackground.addAction(Actions.alpha(0.7F));
        addActor(blackBackground);
        Image background=new Image(Assets.matrixFrame);
        background.setSize(getWidth(),getHeight());
        // With a width of 360, the frame spans x 60 to 420, which centres it in a 480-wide area.
        background.setPosition(60,270);
        addActor(background);
        this.musicButton = new ScaleButton(Assets.settingSmallButtonBg, Assets.music,Assets.delete);
        // Unlike the expandable menu, these toggles only show the saved state and do not push it
        // into the audio managers.
        this.musicButton.setSelected(GameContext.getInstance().getPreferences().isMusicEnabled());
        this.musicButton.addListener(new OptionsMusicToggleListener(this));

        this.soundButton = new ScaleButton(Assets.settingSmallButtonBg, Assets.sound,Assets.delete);
        this.soundButton.setSelected(GameContext.getInstance().getPreferences().isSoundEnabled());
        this.soundButton.addListener(new OptionsSoundToggleListener(this));


        this.vibrateButton = new ScaleButton(Assets.settingSmallButtonBg, Assets.vibration,Assets.delete);
        this.vibrateButton.setSelected(GameContext.getInstance().getPreferences().isVibrateEnabled());
        this.vibrateButton.addListener(new OptionsVibrateToggleListener(this));

        closeButton=new ScaleButton(Assets.mediumButton, Assets.resume, null);
        closeButton.addListener(new CloseListener(this));

        mainMenuButton=new ScaleButton(Assets.mediumButton, Assets.toMenu, null);
        mainMenuButton.addListener(new MainMenuListener(this));

        Table contentTable=new Table();
        contentTable.add(musicButton);
        contentTable.add(soundButton);
        contentTable.add(vibrateButton);
        contentTable.row();
        // The wider buttons span all three toggle columns so each sits alone on its own row.
        contentTable.add(closeButton).colspan(3).spaceTop(15);
        contentTable.row();
        contentTable.add(mainMenuButton).colspan(3).spaceTop(5);
        // The table is placed at the frame's centre, (60 + 180, 270 + 130) = (240, 400).
        float x = background.getX() + background.getWidth() / 2f;
        float y = background.getY() + background.getHeight() / 2f;
        contentTable.setPosition(x,y);

        addActor(contentTable);
    }


    /**
     * Re-reads all three saved flags so the toggles match preferences that were changed elsewhere
     * before the dialog is shown again.
     */
    public final void refreshToggles() {
        this.musicButton.setSelected(GameContext.getInstance().getPreferences().isMusicEnabled());
        this.soundButton.setSelected(GameContext.getInstance().getPreferences().isSoundEnabled());
        this.vibrateButton.setSelected(GameContext.getInstance().getPreferences().isVibrateEnabled());
    }

    /**
     * The fade leaves the dialog's alpha at zero and the final move restores its y. Anything that
     * shows it again has to reset the alpha, but not the position.
     */
    public final void hide() {
        this.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.moveBy(0.0F, 20.0F, 0.3F),
                        Actions.fadeOut(0.3F)
                ),
                Actions.moveBy(0.0F, -20.0F),
                new RemoveActorAction(this))
        );
    }

}
