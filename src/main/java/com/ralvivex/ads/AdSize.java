package com.ralvivex.ads;

public final class AdSize {
    public int limit = Integer.MAX_VALUE;
    public final int width;
    public final int height;

    public AdSize(int w, int h, int lim) {
        this.width = w;
        this.height = h;
        if (lim > 0) this.limit = lim;
    }
}
