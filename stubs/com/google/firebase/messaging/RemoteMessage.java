// Stand-in for Firebase Messaging's RemoteMessage: the message's extras ("gcm.n.*" notification keys and data).
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Intent toIntent() {
        return new Intent().putExtras(bundle);
    }
}
