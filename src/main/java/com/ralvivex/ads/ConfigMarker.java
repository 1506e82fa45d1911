package com.ralvivex.ads;

public interface ConfigMarker {
}
