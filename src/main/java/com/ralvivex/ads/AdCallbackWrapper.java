package com.ralvivex.ads;

import com.android.gs.mi.AdCallback;

public final class AdCallbackWrapper extends AdCallback {
    public final AdCallback delegate;
    public boolean finished;
    public boolean reported;
    public final int mode;

    public AdCallbackWrapper(AdCallback base, int mode) {
        this.finished = false;
        this.reported = false;
        this.mode = mode;
        if (mode != 1) {
            this.delegate = base;
        } else {
            this.delegate = base;
        }
    }

    @Override
    public final void result(int code) {
        switch (this.mode) {
            case 0:
                try {
                    if (6 == code) {
                        if (!this.finished) {
                            this.finished = true;
                            this.reported = true;
                            this.delegate.result(code);
                        }
                    } else {
                        this.delegate.result(code);
                    }
                    if (1 == code) {
                        if (!this.finished) {
                            this.finished = true;
                            this.reported = true;
                            this.delegate.result(6);
                        }
                    } else if (4 != code && (3 == code || 7 == code) && !this.reported) {
                        this.finished = true;
                        this.reported = true;
                        this.delegate.result(8);
                    }
                    return;
                } catch (Throwable e) {
                    // failures of the wrapped callback are ignored
                    return;
                }
            case 1:
                if (6 == code) {
                    if (!this.finished) {
                        this.finished = true;
                        this.reported = true;
                        this.delegate.result(code);
                    }
                } else {
                    this.delegate.result(code);
                }
                if (4 == code || 5 == code) {
                    if (!this.finished) {
                        this.finished = true;
                        this.reported = true;
                        this.delegate.result(6);
                    }
                }
                if ((3 == code || 2 == code || 7 == code) && !this.reported) {
                    this.reported = true;
                    this.delegate.result(8);
                    return;
                }
                return;
            default:
                try {
                    if (6 == code) {
                        if (!this.finished) {
                            this.finished = true;
                            this.reported = true;
                            this.delegate.result(code);
                        }
                    } else {
                        this.delegate.result(code);
                    }
                    if (3 == code || 2 == code || 7 == code) {
                        if (!this.reported) {
                            this.finished = true;
                            this.reported = true;
                            this.delegate.result(8);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable e2) {
                    // failures of the wrapped callback are ignored
                    return;
                }
        }
    }
}
