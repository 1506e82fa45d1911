package com.ralvivex.ads;

public class AppLauncher {
}
