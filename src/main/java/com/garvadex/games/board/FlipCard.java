package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A square card of up to three stacked images; later ones draw on top. The no-arg constructor
 * leaves all three images null.
 */
public class FlipCard extends Group {
    Image frontImage;
    Image backImage;
    Image hiddenImage;
    int id;

    public FlipCard() {
    }
    public FlipCard(Image img, Image img2, Image img3, int n, int n2) {
        this.frontImage = img;
        this.backImage = img2;
        this.hiddenImage = img3;
        this.id = n;
        if (this.frontImage != null) {
            this.frontImage.setSize(n2, n2);
            this.addActor(this.frontImage);
        }
        if (this.backImage != null) {
            this.backImage.setSize(n2, n2);
            this.addActor(this.backImage);
        }
        if (this.hiddenImage != null) {
            this.hiddenImage.setSize(n2, n2);
            this.addActor(this.hiddenImage);
            this.hiddenImage.setVisible(false);
        }
    }

    /**
     * Needs backImage and hiddenImage to be set. frontImage stays visible underneath either way.
     */
    public void setFlipped(boolean b) {
        this.hiddenImage.setVisible(b);
        this.backImage.setVisible(!b);
    }
}
