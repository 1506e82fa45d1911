package com.ralvivex.ads;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DiskCache {

    public final HashMap data = new HashMap<>();
    public final Context context;
    public int version;
    public String prefix = AdUtil.xorDecode(new byte[]{},
            new byte[]{});
    public final Object lock = new Object();
    public boolean loaded = false;
    public boolean useFlag = false;

    public DiskCache(Context cx, boolean verifyPkg, boolean rolling) {
        this.context = cx.getApplicationContext();
        this.useFlag = rolling;
        if (rolling) {
            this.version = Calendar.getInstance().get(6);
        }
        String h = md5Hex(AdUtil.xorDecode(new byte[]{},
                new byte[]{})
                + this.context.getPackageName());
        this.prefix = TextUtils.isEmpty(h)
                ? AdUtil.xorDecode(new byte[]{},
                new byte[]{}) : h;
        if (verifyPkg) {
            EXECUTOR.execute(new ActivityCheckTask(this));
        } else {
            load(this.version);
        }
    }

    public static DiskCache instance;
    public TimestampCache addCache;
    public TimestampCache removeCache;
    public static final ExecutorService EXECUTOR;

    static {
        AdUtil.xorDecode(new byte[]{},
                new byte[]{});
        EXECUTOR = Executors.newSingleThreadExecutor();
    }

    public static DiskCache getInstance(Context cx, boolean verifyPkg, boolean rolling) {
        synchronized (DiskCache.class) {
            if (instance == null) {
                instance = new DiskCache(cx, verifyPkg, rolling);
            }
            return instance;
        }
    }

    public static boolean contains(Context cx, String key) {
        if (cx != null && !TextUtils.isEmpty(key)) {
            DiskCache cache = getInstance(cx, false, false);
            boolean exists = false;
            if (cache.addCache == null) {
                cache.addCache = new TimestampCache(cache, 1);
            }
            TimestampCache tc = cache.addCache;
            try {
                String id = md5Hex(key);
                if (tc.containsKey(id)) {
                    exists = true;
                }
            } catch (Exception ignored) {
            }
            return exists;
        }
        return false;
    }

    public static void recordEvent(Context cx, String key) {
        if (cx == null || TextUtils.isEmpty(key)) return;
        DiskCache cache = getInstance(cx, false, false);
        if (cache.removeCache == null) {
            cache.removeCache = new TimestampCache(cache, 0);
        }
        TimestampCache tc = cache.removeCache;
        try {
            tc.add(md5Hex(key));
        } catch (Exception ignored) {
        } finally {
            EXECUTOR.execute(new ActivityCheckTask(tc));
        }
    }

    public static void recordHit(Context cx, String key) {
        if (cx == null || TextUtils.isEmpty(key)) return;
        DiskCache cache = getInstance(cx, false, false);
        if (cache.removeCache == null) {
            cache.removeCache = new TimestampCache(cache, 0);
        }
        TimestampCache tc = cache.removeCache;
        try {
            tc.remove(md5Hex(key));
        } catch (Exception ignored) {
        } finally {
            EXECUTOR.execute(new ActivityCheckTask(tc));
        }
    }

    public static long getValue(Context cx, String key) {
        if (cx != null && !TextUtils.isEmpty(key)) {
            DiskCache cache = getInstance(cx, false, false);
            long r = 0;
            if (cache.addCache == null) {
                cache.addCache = new TimestampCache(cache, 1);
            }
            TimestampCache tc = cache.addCache;
            try {
                String id = md5Hex(key);
                r = tc.getTimestamp(id);
            } catch (Exception ignored) {
            }
            return r;
        }
        return 0;
    }

    public static String md5Hex(String s) {
        if (TextUtils.isEmpty(s)) return "";
        try {
            MessageDigest md = MessageDigest.getInstance(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            byte[] bytes = md.digest(s.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                int v = b & 0xFF;
                String hex = Integer.toHexString(v);
                if (hex.length() == 1) sb.append(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    public final void load(int ver) {
        synchronized (lock) {
            try {
                if (loaded) return;
                loaded = true;
                File f = context.getFileStreamPath(fileName(version));
                if (f.exists()) {
                    InputStream is = null;
                    ObjectInputStream ois = null;
                    Map tmp = null;
                    try {
                        is = new FileInputStream(f);
                        ois = new ObjectInputStream(is);
                        Object o = ois.readObject();
                        if (o != null && o instanceof Map) {
                            tmp = (Map) o;
                        }
                    } catch (Throwable t) {
                    } finally {
                        try {
                            if (ois != null) {
                                ois.close();
                            } else if (is != null) {
                                is.close();
                            }
                        } catch (IOException ioe) {
                            // ignore
                        }
                    }
                    if (tmp != null && tmp.size() > 0) {
                        data.putAll(tmp);
                    }
                } else {
                    // Drops the files of earlier versions.
                    if (useFlag) {
                        for (int i = 0; i < ver; i++) {
                            File old = context.getFileStreamPath(fileName(i));
                            if (old.exists()) {
                                old.delete();
                            }
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }
    }

    public final String fileName(int ver) {
        return prefix + AdUtil.xorDecode(new byte[]{},
                new byte[]{}) + ver;
    }
}
