package com.ralvivex.ads;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier {

    private static final int MIN_IMAGE_LENGTH = 75;
    private static final int DEF_IMAGE_LEN = 512000;

    public interface CancelCheck {
    }

    // Aborts only when the task was stopped and less than 75% has been copied.
    public static boolean shouldAbort(CancelCheck cancelCheck, int len, int total) {
        if (cancelCheck != null) {
            LoadAndDisplayImageTask task = (LoadAndDisplayImageTask) cancelCheck;
            boolean proceed;
            if (!task.ooOo0Oo0) {
                final boolean b = task.त() || task.พ();
                if (!b && task.ʃ != null) {
                    LoadAndDisplayImageTask.ၒ(new DisplayTask(task, len, total), false,
                            task.oOOo0O00, task.ӏ);
                }
                proceed = !b;
            } else {
                proceed = true;
            }
            if (!proceed && len * 100 / total < MIN_IMAGE_LENGTH) {
                return true;
            }
        }
        return false;
    }

    public static boolean copyStream(InputStream is, OutputStream os,
                                      CancelCheck cancelCheck, int bufSize)
            throws IOException {

        int current = is.available();
        if (current <= 0) {
            current = DEF_IMAGE_LEN;
        }
        byte[] buffer = new byte[bufSize];
        if (shouldAbort(cancelCheck, 0, current)) {
            return false;
        }
        int total = 0;
        for (int count; (count = is.read(buffer, 0, bufSize)) != -1; ) {
            os.write(buffer, 0, count);
            total += count;
            if (shouldAbort(cancelCheck, total, current)) {
                return false;
            }
        }
        os.flush();
        return true;
    }
}
