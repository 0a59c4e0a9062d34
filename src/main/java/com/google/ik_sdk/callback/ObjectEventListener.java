/*
 * Two callbacks, each receiving an event name and an untyped data object.
 */
package com.google.ik_sdk.callback;

public interface ObjectEventListener {
    void onObjectEvent(String event, Object data);
    void onObjectUpdate(String event, Object data);
}
