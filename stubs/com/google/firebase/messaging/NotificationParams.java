// Stand-in for Firebase Messaging's NotificationParams: reads the notification keys of a message's extras.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class NotificationParams {
    private final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = data;
    }

    public String getString(String key) {
        return data.getString(key);
    }
}
