package com.ralvivex.ads;

public final class CallbackTask2 implements Runnable {

    public final CallbackTarget target;
    public final String argument;
    public final int kind;

    public CallbackTask2(CallbackTarget target, String arg, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.target = target;
                this.argument = arg;
                break;
            case 1:
                this.target = target;
                this.argument = arg;
                break;
            case 2:
                this.target = target;
                this.argument = arg;
                break;
            default:
                this.target = target;
                this.argument = arg;
                break;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (target != null) target.onResult(argument);
                break;
            case 1:
                target.onResult(argument);
                break;
            default:
                target.onResult(argument);
                break;
        }
    }
}
