package com.ralvivex.ads;

import com.ralvivex.sid.Owner;

public final class OnceTask implements Runnable {
	public final int kind;
	public final Object owner;
	public boolean done;

	public OnceTask(Owner owner) {
		this.kind = 0;
		this.owner = owner;
		done = false;
	}

	@Override
	public final void run() {
		switch (kind) {
		case 0:
			if (!done) {
				done = true;
				AdUtil.bringAppToFront(((Request) ((Owner) owner).data).activity);
			}
			break;

		default:
			if (!done) {
				done = true;
				AdUtil.bringAppToFront(((Request) ((Owner) owner).data).activity);
			}
		}
	}

	public OnceTask(Owner owner, VariantMarker marker) {
		this.kind = 1;
		this.owner = owner;
		done = false;
	}
}
