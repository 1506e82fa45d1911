package com.ralvivex.ads;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Random;

public abstract class AdUrlHelper {

	public static String userAgent;
	public static String defaultUserAgent;

	public static String getDefaultUserAgent() {
		Handler handler = SharedHolder.shared.mainHandler;
		return AdUtil.xorDecode(new byte[]{}, new byte[]{});
	}

	public static String pickRandomAgent() {
		Handler handler = SharedHolder.shared.mainHandler;
		ArrayList list = new ArrayList();
		list.add(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		list.add(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
		int nextInt = new Random().nextInt(list.size());
		if (nextInt < 0 || nextInt >= list.size()) {
			nextInt = 0;
		}
		return (String) list.get(nextInt);
	}

	public static String getUserAgent(boolean randomAgent) {
		if (!TextUtils.isEmpty(userAgent) && userAgent.contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
			return userAgent;
		}
		if (randomAgent) {
			return pickRandomAgent();
		}
		return getDefaultUserAgent().concat(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
	}

	static {
		AdUtil.xorDecode(new byte[]{}, new byte[]{});
		AdUtil.xorDecode(new byte[]{}, new byte[]{});
		AdUtil.xorDecode(new byte[]{}, new byte[]{});
		userAgent = "";
		defaultUserAgent = "";
	}
}
