package com.ralvivex.ads;

/** Posted or delayed task; kind says which owner it acts for. */
public class ActivityCheckTask implements Runnable {
    public final int kind;
    public final Object owner;

    /** Popup window kept on screen by its own timeout: closes it. */
    public ActivityCheckTask(AdPopupWindow popup, EmptyMarker2 marker) {
        this.kind = 1;
        this.owner = popup;
    }

    public ActivityCheckTask(AdPopupWindow popup) {
        this.kind = 2;
        this.owner = popup;
    }

    /** Overlay window on the decor view: removes it after its time. */
    public ActivityCheckTask(DecorViewWrapper wrapper) {
        this.kind = 3;
        this.owner = wrapper;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
            case 2:
                ((AdPopupWindow) owner).dismissInternal();
                break;
            case 3:
                ((DecorViewWrapper) owner).dismiss();
                break;
            default:
                break;
        }
    }
}
