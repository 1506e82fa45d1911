package com.ralvivex.ads;

import android.view.View;

import com.yw.game.floatmenu.u4cf;

// on click, swaps the float menu's shown view and clears its flag
public class FloatMenuClickListener2 implements View.OnClickListener {
    public final u4cf menu;

    public FloatMenuClickListener2(u4cf m) {
        menu = m;
    }

    public void onClick(View v) {
        if (menu.oOOoOoO0) {
            try {
                menu.ߗ.removeViewImmediate(menu.oO0O0OOO);
                menu.ߗ.addView(menu.o00oOOo, menu.ၒ);
            } catch (Exception e) {
                e.printStackTrace();
            }

            menu.oOOoOoO0 = false;
        }
    }
}
