package com.ralvivex.ads;

/** Posted or delayed task; kind says which owner it acts for. */
public class ActivityCheckTask implements Runnable {
    public final int kind;
    public final Object owner;

    /** Popup window kept on screen by its own timeout: closes it. */
    public ActivityCheckTask(AdPopupWindow popup, EmptyMarker2 marker) {
        this.kind = 1;
        this.owner = popup;
    }

    public ActivityCheckTask(AdPopupWindow popup) {
        this.kind = 2;
        this.owner = popup;
    }

    /** Overlay window on the decor view: removes it after its time. */
    public ActivityCheckTask(DecorViewWrapper wrapper) {
        this.kind = 3;
        this.owner = wrapper;
    }

    /** Loads the day's counters in the background. */
    public ActivityCheckTask(DailyCounterStore store) {
        this.kind = 4;
        this.owner = store;
    }

    /** Loads the timestamp cache in the background. */
    public ActivityCheckTask(DiskCache cache) {
        this.kind = 5;
        this.owner = cache;
    }

    /** Writes the timestamp cache back to its file. */
    public ActivityCheckTask(TimestampCache timestamps) {
        this.kind = 6;
        this.owner = timestamps;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
            case 2:
                ((AdPopupWindow) owner).dismissInternal();
                break;
            case 3:
                ((DecorViewWrapper) owner).dismiss();
                break;
            case 4:
                DailyCounterStore store = (DailyCounterStore) owner;
                store.loadFromFile(store.dayOfYear);
                break;
            case 5:
                DiskCache cache = (DiskCache) owner;
                cache.load(cache.version);
                break;
            case 6:
                DiskCache disk = ((TimestampCache) owner).cache;
                CommitTask.write(disk.context, disk.fileName(disk.version), disk.lock, disk.data);
                break;
            default:
                break;
        }
    }
}
