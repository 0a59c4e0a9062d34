package com.google.ik_sdk.holder;

/**
 * Where a companion-service link comes from.
 */
public interface ServiceSource {
}
