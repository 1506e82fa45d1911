package com.ralvivex.ads;

import android.view.View;

import com.yw.game.floatmenu.FloatMenuWindow;

/*
    custom floating menu click listener
*/
public class FloatMenuClickListener implements View.OnClickListener {
    public final FloatMenuWindow menu;

    public FloatMenuClickListener(FloatMenuWindow menuWin) {
        menu = menuWin;
    }

    @Override
    public void onClick(View v) {
        // 若菜单处于隐藏状态
        if (menu.hidden) {
            try {
                menu.windowManager.removeViewImmediate(menu.hiddenView);
                menu.windowManager.addView(menu.menuView, menu.layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            menu.hidden = false;
        }
    }
}
