/*
 * Builds a 300-unit card from four 150-unit quadrants. Each front image is covered by its own back
 * image cut from one shared region, and a full-size image starts hidden above them all. Positions
 * use y-up coordinates, so the bottom cells sit at y 0 and the top cells at y 150. Flipping only
 * shows or hides the full-size image; the quadrant backs are never hidden here.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class QuadCard extends FlipCard {
    Image topLeftFront;
    Image topRightFront;
    Image bottomLeftFront;
    Image bottomRightFront;
    Image topLeftBack;
    Image topRightBack;
    Image bottomLeftBack;
    Image bottomRightBack;
    Image bigImage;
    int value;

    /**
     * Parameters run bottom-left, top-left, bottom-right, top-right; the fronts may be null and
     * are then left out.
     */
    public QuadCard(Image bottomLeftFront, Image topLeftFront, Image bottomRightFront, Image topRightFront, TextureRegion backRegion, Image bigImage, int value) {
        this.bottomLeftFront = bottomLeftFront;
        this.topLeftFront = topLeftFront;
        this.bottomRightFront = bottomRightFront;
        this.topRightFront = topRightFront;
        // The four backs are always new images, so their null checks below always pass.
        this.bottomLeftBack = new Image(backRegion);
        this.topLeftBack = new Image(backRegion);
        this.bottomRightBack = new Image(backRegion);
        this.topRightBack = new Image(backRegion);
        this.bigImage = bigImage;
        this.value = value;
        // Each back is added right after its front at the same spot, so it draws over that front.
        if (this.bottomLeftFront != null) {
            this.bottomLeftFront.setSize(150.0f, 150.0f);
            this.bottomLeftFront.setPosition(0.0f, 0.0f);
            this.addActor(this.bottomLeftFront);
        }
        if (this.bottomLeftBack != null) {
            this.bottomLeftBack.setSize(150.0f, 150.0f);
            this.bottomLeftBack.setPosition(0.0f, 0.0f);
            this.addActor(this.bottomLeftBack);
        }
        if (this.topLeftFront != null) {
            this.topLeftFront.setSize(150.0f, 150.0f);
            this.topLeftFront.setPosition(0.0f, 150.0f);
            this.addActor(this.topLeftFront);
        }
        if (this.topLeftBack != null) {
            this.topLeftBack.setSize(150.0f, 150.0f);
            this.topLeftBack.setPosition(0.0f, 150.0f);
            this.addActor(this.topLeftBack);
        }
        if (this.bottomRightFront != null) {
            this.bottomRightFront.setSize(150.0f, 150.0f);
            this.bottomRightFront.setPosition(150.0f, 0.0f);
            this.addActor(this.bottomRightFront);
        }
        if (this.bottomRightBack != null) {
            this.bottomRightBack.setSize(150.0f, 150.0f);
            this.bottomRightBack.setPosition(150.0f, 0.0f);
            this.addActor(this.bottomRightBack);
        }
        if (this.topRightFront != null) {
            this.topRightFront.setSize(150.0f, 150.0f);
            this.topRightFront.setPosition(150.0f, 150.0f);
            this.addActor(this.topRightFront);
        }
        if (this.topRightBack != null) {
            this.topRightBack.setSize(150.0f, 150.0f);
            this.topRightBack.setPosition(150.0f, 150.0f);
            this.addActor(this.topRightBack);
        }
        // bigImage is sized but not positioned, so it keeps its existing position; added last, it
        // covers every quadrant when shown.
        if (this.bigImage != null) {
            this.bigImage.setSize(300.0f, 300.0f);
            this.addActor(this.bigImage);
            this.bigImage.setVisible(false);
        }
    }

    /**
     * Replaces the parent's version, which would use the inherited images that stay null here;
     * passing false uncovers the quadrant backs again.
     */
    @Override
    public final void setFlipped(boolean flipped) {
        this.bigImage.setVisible(flipped);
    }
}
