package com.ad.banner;

import android.content.Context;
import android.widget.FrameLayout;

public final class PlainFrameView extends FrameLayout {
	public PlainFrameView(Context context) {
		super(context);
	}

}
