/*
 * Settings widget made of a gear icon over a background, plus a row of music, sound and vibration
 * toggles that starts at scale zero. The constructor reads each toggle's state from the stored
 * preferences and pushes it into the matching audio or vibration setting, so saved choices take
 * effect when the menu is built. Each toggle and the icon get their own click listener. The static
 * expand and collapse methods animate the toggle row's scale between zero and one.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.slidingpuzzle.resources.Assets;

public  final class ExpandableMenu extends Group {
    /**
     * Starts false and is not changed in this class; expand and collapse do not touch it, so their
     * caller has to keep it in step.
     */
    boolean expanded;
    Image icon;
    Table buttonTable;
    ScaleButton musicButton;
    ScaleButton soundButton;
    ScaleButton vibrateButton
            ;
    public ExpandableMenu() {
        // The menu takes the exact pixel size of the setting button background region, which also
        // sizes the icon group.
        this.setSize(Assets.settingButtonBg.getRegionWidth(),Assets.settingButtonBg.getRegionHeight());
        this.expanded = false;
        Image background = new Image(new TextureRegionDrawable(Assets.settingButtonBg));
        Group iconGroup = new Group();
        iconGroup.setSize(this.getWidth(),this.getHeight());
        iconGroup.addActor(background);
        this.icon = new Image(new TextureRegionDrawable(Assets.gear));
        // Centring the origin makes any scale or rotation on the gear happen about its middle
        // rather than its corner.
        this.icon.setOrigin(this.icon.getWidth() / 2.0F, this.icon.getHeight() / 2.0F);
        // Centres the gear in the menu; for example, a 100-wide menu and a 40-wide gear give x =
        // 50 - 20 = 30.
        this.icon.setPosition(this.getWidth() / 2.0F - this.icon.getWidth() / 2.0F, this.getHeight() / 2.0F - this.icon.getHeight() / 2.0F);
        iconGroup.addActor(this.icon);

        this.musicButton = new ScaleButton(Assets.settingSmallButtonBg, Assets.music,Assets.delete);
        // Setting the button from preferences first and then feeding the button's state to the
        // music manager keeps the playing state and the saved choice in agreement from the start.
        this.musicButton.setSelected(GameContext.getInstance().getPreferences().isMusicEnabled());
        GameContext.getInstance().getMusicManager().setEnabled(this.musicButton.getSelected());
        this.musicButton.addListener(new MenuMusicToggleListener(this));


        this.soundButton = new ScaleButton(Assets.settingSmallButtonBg, Assets.sound,Assets.delete);
        this.soundButton.setSelected(GameContext.getInstance().getPreferences().isSoundEnabled());
        GameContext.getInstance().getSounds().setEnabled(this.soundButton.getSelected());
        this.soundButton.addListener(new MenuSoundToggleListener(this));



        this.vibrateButton = new ScaleButton(Assets.settingSmallButtonBg, Assets.vibration,Assets.delete);
        this.vibrateButton.setSelected(GameContext.getInstance().getPreferences().isVibrateEnabled());
        // Vibration has no manager, so the saved choice goes straight into the shared game
        // context.
        GameContext.getInstance().setVibrateEnabled(this.vibrateButton.getSelected());
        this.vibrateButton.addListener(new MenuVibrateToggleListener(this));
        this.buttonTable = new Table();
        // Transform must be on for the table's scale to affect how its children are drawn; without
        // it the scale animations would have no visible effect.
        this.buttonTable.setTransform(true);
        this.buttonTable.setFillParent(true);
        this.buttonTable.add(this.musicButton);
        this.buttonTable.add(this.soundButton).pad(0.0F, 5.0F, 0.0F, 5.0F);
        this.buttonTable.add(this.vibrateButton);
        // Shifts the row right of the gear by its preferred width divided by 1.3.
        this.buttonTable.setPosition(this.buttonTable.getPrefWidth() / 1.3F, 0.0F);

        // A negative x origin puts the scaling pivot left of the table's own position, so the row
        // grows out from the gear side and shrinks back toward it.
        this.buttonTable.setOrigin(-this.buttonTable.getPrefWidth() / 2.0F, this.buttonTable.getPrefHeight() / 2.0F);
        // Starting at scale zero hides the toggles until expand runs.
        this.buttonTable.setScale(0.0F);
        this.addActor(this.buttonTable);
        // Added after the toggle table, so the gear is drawn on top of it and receives touches
        // first where they overlap.
        this.addActor(iconGroup);
        iconGroup.addListener(new ExpandListener(this));
    }

    // Scales the option buttons up to full size.
    static void expand(ExpandableMenu menu) {
        // Scales the row to full size over 0.3 seconds.
        menu.buttonTable.addAction(Actions.parallel(Actions.scaleTo(1.0F, 1.0F, 0.3F)));
    }

    // Scales the option buttons down until they are hidden.
    static void collapse(ExpandableMenu menu) {
        // Scales the row down to zero over 0.3 seconds, hiding the toggles.
        menu.buttonTable.addAction(Actions.parallel(Actions.scaleTo(0.0F, 0.0F, 0.3F)));
    }
}
