package com.ralvivex.ads;

public class LoadTask {
}
