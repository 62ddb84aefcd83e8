/*
 * Exercises the managers inside the launched app. HighScores and GamePreferences are read back
 * through fresh instances to show that they persist. The music and sound switches are checked
 * against whether the theme plays and against the sounds recorded by the audio pool. Calls that
 * touch music run on the game thread through game().
 */
package com.garvadex.games.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.garvadex.games.slidingpuzzle.screen.AppTest;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

import java.util.Arrays;
import java.util.List;

/** High scores, preferences, and the music and sound switches. */
public class ManagerRulesTest extends AppTest {

    @Test
    public void highScoresKeepBestTimeAndFewestStepsApartAndReadThemBack() {
        HighScores scores = game(HighScores::new);
        // The third argument picks a slot: 3 fills the first and 6 the fourth, so 7 and 2 change
        // nothing. Time and steps are kept apart, so slot one holds time 80 and steps 50, which
        // come from different games.
        scores.recordScore(100, 50, 3);
        scores.recordScore(80, 60, 3);
        scores.recordScore(90, 45, 6);
        scores.recordScore(10, 10, 7);
        scores.recordScore(10, 10, 2);
        assertEquals(Arrays.asList(80, 0, 0, 90), scores.getTimes());
        assertEquals(Arrays.asList(50, 0, 0, 45), scores.getSteps());

        // A new instance loads from storage, so matching lists show the scores were saved.
        HighScores reread = game(HighScores::new);
        assertEquals(scores.getTimes(), reread.getTimes());
        assertEquals(scores.getSteps(), reread.getSteps());
    }

    @Test
    public void aCorruptHighScoreFileIsSkipped() {
        HighScores scores = game(() -> {
            // The file is cut off inside an attribute before HighScores reads it, and every slot
            // then reads 0.
            Gdx.files.local("data/high_scores.xml").writeString("<Scores><BestTime time=", false);
            return new HighScores();
        });
        assertEquals(Arrays.asList(0, 0, 0, 0), scores.getTimes());
        assertEquals(Arrays.asList(0, 0, 0, 0), scores.getSteps());
    }

    @Test
    public void preferencesDefaultToOnAndCountPlays() {
        GamePreferences prefs = GameContext.getInstance().getPreferences();
        assertTrue(prefs.isMusicEnabled());
        assertTrue(prefs.isSoundEnabled());
        assertTrue(prefs.isVibrateEnabled());
        assertTrue(prefs.isHintNumberEnabled());
        assertEquals(0, prefs.getPlayCount());
        prefs.incrementPlayCount();
        prefs.incrementPlayCount();
        // A new GamePreferences reads a count of 2, so each increment is stored.
        assertEquals(2, game(() -> new GamePreferences().getPlayCount()).intValue());
    }

    @Test
    public void musicAndSoundFollowTheirSwitches() {
        MusicManager music = GameContext.getInstance().getMusicManager();
        Music theme = GameContext.getInstance().getAssets().getMusic(MusicTrack.MAIN.getPath());
        game(() -> {
            music.setEnabled(false);
            return null;
        });
        assertFalse(theme.isPlaying());
        game(() -> {
            music.play(MusicTrack.MAIN);
            return null;
        });
        // The theme stays silent while music is off, even when play asks for it, and it starts
        // once music is turned back on.
        assertFalse(theme.isPlaying());
        game(() -> {
            music.setEnabled(true);
            return null;
        });
        assertTrue(theme.isPlaying());

        SoundManager sounds = GameContext.getInstance().getSounds();
        // Reflection reaches the Robolectric shadow of the audio sound pool, whose playedSounds
        // list records each sound that is played.
        List<?> played = field(Shadow.extract(field(Gdx.audio, "soundPool")), "playedSounds");
        played.clear();
        sounds.setEnabled(false);
        sounds.play(SoundEffect.CLICK);
        assertEquals(0, played.size());
        sounds.setEnabled(true);
        sounds.play(SoundEffect.SLIDE);
        assertEquals(1, played.size());
    }
}
