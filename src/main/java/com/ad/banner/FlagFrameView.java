package com.ad.banner;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class FlagFrameView extends FrameLayout {
	public static final int NO_FLAG = 0;

	protected FlagFrameView(Context context) {
		super(context);
	}

}
