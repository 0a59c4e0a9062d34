/*
 * The base for placement types; each one fixes its key once, through the constructor.
 */
package com.google.ik_sdk.callback;

/**
 * A full-screen ad placement, named by its key ("open", "reward").
 */
public abstract class AdPlacement {
    public final String key;

    protected AdPlacement(String key) {
        this.key = key;
    }
}
