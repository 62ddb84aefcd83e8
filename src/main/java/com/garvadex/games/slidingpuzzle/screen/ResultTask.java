/*
 * Shows the solved summary one second after SolvedListener fires. It reads the time and move count
 * from the screen, shows the ad and adds a MenuPanel whose two actions both save the score. It
 * then schedules InterstitialTask.
 */
package com.garvadex.games.slidingpuzzle.screen;

import com.badlogic.gdx.utils.Timer;
import com.garvadex.games.board.MenuPanel;
import com.garvadex.games.slidingpuzzle.PuzzleGame;

final class ResultTask extends Timer.Task {
	final SolvedListener parent;
	
	ResultTask(SolvedListener parent) {
	    this.parent = parent;
    }

	@Override
    public final void run() {
		PlayScreen screen = parent.screen;		

		int elapsedSeconds = screen.stopwatch.getElapsedSeconds();
		// For example, 125 seconds gives 2 and 5, shown as 2:5 because seconds are not
		// zero-padded.
		int minute = elapsedSeconds/60;
		int second = elapsedSeconds%60;
		
		((PuzzleGame) screen.game).setAdVisible(true);
		// The time, step and size entries are joined with '#' characters.
		MenuPanel solvedPanel = new MenuPanel("Time: "+minute+":"+second+"#"
											+"Step: "+screen.board.getMoveCount()+"#"
											+"Size: "+screen.board.getGridSize()
											+"x"+screen.board.getGridSize());
		solvedPanel.primaryAction = new SaveAndSelectWorldCallback(screen);
		solvedPanel.secondaryAction = new SaveAndHighScoreCallback(screen);
		
		screen.addActor(solvedPanel);
		Timer.schedule(new InterstitialTask(screen), 0.3F);
    }
}
