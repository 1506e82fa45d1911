package com.ralvivex.ads;

public final class ErrorResultTask implements Runnable {

    public ErrorResultTask(int code) {
    }

    @Override
    public final void run() {
    }
}
