package com.ralvivex.ads;

public class TaskRunner {
}
