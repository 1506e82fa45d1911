package com.ralvivex.ads;

public class AdUtil {
}
