package com.ralvivex.ads;

/** Loads the string store from disk in the background. */
public class TaskRunner implements Runnable {
    public final CacheStore store;

    /** Which owner the task acts for: 0 the store; others as their constructors say. */
    public int kind;
    public Object owner;

    public TaskRunner(CacheStore store) {
        this.store = store;
    }

    /** Kind 400: the config fetch of an ImageLoadRunnable failed; its CallbackTarget gets "". */
    public TaskRunner(ImageLoadRunnable request) {
        this.store = null;
        this.kind = 400;
        this.owner = request;
    }

    /** Kind 751: load timeout of a ResponseDispatcher of type 2: ends the wait with what has come in. */
    public TaskRunner(ResponseDispatcher dispatcher) {
        this.store = null;
        this.kind = 751;
        this.owner = dispatcher;
    }

    @Override
    public void run() {
        switch (kind) {
            case 751: {
                ResponseDispatcher dispatcher = (ResponseDispatcher) owner;
                dispatcher.cancelled = true;
                dispatcher.dispatch();
                return;
            }
            case 400:
                ((CallbackTarget) ((ImageLoadRunnable) owner).target).onResult("");
                return;
            default:
                store.loadFromDisk();
        }
    }
}
