package com.garvadex.games.slidingpuzzle.screen;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.garvadex.games.board.PuzzleBoard;
import com.garvadex.games.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Launches MainActivity on the device stand-in and waits for the main menu to settle. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Device device;

    @Before
    public void launch() {
        device = Device.launch();
        screen(MainMenuScreen.class);
        // The menu's buttons slide into place within a second.
        device.waitMs(1000);
    }

    @After
    public void close() {
        device.close();
    }

    /** Waits up to five seconds for a screen of this type. */
    protected <T extends Screen> T screen(Class<T> type) {
        for (int i = 0; i < 50 && !type.isInstance(device.screen()); i++) {
            device.waitMs(100);
        }
        assertTrue("expected " + type.getSimpleName() + " but was " + device.screen(), type.isInstance(device.screen()));
        return type.cast(device.screen());
    }

    protected <T> T game(Callable<T> task) {
        return device.onGameThread(task);
    }

    /** Opens the animal category's first picture at the default 4x4 size, once shuffled. */
    protected PlayScreen openPuzzle() {
        device.tap(240, 420);
        screen(SelectWorldScreen.class);
        device.tap(240, 550);
        screen(QuestionScreen.class);
        device.tap(120, 500);
        PlayScreen play = screen(PlayScreen.class);
        waitUntilReady(play.board);
        return play;
    }

    /** Waits until the board takes drags again (after the shuffle or a slide). */
    protected void waitUntilReady(PuzzleBoard board) {
        for (int i = 0; i < 100 && !board.isPlayable(); i++) {
            device.waitMs(100);
        }
        assertTrue("board never became ready", board.isPlayable());
    }

    /** Centre of a board cell in game coordinates. */
    protected static float[] cell(PuzzleBoard board, int index) {
        int grid = board.getGridSize();
        int size = 480 / grid;
        return new float[] {index % grid * size + size / 2f, (grid - 1 - index / grid) * size + size / 2f};
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            Field field = find(owner.getClass(), name);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void set(Object owner, String name, Object value) {
        try {
            find(owner.getClass(), name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field find(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }

}
