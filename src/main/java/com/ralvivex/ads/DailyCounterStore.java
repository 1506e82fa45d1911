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

public final class DailyCounterStore {
    public static final ExecutorService IO_EXECUTOR;

    static {
        AdUtil.xorDecode(new byte[]{},
                new byte[]{});
        IO_EXECUTOR = Executors.newSingleThreadExecutor();
    }

    public final HashMap cache = new HashMap<>();
    public CounterStore readStore;
    public CounterStore writeStore;
    public final Context context;
    public boolean pruneOldFiles = false;
    public String keyPrefix = AdUtil.xorDecode(
            new byte[]{},
            new byte[]{});
    // 当前年内的日期
    public int dayOfYear = 0;
    public final Object lock = new Object();
    public boolean loaded = false;

    public DailyCounterStore(Context context, String keyPrefix) {
        this.context = context.getApplicationContext();
        this.pruneOldFiles = true;
        this.dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        String str = AdUtil.xorDecode(
                new byte[]{},
                new byte[]{})
                + this.context.getPackageName();
        str = hashHex(str);
        if (TextUtils.isEmpty(str)) {
            str = AdUtil.xorDecode(
                    new byte[]{},
                    new byte[]{});
        }
        if (!TextUtils.isEmpty(keyPrefix)) {
            this.keyPrefix = StringBuilderUtil2.newBuilder(str)
                    .append(AdUtil.xorDecode(
                            new byte[]{},
                            new byte[]{}))
                    .append(keyPrefix)
                    .toString();
        } else {
            this.keyPrefix = str;
        }
        IO_EXECUTOR.execute(new ActivityCheckTask(this));
    }

    // 计算摘要的十六进制字符串
    public static String hashHex(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest digest;
        byte[] byteArray;
        String hexBuff = "";
        try {
            digest = MessageDigest.getInstance(AdUtil.xorDecode(
                    new byte[]{},
                    new byte[]{}));
            byteArray = digest.digest(str.getBytes());
            for (byte b : byteArray) {
                String hexString = Integer.toHexString(b & 0xFF);
                // 如果是单个（十六进制）字符，则前面加上前缀
                if (hexString.length() == 1)
                    hexBuff += AdUtil.xorDecode(
                            new byte[]{},
                            new byte[]{}) + hexString;
                else
                    hexBuff += hexString;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        return hexBuff;
    }

    public final void saveValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        if (writeStore == null) {
            writeStore = new CounterStore(this, 1);
        }
        CounterStore tmpStore = writeStore;
        try {
            tmpStore.record(hashHex(key));
        } catch (Exception e) {
            if (tmpStore != null) {
                IO_EXECUTOR.execute(new CommitTask(tmpStore));
            }
            return;
        } catch (Throwable th) {
            if (tmpStore != null) {
                IO_EXECUTOR.execute(new CommitTask(tmpStore));
            }
            throw th;
        }
        IO_EXECUTOR.execute(new CommitTask(tmpStore));
    }

    public final String buildFileName(int doy) {
        return keyPrefix + AdUtil.xorDecode(
                new byte[]{},
                new byte[]{}) + doy;
    }

    public final int loadValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return 0;
        }
        if (readStore == null) {
            readStore = new CounterStore(this, 0);
        }
        CounterStore tmpStore = readStore;
        try {
            return tmpStore.getCount(hashHex(key));
        } catch (Exception e) {
            return 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void loadFromFile(int days) {
        synchronized (this.lock) {
            try {
                if (!this.loaded) {
                    this.loaded = true;
                    File todayFile = this.context.getFileStreamPath(buildFileName(this.dayOfYear));
                    File yesterdayFile;
                    Map<String, Integer> map;
                    if (todayFile.exists()) {
                        ObjectInputStream objectStream = null;
                        Object loadedMap = null;
                        InputStream fileStream = null;
                        try {
                            fileStream = new FileInputStream(todayFile);
                            objectStream = new ObjectInputStream(fileStream);
                            Object obj = objectStream.readObject();
                            if (obj != null && (obj instanceof Map)) {
                                map = (Map<String, Integer>) obj;
                                loadedMap = map;
                            }
                        } catch (Throwable e) {
                            // 读取失败时忽略
                        } finally {
                            try {
                                if (objectStream != null) {
                                    objectStream.close();
                                } else if (fileStream != null) {
                                    fileStream.close();
                                }
                            } catch (IOException ignored) {
                                // pass
                            }
                        }

                        if (objectStream != null) {
                            if (loadedMap != null) {
                                map = (Map<String, Integer>) loadedMap;
                                if (map.size() > 0) {
                                    this.cache.putAll(map);
                                }
                            }
                        }
                    } else if (this.pruneOldFiles) {
                        int day;
                        for (day = 0; day < days; day++) {
                            yesterdayFile = this.context.getFileStreamPath(buildFileName(day));
                            if (yesterdayFile.exists()) {
                                yesterdayFile.delete();
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // 加载失败时忽略
            }
        }
    }
}
