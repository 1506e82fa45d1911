package com.ralvivex.ads;

public class LoadState {
}
