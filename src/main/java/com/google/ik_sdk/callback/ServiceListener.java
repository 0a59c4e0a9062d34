package com.google.ik_sdk.callback;

/**
 * What listens to the companion service.
 */
public interface ServiceListener {
}
