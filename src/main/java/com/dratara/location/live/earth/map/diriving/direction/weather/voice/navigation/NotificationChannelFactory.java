package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation;

import android.app.NotificationChannel;

/**
 * Factory for creating notification channels
 */
public final class NotificationChannelFactory {

    /**
     * Requires API 26 or higher, because NotificationChannel does not exist on older devices.
     */
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        // Create and return notification channel
        return new NotificationChannel(id, name, importance);
    }
}
