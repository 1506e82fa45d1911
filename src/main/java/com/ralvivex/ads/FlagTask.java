package com.ralvivex.ads;

public final class FlagTask implements Runnable {
	public final int kind;
	public final LoadState target;

	public FlagTask(LoadState target, int kind) {
		this.kind = kind;
		switch (kind) {
		case 1:
			this.target = target;
			return;

		default:
			this.target = target;
			return;
		}
	}

	@Override
	public final void run() {
		switch (kind) {
		case 0:
			target.useFallback = true;
			break;

		default:
			target.useFallback = true;
		}
	}
}
