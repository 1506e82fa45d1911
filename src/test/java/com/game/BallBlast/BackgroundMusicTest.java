/*
 * Drives the game screen through its lifecycle with Robolectric and checks the shared
 * background-music player. It starts playing, pauses and resumes with the screen, keeps a volume
 * that is set on it, starts again on rewind after a stop, and is released when the screen is
 * destroyed.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundMusicTest {
    @Test
    public void musicFollowsTheGameScreenAndRewindsAndSetsItsVolume() {
        // bgm.wav is a test asset (src/test/assets); the game's own file name is a hidden string.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        BackgroundMusic music = BackgroundMusic.getInstance(controller.get());
        // The instance is shared with the activity built above, so end() is called before playing
        // to start from a known state.
        music.end();
        music.playBackgroundMusic("bgm.wav", true);
        assertTrue(music.isBackgroundMusicPlaying());
        // 0.5 is the volume reported right after a fresh play, before any call to
        // setBackgroundVolume.
        assertEquals(0.5f, music.getBackgroundVolume(), 0f);

        controller.pause();
        assertFalse(music.isBackgroundMusicPlaying());
        assertTrue(music.isPaused());
        controller.resume();
        assertTrue(music.isBackgroundMusicPlaying());

        music.setBackgroundVolume(0.2f);
        assertEquals(0.2f, music.getBackgroundVolume(), 0f);
        music.stopBackgroundMusic();
        music.rewindBackgroundMusic();
        assertTrue(music.isBackgroundMusicPlaying());

        // After destroy, playback must have stopped and the reported volume must have dropped to
        // 0, not stayed at the 0.2 set earlier.
        controller.pause().stop().destroy();
        assertFalse(music.isBackgroundMusicPlaying());
        assertEquals(0f, music.getBackgroundVolume(), 0f);
    }
}
