/*
 * Appends one JSON event record to an owner's per-ad-type batch and triggers a flush once the
 * batch reaches batchSize. The constructor picks the owner: mode 0 writes into an AdManager's
 * pendingEvents and flushes with AdManager.flushPendingEvents, and mode 1 writes into an
 * AdHolder's hashMap and flushes with AdHolder.flushEvents. Both paths run entirely under the
 * owner map's lock and swallow every Throwable, so a failed write or flush drops silently.
 */
package com.ralvivex.ads;

import com.ralvivex.sid.AdManager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CacheWriteTask implements Runnable {
    /**
     * Chosen by the constructor and selects the switch branch in run. Any value other than 0 takes
     * the AdHolder branch.
     */
    public final int mode;
    public final Object owner;
    public final int adType;
    public final String placement;
    public final String appId;
    public final String tag;
    /**
     * A value of 0 or 1 makes every appended event trigger a flush, because the size check is at
     * least batchSize.
     */
    public final int batchSize;
    public final Context context;

    public CacheWriteTask(AdManager owner, int adType, String placement, String appId, String tag, int batchSize, Context context) {
        this.mode = 0;
        this.owner = owner;
        this.adType = adType;
        this.placement = placement;
        this.appId = appId;
        this.tag = tag;
        this.batchSize = batchSize;
        this.context = context;
    }

    public CacheWriteTask(AdHolder owner, int adType, String placement, String appId, String tag, int batchSize, Context context) {
        this.mode = 1;
        this.owner = owner;
        this.adType = adType;
        this.placement = placement;
        this.appId = appId;
        this.tag = tag;
        this.batchSize = batchSize;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    AdManager ec = (AdManager) this.owner;
                    // Holding the lock makes the get-or-create of the list, the append and the
                    // flush one step, so concurrent tasks for the same owner cannot lose each
                    // other's events.
                    synchronized (ec.pendingEvents) {
                        List batch = (List) ec.pendingEvents.get(this.adType);
                        if (batch == null) {
                            batch = new ArrayList();
                            ec.pendingEvents.put(this.adType, batch);
                        }

                        // Each record carries placement, appId, adType, tag, a field set to empty
                        // text and a field set to 1, under keys from AdUtil.xorDecode.
                        // JSONObject.put can throw JSONException, which the outer catch absorbs.
                        JSONObject evt = new JSONObject();
                        evt.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), placement);
                        evt.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), appId);
                        evt.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), adType);
                        evt.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), tag);
                        evt.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), "");
                        evt.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 1);
                        batch.add(evt);

                        // Flush once a full batch has been collected
                        if (batch.size() >= this.batchSize) {
                            // The flush runs while the lock is still held, so other writers to
                            // this owner wait until it returns.
                            AdManager.flushPendingEvents(ec, this.context);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return;

            default:
                try {
                    AdHolder em = (AdHolder) this.owner;
                    // Mirrors the mode-0 branch using the AdHolder's hashMap as both lock and
                    // store.
                    synchronized (em.hashMap) {
                        List batch = (List) em.hashMap.get(this.adType);
                        if (batch == null) {
                            batch = new ArrayList();
                            em.hashMap.put(this.adType, batch);
                        }

                        JSONObject evt = new JSONObject();
                        evt.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), placement);
                        evt.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), appId);
                        evt.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), adType);
                        evt.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), tag);
                        evt.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), "");
                        evt.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 1);
                        batch.add(evt);

                        if (batch.size() >= this.batchSize) {
                            AdHolder.flushEvents(em, this.context);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return;
        }
    }
}
