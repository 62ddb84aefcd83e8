/*
 * libGDX root game that moves between screens and forwards platform requests to its
 * PlatformBridge. create disposes the shared GameContext instance, loads assets and opens the load
 * screen, or the reload screen when a picked image was passed in. showScreen disposes the screen
 * recorded in GameContext, builds the next one from its id, sets banner visibility and records the
 * new screen for the next switch.
 */
package com.garvadex.games.slidingpuzzle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garvadex.games.manager.GameContext;
import com.garvadex.games.slidingpuzzle.screen.BaseScreen;
import com.garvadex.games.slidingpuzzle.screen.HighScoreScreen;
import com.garvadex.games.slidingpuzzle.screen.LoadScreen;
import com.garvadex.games.slidingpuzzle.screen.MainMenuScreen;
import com.garvadex.games.slidingpuzzle.screen.PlayScreen;
import com.garvadex.games.slidingpuzzle.screen.PreviewScreen;
import com.garvadex.games.slidingpuzzle.screen.QuestionScreen;
import com.garvadex.games.slidingpuzzle.screen.ReloadScreen;
import com.garvadex.games.slidingpuzzle.screen.ScreenId;
import com.garvadex.games.slidingpuzzle.screen.SelectWorldScreen;

import java.io.ByteArrayOutputStream;

public final class PuzzleGame extends Game {
   private PlatformBridge platform;
   /**
    * Encoded bytes of a gallery image, or null for a normal start; exposed through getPickedImage.
    */
   private ByteArrayOutputStream pickedImage = null;

   public PuzzleGame(PlatformBridge platform) {
      this.platform = platform;
   }

   public PuzzleGame(PlatformBridge platform, ByteArrayOutputStream pickedImage) {
      this.platform = platform;
      this.pickedImage = pickedImage;
   }

   public final ByteArrayOutputStream getPickedImage() {
      return pickedImage;
   }

   @Override
   public final void create() {
      GameContext.disposeInstance();
      GameContext.getInstance().getAssets().loadAssets();
      if (pickedImage == null) {
         showScreen(ScreenId.LoadScreen, null);
      } else {
         showScreen(ScreenId.ReloadScreen, null);
      }
   }

   public final void showScreen(ScreenId screenId, Object params) {
      // libGDX's setScreen only hides the old screen, so it is disposed here explicitly.
      if (GameContext.getInstance().getScreen() != null) {
         GameContext.getInstance().getScreen().dispose();
      }

      // Ids and classes differ: SelectImageScreen opens QuestionScreen and SelectSizeScreen opens
      // PreviewScreen. The banner shows on menu screens and is hidden while loading, choosing or
      // playing.
      switch (screenId) {
         // params reaches only the play, question and preview screens; the others are built
         // without it.
         case LoadScreen:
            setScreen(new LoadScreen(this));
            platform.setAdVisible(false);
            break;

         case ReloadScreen:
            setScreen(new ReloadScreen(this));
            platform.setAdVisible(true);
            break;

         case MainMenuScreen:
            setScreen(new MainMenuScreen(this));
            platform.setAdVisible(true);
            break;

         case PlayScreen:
            setScreen(new PlayScreen(this, params));
            platform.setAdVisible(false);
            break;

         case HighScoreScreen:
            setScreen(new HighScoreScreen(this));
            platform.setAdVisible(true);
            break;

         case SelectWorldScreen:
            setScreen(new SelectWorldScreen(this));
            platform.setAdVisible(true);
            break;

         case SelectImageScreen:
            setScreen(new QuestionScreen(this, params));
            platform.setAdVisible(false);
            break;

         case SelectSizeScreen:
            setScreen(new PreviewScreen(this, params));
            platform.setAdVisible(false);
            break;
      }
      // Records the new screen so the next showScreen can dispose it; the cast needs every screen
      // to extend BaseScreen.
      GameContext.getInstance().setScreen((BaseScreen) this.getScreen());
   }

   @Override
   public final void dispose() {
      // The shared context goes first; super.dispose then hides the current screen.
      GameContext.disposeInstance();
      super.dispose();
   }

   @Override
   public final void resume() {
      super.resume();
   }

   /**
    * The image comes back through MainActivity.onActivityResult, which replaces this game with a
    * new one holding the picked bytes.
    */
   public final void pickImage() {
      platform.pickImage();
   }

   public final void openMarketPage() {
      platform.openMarketPage();
   }

   /**
    * Takes a prepared texture region and grid size instead of a params object, but hides the
    * banner and records the screen as showScreen does.
    */
   public final void showPlayScreen(TextureRegion region, int gridSize) {
      setScreen(new PlayScreen(this, region, gridSize));
      platform.setAdVisible(false);
      GameContext.getInstance().setScreen((BaseScreen) this.getScreen());
   }

   final public void setAdVisible(boolean visible) {
      platform.setAdVisible(visible);
   }

   /**
    * The callback receives null once the ad closes or fails to load.
    */
   final public void showInterstitial(ResultCallback callback) {
      platform.showInterstitial(callback);
   }

   /**
    * The callback receives true after a dialog button press, or false when no dialog opens.
    */
   public final void showPromo(ResultCallback callback) {
      platform.showPromo(callback);
   }
}
