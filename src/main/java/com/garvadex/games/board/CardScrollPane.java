/*
 * Wraps one static Table, shared by every instance, in a scroll pane that scrolls only vertically.
 * Static methods append finished rows to that table: two 225-unit cards, one 300-unit card, or
 * three labels spaced either by top padding or by side padding. The table exists once the class is
 * initialized, before any constructor runs, so rows can be added with or without a pane.
 */
package com.garvadex.games.board;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garvadex.games.slidingpuzzle.resources.Assets;

public final class CardScrollPane extends ScrollPane {
    private static Table table;

    public CardScrollPane() {
        super(table, Assets.skin);
        // An actor has only one parent, so each new pane takes the shared table over; clearing
        // here drops the rows left from earlier use.
        table.clearChildren();
        this.setScrollingDisabled(true, false);
    }

    public static void addCardPair(FlipCard card1, FlipCard card2) {
        table.add(card1).left().width(225.0f).height(225.0f).spaceLeft(10.0f).spaceBottom(10.0f);
        table.add(card2).center().width(225.0f).height(225.0f).spaceLeft(10.0f).spaceBottom(10.0f);
        table.row();
    }

    public static void addCard(FlipCard card) {
        table.add(card).left().width(300.0f).height(300.0f).spaceLeft(90.0f).spaceBottom(20.0f);
        table.row();
    }

    public static void addLabelRow(Label label1, Label label2, Label label3, boolean b) {
        if (b) {
            table.add(label1).center().padTop(15.0f);
            table.add(label2).center().padTop(15.0f);
            table.add(label3).center().padTop(15.0f);
        } else {
            table.add(label1).center().padLeft(20.0f).padRight(20.0f);
            table.add(label2).center().padLeft(20.0f).padRight(20.0f);
            table.add(label3).center().padLeft(20.0f).padRight(20.0f);
        }
        table.row();
    }

    public static void clearTable() {
        table.clear();
    }

    static {
        CardScrollPane.table = new Table();
    }
}
