package com.ralvivex.ads;

public abstract class ObjectHolder {
    public static final HandlerHolder instance = new HandlerHolder(4);
}
