/*
 * Places a file from a URL at a target path unless a matching copy already exists, then posts a
 * completion callback on the main handler. If a bundled asset is named, it is hashed first, and
 * when its hex digest appears in the URL nothing is fetched. Otherwise an existing target whose
 * hash appears in the URL is kept. Failing that, the file is downloaded to a side path, checked by
 * the same hash-in-URL rule and renamed over the target. onComplete is posted only after a fresh
 * download passes that check, not when an existing copy is kept.
 */
package com.ralvivex.ads;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;

import javax.net.ssl.HttpsURLConnection;

public final class DownloadTask implements Runnable {
    public final String assetPath;
    public final Context context;
    public final String url;
    public final String targetPath;
    public final Runnable onComplete;

    public DownloadTask(String assetPath, Context context, String url, String targetPath, Runnable onComplete) {
        this.assetPath = assetPath;
        this.context = context;
        this.url = url;
        this.targetPath = targetPath;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        // An empty asset path skips the bundled-asset comparison entirely.
        boolean noAsset = TextUtils.isEmpty(assetPath);
        String downloaded = "";
        if (!noAsset) {
            String assetHash;
            try {
                MessageDigest digest = MessageDigest.getInstance(AdUtil.xorDecode(new byte[]{},
                        new byte[]{}));
                InputStream stream = context.getAssets().open(assetPath);
                if (stream != null) {
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = stream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        digest.update(buffer, 0, read);
                    }
                    stream.close();
                    byte[] hash = digest.digest();
                    StringBuilder builder = new StringBuilder();
                    for (byte b : hash) {
                        // Adding 256 and dropping the first character gives exactly two hex digits
                        // per byte: 0x0a becomes "10a", then "0a". The whole string is then
                        // uppercased.
                        builder.append(Integer.toString((b & 0xff) + 256, 16).substring(1));
                    }
                    assetHash = builder.toString().toUpperCase();
                } else {
                    assetHash = "";
                }
            } catch (Throwable th) {
                // Any failure while hashing the asset leaves the hash empty, which sends the task
                // on to the download path.
                assetHash = "";
            }
            // the bundled asset already matches the hash carried in the url
            if (!TextUtils.isEmpty(assetHash) && !TextUtils.isEmpty(url)
                    && url.toUpperCase().contains(assetHash.toUpperCase())) {
                SslFileHasher.instances.remove(targetPath);
                return;
            }
        }
        final SslFileHasher downloader = new SslFileHasher();
        final String fileUrl = url;
        final String target = downloader.label = targetPath;
        // Bytes are written to the target path plus a decoded suffix, so a partial download does
        // not overwrite the target itself.
        final String downloadPath = downloader.label + AdUtil.xorDecode(new byte[]{}, new byte[]{});
        try {
            // Parent directories are created up front; errors here are ignored and show up later
            // when the output file is opened.
            File file = new File(downloader.label).getParentFile();
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Throwable th) {
        }
        // Every break out of this labelled block lands at the rename step, which acts only when
        // downloaded has been set.
        download: {
            try {
                // The existing-file check runs only for URLs longer than 16 characters. A target
                // whose hash is not found in the URL is deleted before downloading.
                if (fileUrl != null && fileUrl.length() > 16) {
                    File file = new File(target);
                    if (file.exists()) {
                        String hash = SslFileHasher.computeFileHash(file);
                        if (!TextUtils.isEmpty(hash) && fileUrl.toLowerCase().contains(hash.toLowerCase())) {
                            SslFileHasher.instances.remove(downloader.label);
                            // The existing copy is kept; downloaded stays empty, so neither the
                            // rename nor onComplete follows.
                            break download;
                        }
                        file.delete();
                    }
                }
                URL address = new URL(fileUrl);
                URLConnection connection = (HttpURLConnection) address.openConnection();
                try {
                    // If the first connect throws, one retry is made on a fresh connection. For
                    // HTTPS, that connection is given the socket factory and hostname verifier
                    // held by SslFileHasher.
                    connection.connect();
                } catch (Throwable th) {
                    address = new URL(fileUrl);
                    connection = (HttpURLConnection) address.openConnection();
                    if (connection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection) connection).setSSLSocketFactory(SslFileHasher.sslSocketFactory);
                        ((HttpsURLConnection) connection).setHostnameVerifier(SslFileHasher.holder);
                    }
                    connection.connect();
                }
                connection.getContentLength();
                try (InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                        FileOutputStream outputStream = new FileOutputStream(downloadPath)) {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.flush();
                }

                if (TextUtils.isEmpty(fileUrl)) {
                    downloaded = downloadPath;
                    break download;
                }
                File file = new File(downloadPath);
                if (file.exists()) {
                    String hash = SslFileHasher.computeFileHash(file);
                    // The download is accepted only when its hash appears in the URL; otherwise
                    // the side file is deleted and the task ends without calling onComplete.
                    if (fileUrl.toLowerCase().contains(hash.toLowerCase())) {
                        downloaded = downloadPath;
                        break download;
                    }
                    file.delete();
                }
            } catch (IOException e) {
                // IO failures are swallowed here; control falls to the removal below with nothing
                // downloaded.
                AdUtil.xorDecode(new byte[]{},
                        new byte[]{});
                AdUtil.xorDecode(new byte[]{},
                        new byte[]{});
                e.getMessage();
            }
            SslFileHasher.instances.remove(downloader.label);
        }
        if (!TextUtils.isEmpty(downloaded)) {
            try {
                // The rename result is not checked, and onComplete is posted either way.
                new File(downloaded).renameTo(new File(targetPath));
            } catch (Throwable th) {
            }
            SslFileHasher.instances.remove(targetPath);
            if (onComplete != null) {
                // Posted to the main handler, so the callback runs on that handler's thread rather
                // than on the download thread.
                AdConfigHolder.instance.mainHandler.post(onComplete);
            }
        }
    }


}
