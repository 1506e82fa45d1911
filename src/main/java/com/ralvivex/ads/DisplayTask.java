package com.ralvivex.ads;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

public class DisplayTask implements Runnable {
	public final LoadAndDisplayImageTask task;
	public final int width;
	public final int height;

	public DisplayTask(final LoadAndDisplayImageTask image, final int w, final int h) {
		task = image;
		width = w;
		height = h;
	}

	@Override
	public void run() {
		task.ʃ.ӏ(task.ߗ, ((ImageViewTarget) task.o00oOOo).getView(), width,
				height);
	}
}
