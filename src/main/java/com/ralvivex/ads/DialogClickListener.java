package com.ralvivex.ads;

import android.app.AlertDialog;
import android.view.View;

import com.game.BallBlast.ProbNotice;
import com.xiaomi.gamecenter.sdk.ui.notice.dialog.DialogUtils;

/**
 * 弹窗点击
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.target = dialog;
    }

    public DialogClickListener(ProbNotice notice) {
        this.kind = 2;
        this.target = notice;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogUtils.ӏ((AlertDialog) this.target, view);
                break;
            case 1:
                DialogUtils.ݥ((AlertDialog) this.target, view);
                break;
            default:
                ProbNotice.handleIconClick((ProbNotice) this.target, view);
                break;
        }
    }
}
