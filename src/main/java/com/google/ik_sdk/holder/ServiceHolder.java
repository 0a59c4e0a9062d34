/*
 * A final ServiceListener that only keeps the ServiceSource given to its constructor in a public
 * final field.
 */
package com.google.ik_sdk.holder;

import com.google.ik_sdk.callback.ServiceListener;

public final class ServiceHolder implements ServiceListener {
    public final ServiceSource source;

    public ServiceHolder(ServiceSource source) {
        this.source = source;
    }
}
