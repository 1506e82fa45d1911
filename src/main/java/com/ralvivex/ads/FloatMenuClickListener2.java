package com.ralvivex.ads;

import android.view.View;

import com.yw.game.floatmenu.FloatMenuWindow;

// on click, swaps the float menu's shown view and clears its flag
public class FloatMenuClickListener2 implements View.OnClickListener {
    public final FloatMenuWindow menu;

    public FloatMenuClickListener2(FloatMenuWindow m) {
        menu = m;
    }

    public void onClick(View v) {
        if (menu.hidden) {
            try {
                menu.windowManager.removeViewImmediate(menu.hiddenView2);
                menu.windowManager.addView(menu.menuView, menu.layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

            menu.hidden = false;
        }
    }
}
