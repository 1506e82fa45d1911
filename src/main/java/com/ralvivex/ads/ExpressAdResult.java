package com.ralvivex.ads;

/** A loaded express ad handed to {@link AdLoadCallback.Listener}. */
public class ExpressAdResult {
}
