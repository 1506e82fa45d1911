package com.game.BallBlast;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.view.View;

import com.gamebx.jjscmn.mi.StringFog;

public class BackgroundMusic {
    private static BackgroundMusic backgroundMusic = null;
    private static final String TAG = StringFog.decrypt(new byte[]{}, new byte[]{});
    private Context mContext;
    private MediaPlayer mBackgroundMediaPlayer;
    private String mCurrentPath;
    private boolean mIsPaused = true;
    private float mLeftVolume;
    private float mRightVolume;
    private boolean mHasBGM = true;

    private BackgroundMusic(Context context) {
        this.mContext = context;
        initData();
    }

    private MediaPlayer createMediaplayerFromAssets(String path) {
        try {
            AssetManager assetManager = this.mContext.getAssets();
            String[] names = assetManager.list("");
            boolean isExist = false;
            for (String name : names) {
                if (name.equals(path)) {
                    isExist = true;
                }
            }
            if (!isExist) {
                return null;
            }
            AssetFileDescriptor fd = assetManager.openFd(path);
            MediaPlayer newPlayer = new MediaPlayer();
            newPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            newPlayer.prepare();
            newPlayer.setVolume(this.mLeftVolume, this.mRightVolume);
            return newPlayer;
        } catch (Exception e) {
            StringFog.decrypt(new byte[]{}, new byte[]{});
            e.getMessage();
        }
        return null;
    }

    public static BackgroundMusic getInstance(Context context) {
        if (backgroundMusic == null) {
            backgroundMusic = new BackgroundMusic(context);
        }
        return backgroundMusic;
    }

    private void initData() {
        this.mLeftVolume = 0.5f;
        this.mRightVolume = 0.5f;
        this.mBackgroundMediaPlayer = null;
        this.mIsPaused = false;
        this.mCurrentPath = StringFog.decrypt(new byte[]{}, new byte[]{});
        this.mHasBGM = true;
    }

    private static boolean isViewVisible(View view) {
        return view.getParent() != null;
    }

    public void end() {
        MediaPlayer mediaPlayer = this.mBackgroundMediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        initData();
    }

    public float getBackgroundVolume() {
        if (this.mBackgroundMediaPlayer != null) {
            return (this.mLeftVolume + this.mRightVolume) / 2.0f;
        }
        return 0.0f;
    }

    public boolean isBackgroundMusicPlaying() {
        MediaPlayer mediaPlayer = this.mBackgroundMediaPlayer;
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            return false;
        }
        return true;
    }

    public boolean isPaused() {
        return this.mIsPaused;
    }

    public void pauseBackgroundMusic() {
        MediaPlayer mediaPlayer = this.mBackgroundMediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.mBackgroundMediaPlayer.pause();
            this.mIsPaused = true;
        }
    }

    public void play() {
        playBackgroundMusic(StringFog.decrypt(new byte[]{}, new byte[]{}), true);
    }

    public void playBackgroundMusic(String filename, boolean loop) {
        if (filename == null) {
            filename = this.mCurrentPath;
        }
        if (this.mCurrentPath != null && this.mBackgroundMediaPlayer != null) {
            if (!this.mCurrentPath.equals(filename)) {
                this.mBackgroundMediaPlayer.release();
                this.mBackgroundMediaPlayer = createMediaplayerFromAssets(filename);
                this.mCurrentPath = filename;
            }
        } else {
            this.mBackgroundMediaPlayer = createMediaplayerFromAssets(filename);
            this.mCurrentPath = filename;
        }
        MediaPlayer mediaPlayer = this.mBackgroundMediaPlayer;
        if (mediaPlayer == null) {
            this.mHasBGM = false;
            StringFog.decrypt(new byte[]{}, new byte[]{});
        } else {
            mediaPlayer.stop();
            this.mBackgroundMediaPlayer.setLooping(loop);
            try {
                this.mBackgroundMediaPlayer.prepare();
                this.mBackgroundMediaPlayer.seekTo(0);
                this.mBackgroundMediaPlayer.start();
                this.mIsPaused = false;
            } catch (Exception e) {
                StringFog.decrypt(new byte[]{}, new byte[]{});
            }
        }
    }

    public void resumeBackgroundMusic() {
        MediaPlayer mediaPlayer = this.mBackgroundMediaPlayer;
        if (mediaPlayer != null && this.mIsPaused) {
            mediaPlayer.start();
            this.mIsPaused = false;
        }
    }

    public void rewindBackgroundMusic() {
        MediaPlayer mediaPlayer = this.mBackgroundMediaPlayer;
        if (mediaPlayer != null && this.mIsPaused) {
            mediaPlayer.stop();
            try {
                this.mBackgroundMediaPlayer.prepare();
                this.mBackgroundMediaPlayer.seekTo(0);
                this.mBackgroundMediaPlayer.start();
                this.mIsPaused = false;
            } catch (Exception e) {
                StringFog.decrypt(new byte[]{}, new byte[]{});
            }
        }
    }

    public void setBackgroundVolume(float volume) {
        this.mLeftVolume = volume;
        this.mRightVolume = volume;
        MediaPlayer mediaPlayer = this.mBackgroundMediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(this.mLeftVolume, this.mRightVolume);
        }
    }

    public void stopBackgroundMusic() {
        MediaPlayer mediaPlayer = this.mBackgroundMediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            try {
                // prepared again, so resumeBackgroundMusic can start it
                mediaPlayer.prepare();
            } catch (Exception ignored) {
            }
            this.mIsPaused = true;
        }
    }
}
