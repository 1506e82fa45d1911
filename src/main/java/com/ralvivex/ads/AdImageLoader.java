package com.ralvivex.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Sets up and wraps the shared ImageLoader. Instances also serve as disk cache file name
 * generators and bitmap displayers, and as listeners for the ad SDKs.
 */
public class AdImageLoader implements MMFeedAd.FeedAdVideoListener, NativeADMediaListener, IMediationConfigInitListener, FileNameGenerator {

    public static ImageLoader imageLoader;

    public static AdImageLoader instance;

    public static AdImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (AdImageLoader.class) {
                if (instance == null) {
                    instance = new AdImageLoader(context);
                }
            }
        }
        return instance;
    }

    public AdImageLoader(Context context) {
        mode = 0;

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        builder.threadPoolSize(4);
        builder.threadPriority(3);

        builder.denyCacheImageMultipleSizesInMemory();
        builder.memoryCache(new WeakBitmapCache());
        builder.diskCacheSize(52428800);
        AdImageLoader fileNameGenerator = new AdImageLoader(15);
        builder.diskCacheFileNameGenerator(fileNameGenerator);
        QueueProcessingType processingType = QueueProcessingType.LIFO;
        builder.tasksProcessingOrder(processingType);
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        // Cache decoded images both in memory and on disk
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        optionsBuilder.bitmapConfig(bitmapConfig);
        optionsBuilder.decodingOptions(new BitmapFactory.Options());
        builder.defaultDisplayImageOptions(optionsBuilder.build());
        builder.imageDownloader(new BaseImageDownloader(context, 5000, 30000));
        builder.writeDebugLogs();

        // build() fills every option left unset with its default
        ImageLoaderConfiguration config = builder.build();
        ImageLoader v = ImageLoader.getInstance();
        v.init(config);
        imageLoader = ImageLoader.getInstance();
    }

    public static void displayImage(ImageView image, String uri) {
        ImageLoader loader = imageLoader;
        if (loader != null) {
            loader.displayImage(uri, image);
        }
    }

    // shows the image centred inside the view; a failed load leaves the view empty
    public void displayImgCenterInsideWithError(ImageView image, String uri) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        displayImage(image, uri);
    }

    public byte[] digest(byte[] buf) {
        byte[] classRefs = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.update(buf);
            classRefs = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger.logError(e);
        }

        return classRefs;
    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady() {

    }

    @Override
    public void onFailed(int i) {
        System.out.println(AdUtil.xorDecode(new byte[]{},
                new byte[]{}) + i);
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onSuccess() {
        System.out.println(AdUtil.xorDecode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoLoaded(int i) {

    }

    @Override
    public void onVideoError(MMAdError mmAdError) {

    }

    @Override
    public void onProgressUpdate(long l, long l1) {

    }

    @Override
    public void onVideoError(AdError adError) {

    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onVideoClicked() {

    }

    @Override
    public void onVolumeChanged(boolean b) {

    }

    public final int mode;

    public AdImageLoader(int mode) {
        this.mode = mode;
    }

    public String hashName(String name) {
        switch (mode) {
            default:
                return new BigInteger(digest(name.getBytes())).abs().toString(36);
            case 14:
                return String.valueOf(name.hashCode());
        }
    }

    // disk cache file name of an image uri
    @Override
    public String generate(String imageUri) {
        return hashName(imageUri);
    }

    public void displayBitmap(Bitmap bitmap, DrawableTarget marker) {
        ImageTarget target = (ImageTarget) marker;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = target.viewRef.get();
            if (view != null) {
                ((ImageView) view).setImageBitmap(bitmap);
            }
        } else {
            Logger.log(5, null, "Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
        }
    }
}
