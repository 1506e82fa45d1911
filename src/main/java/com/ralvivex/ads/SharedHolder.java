package com.ralvivex.ads;

public class SharedHolder {
}
