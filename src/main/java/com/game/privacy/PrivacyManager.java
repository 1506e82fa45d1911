/*
 * Keeps a single instance that stores consent and the two page addresses in private shared
 * preferences, while the dialog gravity, button height and floating icon live only in memory.
 * showPrivacyDialog builds an uncancelable dialog whose links open PrivacyActivity through
 * openPage and whose buttons either record consent or finish the activity. The callback hears the
 * answer after the dialog is dismissed. showFloatPrivacy puts one icon on the decor view that
 * opens the same privacy page.
 */
package com.game.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvivex.ads.LayoutIds;
import com.ralvivex.ads.ResourceIds;
import com.ralvivex.ads.ViewIds;

/**
 * Privacy consent of the app: the first-run dialog, the remembered answer, the privacy and
 * agreement pages and the floating privacy button of the game screen.
 */
public class PrivacyManager {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";
    private static final String KEY_GAME_PRIVATE_URL = "game_private_url";
    private static final String KEY_AGREEMENT_URL = "agreement_url";

    private static PrivacyManager instance;
    private int dialogGravity = Gravity.CENTER;
    private int dialogEnterBtnHeight;
    private View floatView;

    public static synchronized PrivacyManager getInstance() {
        if (instance == null) {
            instance = new PrivacyManager();
        }
        return instance;
    }

    /**
     * Uses the application context, so the preferences object holds no activity; every key lives
     * in the one file named by PREFS.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isUserAgreed(Context context) {
        // False until the enter button is pressed; declining stores nothing, so this stays false
        // afterwards.
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    public void setGamePrivateUrl(Context context, String url) {
        prefs(context).edit().putString(KEY_GAME_PRIVATE_URL, url).apply();
    }

    public void setAgreementUrl(Context context, String url) {
        prefs(context).edit().putString(KEY_AGREEMENT_URL, url).apply();
    }

    public void setDialogGravity(int gravity) {
        this.dialogGravity = gravity;
    }

    public void setDialogEnterBtnHeight(int height) {
        this.dialogEnterBtnHeight = height;
    }

    public void gotoPrivacyActivity(Activity activity) {
        // An unset address gives an empty string, which PrivacyActivity does not load, leaving its
        // web view blank.
        openPage(activity, LayoutIds.activity_privacy_policy, prefs(activity).getString(KEY_GAME_PRIVATE_URL, ""));
    }

    private void gotoAgreementActivity(Activity activity) {
        openPage(activity, LayoutIds.activity_terms, prefs(activity).getString(KEY_AGREEMENT_URL, ""));
    }

    private void openPage(Activity activity, int layout, String url) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        // The layout id and the address travel as extras; PrivacyActivity inflates the one and
        // loads the other.
        intent.putExtra(PrivacyActivity.EXTRA_LAYOUT, layout);
        intent.putExtra(PrivacyActivity.EXTRA_URL, url);
        activity.startActivity(intent);
    }

    public void showPrivacyDialog(Activity activity, PrivacyCallBack callBack) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(LayoutIds.dialog_privacy);
        // Back presses and outside taps cannot close it, so the user must choose one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(dialogGravity);
        View enter = dialog.findViewById(ViewIds.btn_enter);
        // Zero or less keeps the layout's own height; the change applies because the dialog is not
        // yet shown.
        if (dialogEnterBtnHeight > 0) {
            enter.getLayoutParams().height = dialogEnterBtnHeight;
        }
        dialog.findViewById(ViewIds.tv_bottom_tips).setOnClickListener(v -> gotoPrivacyActivity(activity));
        dialog.findViewById(ViewIds.tv_bottom_tips2).setOnClickListener(v -> gotoAgreementActivity(activity));
        enter.setOnClickListener(v -> {
            // Consent is saved before the callback runs, so isUserAgreed already returns true
            // inside it.
            prefs(activity).edit().putBoolean(KEY_AGREED, true).apply();
            dialog.dismiss();
            callBack.result(true);
        });
        dialog.findViewById(ViewIds.btn_exit).setOnClickListener(v -> {
            dialog.dismiss();
            callBack.result(false);
            // Declining finishes the activity after the callback has run.
            activity.finish();
        });
        dialog.show();
    }

    public void showFloatPrivacy(Activity activity) {
        // Removes any earlier icon first, so repeated calls leave a single icon.
        destroyFloat();
        ImageView icon = new ImageView(activity);
        icon.setImageResource(ResourceIds.privacyicon);
        icon.setOnClickListener(v -> gotoPrivacyActivity(activity));
        // 40 dp in pixels, rounded: at density 2.75 that is 110 + 0.5, truncated to 110.
        int size = (int) (40 * activity.getResources().getDisplayMetrics().density + 0.5f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(icon, params);
        floatView = icon;
    }

    public void destroyFloat() {
        if (floatView != null && floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        // Cleared even when the icon had no parent, so the next call starts fresh.
        floatView = null;
    }
}
