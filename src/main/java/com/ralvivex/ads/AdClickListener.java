package com.ralvivex.ads;

public interface AdClickListener {
   void onAdClick();
}
