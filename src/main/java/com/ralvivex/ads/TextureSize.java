package com.ralvivex.ads;

public class TextureSize {
    public final int type = 1;
    public int width;
    public int height;

    public static int sharedCountA;
    public static int sharedCountB;

    public TextureSize(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public TextureSize(int w, int h, int rotation) {
        if (rotation % 180 == 0) {
            this.width = w;
            this.height = h;
        } else {
            this.width = h;
            this.height = w;
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 1: {
                final StringBuilder builder = new StringBuilder(9);
                return builder.append(width).append("").append(height).toString();
            }
            default:
                return super.toString();
        }
    }
}
