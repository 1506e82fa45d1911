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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DiskCache2 {
	public static final String CACHE_FILE = AdUtil.xorDecode(new byte[] {},
			new byte[] {});
	public final ConcurrentHashMap map = new ConcurrentHashMap();
	public final Object lock = new Object();
	public boolean loaded = false;
	public static DiskCache2 instance;
	public static final ExecutorService executor = Executors
			.newSingleThreadExecutor();
	public final Context context;
	public CacheAccessor writer;
	public CacheAccessor reader;

	// Reads the serialized map from the private file once; later calls do nothing.
	public final void load() {
		synchronized (lock) {
			try {
				if (!loaded) {
					loaded = true;
					File file = context.getFileStreamPath(CACHE_FILE);
					if (file.exists()) {
						Map storeobj = null;
						InputStream fis = null;
						ObjectInputStream serializers = null;
						try {
							fis = new FileInputStream(file);
							serializers = new ObjectInputStream(fis);
							Object data = serializers.readObject();
							if (data != null && data instanceof Map) {
								storeobj = (Map) data;
							}
						} catch (Throwable e) {
							storeobj = null;
						} finally {
							try {
								if (serializers != null) {
									serializers.close();
								} else if (fis != null) {
									fis.close();
								}
							} catch (IOException e) {
							}
						}
						if (storeobj != null && storeobj.size() > 0) {
							map.putAll(storeobj);
						}
					}
				}
			} catch (Throwable e) {
			}
		}
	}

	public static DiskCache2 getInstance(Context context, boolean backgroundload) {
		synchronized (DiskCache2.class) {
			if (instance == null) {
				instance = new DiskCache2(context, backgroundload);
			}
			return instance;
		}
	}

	public DiskCache2(Context context, boolean backgroundload) {
		this.context = context.getApplicationContext();
		if (backgroundload) {
			executor.execute(new LoadTask(this));
		} else {
			load();
		}
	}

	// Hex digest of the key, used as the map key.
	public static String hash(String k) {
		if (TextUtils.isEmpty(k)) {
			return "";
		}
		String md5key = "";
		try {
			MessageDigest md = MessageDigest
					.getInstance(AdUtil.xorDecode(new byte[] {},
							new byte[] {}));
			byte b[] = md.digest(k.getBytes());
			for (byte i : b) {
				String h = Integer.toHexString(0xFF & i);
				if (h.length() == 1) {
					md5key += AdUtil.xorDecode(new byte[] {},
							new byte[] {}) + h;
				} else {
					md5key += h;
				}
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
		return md5key;
	}

	public static void putValue(Context context, String key, String value) {
		if (context != null && !TextUtils.isEmpty(key)) {
			if (value == null) {
				value = "";
			}
			DiskCache2 mgr = getInstance(context, false);
			if (mgr.writer == null) {
				mgr.writer = new CacheAccessor(mgr, 0);
			}
			CacheAccessor tlsset = mgr.writer;
			try {
				tlsset.put(
						hash(key),
						ValueCodec.encryptToHex(value.getBytes(AdUtil
								.xorDecode(new byte[] {},
										new byte[] {}))));
			} catch (Exception e) {
			} finally {
				if (tlsset != null) {
					executor.execute(new CommitTask(tlsset));
				}
			}
		}
	}

	public static void clear(Context context) {
		if (context != null) {
			DiskCache2 mgr = getInstance(context, false);
			if (mgr.writer == null) {
				mgr.writer = new CacheAccessor(mgr, 0);
			}
			CacheAccessor tlsset = mgr.writer;
			try {
				tlsset.clear();
			} catch (Exception e) {
			} finally {
				if (tlsset != null) {
					executor.execute(new CommitTask(tlsset));
				}
			}
		}
	}

	public static String getValue(Context context, String key) {
		if (context != null && !TextUtils.isEmpty(key)) {
			DiskCache2 mgr = getInstance(context, false);
			if (mgr.reader == null) {
				mgr.reader = new CacheAccessor(mgr, 1);
			}
			CacheAccessor tlsget = mgr.reader;
			String encrtptedValue = null;
			String value = "";
			try {
				encrtptedValue = tlsget.get(hash(key));
				if (!TextUtils.isEmpty(encrtptedValue)) {
					byte[] secretkey = null;
					secretkey = ValueCodec.hexToBytes(encrtptedValue);
					value = ValueCodec.decryptToString(secretkey);
				}
			} catch (Exception e) {
				value = "";
			}
			return value;
		}
		return "";
	}
}
