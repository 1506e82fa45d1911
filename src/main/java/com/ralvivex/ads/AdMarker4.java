package com.ralvivex.ads;

public class AdMarker4 {
}
