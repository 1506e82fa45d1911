package com.ralvivex.ads;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TemplateTimeoutTask implements Runnable {
    public final TemplateLoadTask loader;
    public final int mode;

    public TemplateTimeoutTask(TemplateLoadTask loader, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.loader = loader;
        } else {
            this.loader = loader;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TemplateLoadTask task = this.loader;
                synchronized (TemplateLoadTask.class) {
                    if (!task.finished) {
                        task.finished = true;
                        task.cache.handler.removeCallbacks(task.timeoutRunnable);
                        if (task.listener != null) {
                            deliver:
                            {
                                if (task.cache.pendingAds.size() > 0) {
                                    // Hand out the first cached ad whose key belongs to a configured source
                                    ArrayList entries = new ArrayList<>(task.cache.pendingAds.entrySet());
                                    Collections.sort(entries, new WeightComparator(6));
                                    int size = entries.size();
                                    int i = 0;
                                    while (i < size) {
                                        Object item = entries.get(i);
                                        i++;
                                        Map.Entry entry = (Map.Entry) item;
                                        if (entry == null) {
                                            continue;
                                        }
                                        String key = (String) entry.getKey();
                                        if (task.sources.size() > 0) {
                                            boolean known = false;
                                            for (Object source : task.sources) {
                                                AdErrorState config = (AdErrorState) source;
                                                if (config != null && Objects.equals(key, config.key)) {
                                                    known = true;
                                                    break;
                                                }
                                            }
                                            if (!known) {
                                                continue;
                                            }
                                        }
                                        if (task.cache.pendingAds.containsKey(key)) {
                                            List ads = (List) task.cache.pendingAds.get(key);
                                            if (ads != null && ads.size() > 0) {
                                                AdCallbackAdapter pending = task.listener;
                                                if (pending != null) {
                                                    pending.text = key;
                                                    pending.onAdResult((AdResult) ads.remove(0));
                                                }
                                                if (ads.size() <= 0) {
                                                    task.cache.pendingAds.remove(key);
                                                }
                                                break deliver;
                                            }
                                            task.cache.pendingAds.remove(key);
                                        }
                                    }
                                }
                                MMAdTemplate.TemplateAdListener listener = task.listener;
                                if (listener != null) {
                                    MMAdError error = task.error;
                                    listener.onTemplateAdLoadError(error == null ? new MMAdError(-100) : error);
                                }
                            }
                        }
                    }
                    return;
                }
            }
            default:
                this.loader.loaded = true;
                TemplateLoadTask template = this.loader;
                MMAdError error = new MMAdError(-200);
                error.errorMessage = AdUtil.xorDecode(new byte[]{}, new byte[]{}) + template.retryCount + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + template.callbackCount;
                this.loader.error = error;
                TemplateLoadTask template2 = this.loader;
                template2.callbackCount = template2.callbackCount + 1;
                if (this.loader.callbackCount == this.loader.retryCount || this.loader.retryCount == 0 || this.loader.loaded) {
                    this.loader.complete();
                    return;
                }
                return;
        }
    }
}
