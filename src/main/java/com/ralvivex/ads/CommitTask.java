package com.ralvivex.ads;

public class CommitTask {
}
