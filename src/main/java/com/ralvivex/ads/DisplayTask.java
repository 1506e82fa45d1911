package com.ralvivex.ads;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class DisplayTask implements Runnable {
	public final ImageLoadingProgressListener listener;
	public final String uri;
	public final ImageAware target;
	public final int width;
	public final int height;

	public DisplayTask(final ImageLoadingProgressListener listener, final String uri, final ImageAware target,
			final int w, final int h) {
		this.listener = listener;
		this.uri = uri;
		this.target = target;
		width = w;
		height = h;
	}

	@Override
	public void run() {
		listener.onProgressUpdate(uri, target.getWrappedView(), width,
				height);
	}
}
