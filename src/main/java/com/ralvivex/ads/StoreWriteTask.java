package com.ralvivex.ads;

public class StoreWriteTask {
}
