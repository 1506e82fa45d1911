/*
 * Shares one HandlerHolder, built with argument 4 when the class is initialized.
 */
package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

public abstract class ObjectHolder {
    public static final HandlerHolder instance = new HandlerHolder(4);
}
