/*
 * An image target bound to an ImageView, plus a reflection helper that reads a private int field
 * declared on ImageView.
 */
package com.ralvivex.ads;

import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;

public class DisplayOptions extends ImageTarget {

    public DisplayOptions(ImageView imageView) {
        super(imageView);
    }

    @Override
    public View getView() {
        return (ImageView) viewRef.get();
    }

    /**
     * Returns the field's value only when it lies strictly between 0 and Integer.MAX_VALUE. Any
     * other value, a missing field or a failed access gives 0, and exceptions are logged.
     */
    public static int readImageViewInt(Object imageView, String fieldName) {
        int determinedSize = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (Integer) field.get(imageView);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) determinedSize = fieldValue;
            else determinedSize = 0;
        } catch (Exception e) {
            Logger.logError(e);
        }
        return determinedSize;
    }
}
