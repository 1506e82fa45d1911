package com.ralvivex.ads;

/** Base of the load listeners: {@link #text} is the id of the ad request they report under. */
public abstract class TextHolder {
    public String text = "";
}
