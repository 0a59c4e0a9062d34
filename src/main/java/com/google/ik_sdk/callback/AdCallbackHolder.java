/*
 * Holds a public listener read through a final getter; each subclass defines how dispatch handles
 * an ad type and a payload.
 */
package com.google.ik_sdk.callback;

public abstract class AdCallbackHolder {
    public AdEventListener listener;

    public final AdEventListener getListener() {
        return listener;
    }

    public abstract void dispatch(String adType, Object object);
}
