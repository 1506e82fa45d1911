package com.ralvivex.ads;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class FloatItem {
    public Bitmap icon;
    public String title;
    public int titleColor = Color.BLACK;
    public int bgColor = Color.WHITE;
    public String dotNum = null;
    public View.OnClickListener listener;

    public FloatItem(String title, int titleColor, int bgColor, Bitmap icon, String dotNum, View.OnClickListener listener) {
        this.title = title;
        this.titleColor = titleColor;
        this.bgColor = bgColor;
        this.icon = icon;
        this.dotNum = dotNum;
        this.listener = listener;
    }

    @Override
    public String toString() {
        return "FloatItem{" +
                "title='" + title + '\'' +
                ", titleColor=" + titleColor +
                ", bgColor=" + bgColor +
                ", icon=" + icon +
                ", dotNum='" + dotNum + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        return (obj instanceof FloatItem) && ((FloatItem) obj).title.equals(title);
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }
}
