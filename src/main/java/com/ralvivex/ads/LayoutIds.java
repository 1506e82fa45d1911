package com.ralvivex.ads;

public final class LayoutIds {

    public static final int activity_privacy_policy = R.layout.activity_privacy_policy;

    public static final int activity_recommend = R.layout.activity_recommend;

    public static final int view_loadingdialog = R.layout.view_loadingdialog;

    public static final int dialog_privacy = R.layout.dialog_privacy;

    public static final int dialog_qq = R.layout.dialog_qq;

    public static final int dialog_login = R.layout.dialog_login;

    public static final int dialog_prevention = R.layout.dialog_prevention;

    public static final int activity_terms = R.layout.activity_terms;

}
