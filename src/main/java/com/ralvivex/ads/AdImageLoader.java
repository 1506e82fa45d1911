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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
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
public class AdImageLoader implements MMFeedAd.FeedAdVideoListener, NativeADMediaListener, IMediationConfigInitListener, AdMarker {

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
        if (builder.ooO0OO0 != null || builder.oOOo0O00 != null) {
            Logger.log(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.त = 4;
        if (builder.ooO0OO0 != null || builder.oOOo0O00 != null) {
            Logger.log(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.พ = 3;

        builder.denyCacheImageMultipleSizesInMemory = true;
        builder.memoryCache = new WeakBitmapCache();
        if (builder.diskCache != null) {
            Logger.log(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        builder.diskCacheSize = 52428800;
        AdImageLoader fileNameGenerator = new AdImageLoader(15);
        if (builder.diskCache != null) {
            Logger.log(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        builder.diskCacheFileNameGenerator = fileNameGenerator;
        QueueProcessingType processingType = QueueProcessingType.LIFO;
        if (builder.ooO0OO0 != null || builder.oOOo0O00 != null) {
            Logger.log(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.tasksProcessingType = processingType;
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        // Cache decoded images both in memory and on disk
        optionsBuilder.ǃ = true;
        optionsBuilder.ߗ = true;
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        optionsBuilder.decodingOptions.inPreferredConfig = bitmapConfig;
        optionsBuilder.decodingOptions = new BitmapFactory.Options();
        builder.defaultDisplayImageOptions = optionsBuilder.build();
        builder.downloader = new BaseImageDownloader(context, 5000, 30000);
        builder.writeLogs = true;

        // Fill every option left unset with its default
        if (builder.ooO0OO0 == null) {
            builder.ooO0OO0 = ExecutorFactory.createExecutor(builder.त, builder.พ, builder.tasksProcessingType);
        } else {
            builder.ӗ = true;
        }
        if (builder.oOOo0O00 == null) {
            builder.oOOo0O00 = ExecutorFactory.createExecutor(builder.त, builder.พ, builder.tasksProcessingType);
        } else {
            builder.ݥ = true;
        }
        if (builder.diskCache == null) {
            if (builder.diskCacheFileNameGenerator == null) {
                builder.diskCacheFileNameGenerator = new AdImageLoader(14);
            }
            Context builderContext = builder.context;
            AdMarker nameGenerator = builder.diskCacheFileNameGenerator;
            long diskCacheSize = builder.diskCacheSize;
            File reserveCacheDir = CacheDirectories.getCacheDirectory(builderContext, false);
            File reserveImageDir = new File(reserveCacheDir, "uil-images");
            if (!reserveImageDir.exists() && !reserveImageDir.mkdir()) {
                reserveImageDir = reserveCacheDir;
            }
            DiskImageCache diskCache = null;
            if (diskCacheSize > 0L) {
                File cacheDir = CacheDirectories.getCacheDirectory(builderContext, true);
                File imageDir = new File(cacheDir, "uil-images");
                if (!imageDir.exists() && !imageDir.mkdir()) {
                    imageDir = cacheDir;
                }
                try {
                    diskCache = new LruImageDiskCache(imageDir, reserveImageDir, nameGenerator, diskCacheSize, 0);
                } catch (IOException e) {
                    Logger.logError(e);
                }
            }
            if (diskCache == null) {
                File cacheDir = CacheDirectories.getCacheDirectory(builderContext, true);
                diskCache = new UnlimitedImageDiskCache(cacheDir, reserveImageDir, nameGenerator);
            }
            builder.diskCache = diskCache;
        }
        if (builder.memoryCache == null) {
            Context builderContext = builder.context;
            ActivityManager activityManager = (ActivityManager) builderContext.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            boolean largeHeap = (builderContext.getApplicationInfo().flags & 0x100000) != 0;
            int memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            builder.memoryCache = new LruBitmapCache(memoryCacheSize);
        }
        if (builder.denyCacheImageMultipleSizesInMemory) {
            builder.memoryCache = new FuzzyKeyBitmapCache(builder.memoryCache, new CacheKeyComparator());
        }
        if (builder.downloader == null) {
            Context builderContext = builder.context;
            builder.downloader = new BaseImageDownloader(builderContext);
        }
        if (builder.decoder == null) {
            boolean writeLogs = builder.writeLogs;
            builder.decoder = new BitmapDecoder(writeLogs);
        }
        if (builder.defaultDisplayImageOptions == null) {
            builder.defaultDisplayImageOptions = new DisplayImageOptions.Builder().build();
        }
        ImageLoaderConfiguration config = new ImageLoaderConfiguration(builder, null);
        ImageLoader v = ImageLoader.getInstance();
        synchronized (v) {
            if (v.configuration == null) {
                Logger.debug("Initialize ImageLoader with configuration");
                v.engine = new ImageLoaderEngine(config);
                v.configuration = config;
            } else {
                Logger.log(5, null, "Try to initialize ImageLoader which had already been initialized before. " + "To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }
        imageLoader = ImageLoader.getInstance();
    }

    public static void displayImage(ImageView image, String uri) {
        ImageLoader loader = imageLoader;
        if (loader != null) {
            ImageTarget imageAware = new ImageTarget(image);
            ImageLoaderConfiguration configuration = loader.configuration;
            if (configuration == null) {
                throw new IllegalStateException("ImageLoader must be init with configuration before using");
            }
            AdImageLoader listener = loader.defaultListener;
            DisplayImageOptions options = configuration.defaultDisplayImageOptions;
            if (TextUtils.isEmpty(uri)) {
                loader.engine.cacheKeysForViews.remove(Integer.valueOf(imageAware.getId()));
                imageAware.getWrappedView();
                Drawable imageForEmptyUri = options.imageForEmptyUri;
                boolean showImageForEmptyUri = false;
                if ((imageForEmptyUri != null || options.imageResForEmptyUri != 0)) {
                    showImageForEmptyUri = true;
                }
                if (showImageForEmptyUri) {
                    Resources res = loader.configuration.resources;
                    int imageRes = options.imageResForEmptyUri;
                    imageForEmptyUri = (imageRes != 0) ? res.getDrawable(imageRes) : imageForEmptyUri;
                    imageAware.setImageDrawable(imageForEmptyUri);
                } else {
                    imageAware.setImageDrawable(null);
                }
                imageAware.getWrappedView();
            } else {
                DisplayMetrics metrics = loader.configuration.resources.getDisplayMetrics();
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                Size2 targetSize = TextureSizeHolder.textureSize;

                View widthView = imageAware.viewRef.get();
                int imageWidth;
                if (widthView != null) {
                    ViewGroup.LayoutParams params = widthView.getLayoutParams();
                    if (imageAware.checkActualViewSize && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        imageWidth = widthView.getWidth();
                    } else {
                        imageWidth = 0;
                    }
                    if (imageWidth <= 0 && params != null) {
                        imageWidth = params.width;
                    }
                } else {
                    imageWidth = 0;
                }
                if (imageWidth <= 0) {
                    ImageView imageView = (ImageView) imageAware.viewRef.get();
                    if (imageView != null) {
                        imageWidth = ImageTarget.getImageViewFieldValue(imageView, "mMaxWidth");
                    }
                }
                if (imageWidth > 0) {
                    width = imageWidth;
                }

                View heightView = imageAware.viewRef.get();
                int imageHeight;
                if (heightView != null) {
                    ViewGroup.LayoutParams params = heightView.getLayoutParams();
                    if (imageAware.checkActualViewSize && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        imageHeight = heightView.getHeight();
                    } else {
                        imageHeight = 0;
                    }
                    if (imageHeight <= 0 && params != null) {
                        imageHeight = params.height;
                    }
                } else {
                    imageHeight = 0;
                }
                if (imageHeight <= 0) {
                    ImageView imageView = (ImageView) imageAware.viewRef.get();
                    if (imageView != null) {
                        imageHeight = ImageTarget.getImageViewFieldValue(imageView, "mMaxHeight");
                    }
                }
                if (imageHeight> 0) {
                    height = imageHeight;
                }
                Size2 targetImageSize = new Size2(width, height);
                String memoryCacheKey = new StringBuilder(uri).append("_").append(targetImageSize.width).append("").append(targetImageSize.height).toString();
                loader.engine.cacheKeysForViews.put(imageAware.getId(), memoryCacheKey);
                imageAware.getWrappedView();
                Bitmap bmp = loader.configuration.memoryCache.get(memoryCacheKey);
                if (bmp != null && !bmp.isRecycled()) {
                    Logger.debug("Load image from memory cache [%s]", memoryCacheKey);
                    boolean shouldPostProcess = false;
                    if (options.postProcessor != null) {
                        shouldPostProcess = true;
                    }
                    if (shouldPostProcess) {
                        ReentrantLock loadFromUriLock = loader.engine.uriLocks.get(uri);
                        if (loadFromUriLock == null) {
                            loadFromUriLock = new ReentrantLock();
                            loader.engine.uriLocks.put(uri, loadFromUriLock);
                        }
                        BannerAdListener2 info = new BannerAdListener2(uri, imageAware, targetImageSize, memoryCacheKey, options, listener, null, loadFromUriLock);

                        ImageLoaderEngine engine = loader.engine;
                        Handler handler = ImageLoader.defineHandler(options);
                        ImageLoadRunnable displayTask = new ImageLoadRunnable(engine, bmp, info, handler);

                        if (options.isSyncLoading) {
                            displayTask.run();
                        } else {
                            ImageLoaderEngine engine2 = loader.engine;
                            engine2.initExecutorsIfNeeded();
                            engine2.cachedImageExecutor.execute(displayTask);
                        }
                    } else {
                        AdImageLoader displayer = options.displayer;
                        LoadedFrom loadedFrom = LoadedFrom.MEMORY_CACHE;
                        displayer.displayBitmap(bmp, imageAware);
                        imageAware.getWrappedView();
                    }
                } else {
                    Drawable imageOnLoading = options.imageOnLoading;
                    boolean showImageOnLoading = false;
                    if ((imageOnLoading != null || options.imageResOnLoading != 0)) {
                        showImageOnLoading = true;
                    }
                    if (showImageOnLoading) {
                        Resources res = loader.configuration.resources;
                        int imageRes = options.imageResOnLoading;
                        imageOnLoading = (imageRes != 0) ? res.getDrawable(imageRes) : imageOnLoading;
                        imageAware.setImageDrawable(imageOnLoading);
                    } else {
                        if (options.resetViewBeforeLoading) {
                            imageAware.setImageDrawable(null);
                        }
                    }

                    ReentrantLock loadFromUriLock = loader.engine.uriLocks.get(uri);
                    if (loadFromUriLock == null) {
                        loadFromUriLock = new ReentrantLock();
                        loader.engine.uriLocks.put(uri, loadFromUriLock);
                    }
                    BannerAdListener2 info = new BannerAdListener2(uri, imageAware, targetImageSize, memoryCacheKey, options, listener, null, loadFromUriLock);

                    ImageLoaderEngine engine = loader.engine;
                    Handler handler = ImageLoader.defineHandler(options);
                    LoadAndDisplayImageTask displayTask = new LoadAndDisplayImageTask(engine, info, handler);
                    if (options.isSyncLoading) {
                        displayTask.run();
                    } else {
                        ImageLoaderEngine engine2 = loader.engine;
                        engine2.taskDistributor.execute(new CacheCheckLoadTask(engine2, displayTask));
                    }
                }
            }
        }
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
        System.out.println(StringCipher.decrypt(new byte[]{},
                new byte[]{}) + i);
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onSuccess() {
        System.out.println(StringCipher.decrypt(new byte[]{},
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

    public void displayBitmap(Bitmap bitmap, MarkerInterface2 marker) {
        ViewTarget target = (ViewTarget) marker;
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
