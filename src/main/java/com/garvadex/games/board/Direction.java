/*
 * Slide directions a drag can take; NONE marks a cell that cannot move.
 */
package com.garvadex.games.board;

enum Direction {
    TOP, LEFT, BOTTOM, RIGHT, NONE
}
