package com.ralvivex.ads;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier {

    private static final int MIN_IMAGE_LENGTH = 75;
    private static final int DEF_IMAGE_LEN = 512000;

    // the library's copy listener: answers whether copying should go on
    public interface CancelCheck extends IoUtils.CopyListener {
    }

    // Aborts only when the task was stopped and less than 75% has been copied.
    public static boolean shouldAbort(CancelCheck cancelCheck, int len, int total) {
        if (cancelCheck != null) {
            // the task fires its progress event and answers whether loading goes on
            boolean proceed = cancelCheck.onBytesCopied(len, total);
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
