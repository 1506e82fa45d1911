package com.ralvivex.ads;

public class CounterStore {
}
