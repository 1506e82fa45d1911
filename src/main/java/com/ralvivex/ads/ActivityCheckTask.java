package com.ralvivex.ads;

public class ActivityCheckTask {
}
