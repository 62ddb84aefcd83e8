/*
 * Draws a row of options that each swap between a normal and a selected image. addOption only
 * records the two centred images and attaches a click listener, and neither becomes a child until
 * select runs. select then shows the selected image for the chosen position and the normal image
 * for every other. All options share the vertical centre offsetY.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.List;

public final class RadioButtonGroup extends Group {
    private List normalImages;
    private List selectedImages;
    int offsetX;
    int offsetY;
    int selectedIndex;
    String tag;

    public RadioButtonGroup() {
        this.tag = "RadioButton";
        this.normalImages = new ArrayList();
        this.selectedImages = new ArrayList();
        this.offsetX = 0;
        this.offsetY = 690;
        this.selectedIndex = -1;
    }

    public final void addOption(TextureRegion normalRegion, TextureRegion selectedRegion, int x, int n) {
        Image normalImage = new Image(new TextureRegionDrawable(normalRegion));
        // Centres the image on (offsetX + x, offsetY) by subtracting half its size; a 60x40 region
        // with x 100 lands at (70, 670).
        normalImage.setPosition(this.offsetX + x - normalImage.getWidth() / 2.0f, this.offsetY + 0 - normalImage.getHeight() / 2.0f);
        this.normalImages.add(normalImage);
        Image selectedImage = new Image(new TextureRegionDrawable(selectedRegion));
        selectedImage.setPosition(this.offsetX + x - selectedImage.getWidth() / 2.0f, this.offsetY + 0 - selectedImage.getHeight() / 2.0f);
        this.selectedImages.add(selectedImage);
        // The listener sits only on the normal image and calls select(n), so n must equal this
        // option's position in insertion order for the click to pick it; the selected image takes
        // no clicks.
        normalImage.addListener(new RadioClickListener(this, n));
    }

    public final void select(int n) {
        // Reselecting the current index does nothing, so select(-1) before any choice is a no-op.
        if (this.selectedIndex != n) {
            this.selectedIndex = n;
            for (int i = 0; i < this.normalImages.size(); ++i) {
                if (i == n) {
                    this.removeActor((Actor) this.normalImages.get(i));
                    this.addActor((Actor) this.selectedImages.get(i));
                } else {
                    this.addActor((Actor) this.normalImages.get(i));
                    this.removeActor((Actor) this.selectedImages.get(i));
                }
            }
        }
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }
}
