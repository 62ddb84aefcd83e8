/*
 * Stacks up to three same-sized square images in one group, front first and hidden last, so later
 * ones draw over earlier ones; the hidden image starts invisible, and flipping swaps it with the
 * back image.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class FlipCard extends Group {
    Image frontImage;
    Image backImage;
    Image hiddenImage;
    int id;

    /**
     * Leaves every image null and id at 0; QuadCard builds on this and replaces setFlipped.
     */
    public FlipCard() {
    }
    public FlipCard(Image frontImage, Image backImage, Image hiddenImage, int id, int size) {
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.hiddenImage = hiddenImage;
        this.id = id;
        if (this.frontImage != null) {
            this.frontImage.setSize(size, size);
            this.addActor(this.frontImage);
        }
        if (this.backImage != null) {
            this.backImage.setSize(size, size);
            this.addActor(this.backImage);
        }
        if (this.hiddenImage != null) {
            this.hiddenImage.setSize(size, size);
            this.addActor(this.hiddenImage);
            this.hiddenImage.setVisible(false);
        }
    }

    /**
     * Needs a card built with both a back and a hidden image; the front image stays visible
     * underneath either way.
     */
    public void setFlipped(boolean flipped) {
        this.hiddenImage.setVisible(flipped);
        this.backImage.setVisible(!flipped);
    }
}
