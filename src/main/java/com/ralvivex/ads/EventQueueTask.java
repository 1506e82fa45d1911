package com.ralvivex.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class EventQueueTask implements Runnable {

    public final AdConfig2 owner;
    public final int cacheKey;
    public final String slotId;
    public final String adSource;
    public final String requestId;
    public final String eventType;
    public final int flushThreshold;
    public final Context context;

    public EventQueueTask(AdConfig2 owner, int cacheKey, String slotId, String adSource,
                          String requestId, String eventType, int flushThreshold, Context context) {
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.slotId = slotId;
        this.adSource = adSource;
        this.requestId = requestId;
        this.eventType = eventType;
        this.flushThreshold = flushThreshold;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            synchronized (owner.adMetaMap) {
                List list = (List) owner.adMetaMap.get(cacheKey);
                if (list == null) {
                    list = new ArrayList<>();
                    owner.adMetaMap.put(cacheKey, list);
                }
                JSONObject entry = new JSONObject();

                entry.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), slotId);
                entry.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), adSource);
                entry.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), cacheKey);
                entry.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), requestId);
                entry.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), eventType);
                entry.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 1);
                list.add(entry);

                if (list.size() >= flushThreshold && !TextUtils.isEmpty(adSource)) {
                    AdConfig2.flushReports(owner, context);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
