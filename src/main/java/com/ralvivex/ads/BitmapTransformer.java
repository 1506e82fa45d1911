package com.ralvivex.ads;

import android.graphics.Bitmap;

public interface BitmapTransformer {

  Bitmap transform(Bitmap bitmap);

}
