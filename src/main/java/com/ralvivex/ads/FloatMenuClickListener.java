package com.ralvivex.ads;

import android.view.View;

import com.yw.game.floatmenu.u4cf;

/*
    custom floating menu click listener
*/
public class FloatMenuClickListener implements View.OnClickListener {
    public final u4cf menu;

    public FloatMenuClickListener(u4cf menuWin) {
        menu = menuWin;
    }

    @Override
    public void onClick(View v) {
        // 若菜单处于隐藏状态
        if (menu.oOOoOoO0) {
            try {
                menu.ߗ.removeViewImmediate(menu.Ę);
                menu.ߗ.addView(menu.o00oOOo, menu.ၒ);
            } catch (Exception e) {
                e.printStackTrace();
            }
            menu.oOOoOoO0 = false;
        }
    }
}
