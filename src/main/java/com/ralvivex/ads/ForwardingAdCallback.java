package com.ralvivex.ads;

import com.android.gs.mi.AdCallback;

/**
 * 广告回调转发器
 * 用于转发广告回调，并处理错误和完成状态
 */
public final class ForwardingAdCallback extends AdCallback {

    public final int type;
    public final AdHolder owner;
    public final AdCallback callback;
    public boolean completed = false;
    public boolean errorSent = false;

    public ForwardingAdCallback(AdHolder owner, AdCallback realCallback, int type) {
        this.type = type;
        this.owner = owner;
        this.callback = realCallback;
    }

    @Override
    public final void result(int code) {
        switch (type) {
            case 0: {
                try {
                    AdCallback callback = this.callback;
                    if (6 == code) {
                        if (completed) {
                            return;
                        }
                        this.completed = true;
                        this.errorSent = true;
                        owner.handler.post(new CallbackTask(callback, code, 0));
                        return;
                    }
                    owner.handler.post(
                            new CallbackTask(
                                    callback,
                                    code,
                                    0
                            )
                    );
                    if (4 == code && !completed) {
                        completed = true;
                        this.errorSent = true;

                        final AdHolder adManager = owner;
                        adManager.handler.post(
                                new CallbackTask(
                                        callback,
                                        6,
                                        0
                                )
                        );

                        return;
                    }
                    if ((3 == code || 2 == code || 7 == code) && !errorSent) {
                        errorSent = true;
                        final AdHolder adManager2 = owner;
                        adManager2.handler.post(
                                new CallbackTask(
                                        callback,
                                        8,
                                        0
                                )
                        );
                    }
                } catch (Throwable e) {
                }
                break;
            }
            default: {
                try {
                    AdCallback callback = this.callback;
                    if (6 == code) {
                        if (!completed) {
                            this.completed = true;
                            this.errorSent = true;
                            owner.handler.post(
                                    new CallbackTask(
                                            callback,
                                            code,
                                            0
                                    )
                            );
                            return;
                        }
                        return;
                    }
                    owner.handler.post(
                            new CallbackTask(
                                    callback,
                                    code,
                                    0
                            )
                    );
                    if (1 == code) {
                        if (!completed) {
                            completed = true;
                            owner.handler.post(
                                    new CallbackTask(
                                            callback,
                                            6,
                                            0
                                    )
                            );
                            return;
                        }
                        return;
                    }
                    if (3 == code || 7 == code) {
                        if (!errorSent) {
                            errorSent = true;
                            owner.handler.post(
                                    new CallbackTask(
                                            callback,
                                            8,
                                            0
                                    )
                            );
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }
    }
}
