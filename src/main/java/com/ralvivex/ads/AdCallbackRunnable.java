package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

public final class AdCallbackRunnable implements Runnable {
    public final HandlerHolder target;
    public final int kind;

    public AdCallbackRunnable(HandlerHolder target, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 0:
            default:
                this.target = target;
                return;
            case 1:
                this.target = target;
                return;
            case 2:
                this.target = target;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TemplateAdProxy)this.target.target).onAdDismissed();
                return;
            case 1:
                ((TemplateAdProxy)this.target.target).onAdShow();
                return;
            default:
                ((TemplateAdProxy)this.target.target).onAdClicked();
        }
    }
}
