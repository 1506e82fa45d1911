package com.ralvivex.ads;

/** Last load error of a dispatcher: code and message. */
public class AdConfigBase {
    public int status;
    public String message;
}
