/*
 * Shows a number as one or two digit images cut from a horizontal strip of ten equal cells, where
 * digit d starts at d times a tenth of the strip width.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class NumberDisplay extends Group {
    private Image tensImage;
    private Image onesImage;

    public NumberDisplay(TextureRegion region, int number, int x, int y) {
        int tens = number / 10;
        int ones = number % 10;
        // Example: a 200-wide strip gives 20-wide cells, so 47 cuts the cells at 80 and 140 and
        // draws them at x and x+20, while 7 or 0 draws one cell at x.
        int digitWidth = region.getRegionWidth() / 10;
        int regionHeight = region.getRegionHeight();
        if (tens > 0) {
            this.tensImage = new Image(new TextureRegion(region, tens * digitWidth, 0, digitWidth, regionHeight));
            this.tensImage.setPosition((float)x, (float)y);
            this.addActor(this.tensImage);

            this.onesImage = new Image(new TextureRegion(region, ones * digitWidth, 0, digitWidth, regionHeight));
            this.onesImage.setPosition((float)(x + digitWidth), (float)y);
            this.addActor(this.onesImage);
            return;
        }

        this.onesImage = new Image(new TextureRegion(region, ones * digitWidth, 0, digitWidth, regionHeight));
        this.onesImage.setPosition((float)x, (float)y);
        this.addActor(this.onesImage);
    }
}
