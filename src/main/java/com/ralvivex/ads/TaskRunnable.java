package com.ralvivex.ads;

public class TaskRunnable {
}
