/*
 * Maps view names to fixed integer resource ids for lookups such as findViewById.
 */
package com.ralvivex.ads;

// Resource ids of the app's views
public final class ViewIds {
    /**
     * Fields assigned in the static block are not compile-time constants, so other classes read
     * them at run time and cannot use them as switch case labels. The inline-initialized fields,
     * such as bgLayout, are constants that get copied into callers when compiled.
     */
    public static final int add_content;
    public static final int bgLayout = 2131231492;
    public static final int btn_back;
    public static final int btn_enter;
    public static final int btn_exit;
    public static final int btn_recommend;
    public static final int btn_submit;
    public static final int dialogScrollView;
    public static final int layout_privacy_title = 2131231612;
    public static final int layout_recommend_title = 2131231613;
    public static final int layout_terms_title = 2131231614;
    public static final int layout_to_do = 2131231615;
    public static final int line = 2131231617;
    public static final int loading_dialog = 2131231630;
    public static final int s_v;
    public static final int text_privacy_title = 2131232055;
    public static final int tv_QQ_tips;
    public static final int tv_bottom_tips = 2131232090;
    public static final int tv_bottom_tips2 = 2131232091;
    public static final int tv_note = 2131232097;
    public static final int tv_privacy_tips;
    public static final int tv_privacy_tips_text;
    public static final int tv_tips = 2131232104;
    public static final int tv_tips_title = 2131232105;
    public static final int web_view;
    public static final int web_view_container;

    static {
        // These values run once at class initialization and must match the ids in the resources,
        // since nothing here checks them.
        add_content = 2131230787;
        btn_back = 2131231498;
        btn_enter = 2131231502;
        btn_exit = 2131231503;
        btn_recommend = 2131231506;
        btn_submit = 2131231508;
        dialogScrollView = 2131231536;
        s_v = 2131231995;
        tv_QQ_tips = 2131232084;
        tv_privacy_tips = 2131232101;
        tv_privacy_tips_text = 2131232102;
        web_view = 2131232122;
        web_view_container = 2131232123;
    }
}
