/*
 * An AdPlacement subclass whose name is fixed to "open".
 */
package com.google.ik_sdk.appopen;

import com.google.ik_sdk.callback.AdPlacement;

public final class OpenAdPlacement extends AdPlacement {

    public OpenAdPlacement() {
        super("open");
    }
}
