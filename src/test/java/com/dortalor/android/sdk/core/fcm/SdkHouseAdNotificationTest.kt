/*
 * Checks how the messaging service turns an incoming message into a system notification. receive
 * builds a RemoteMessage from string extras and hands it to a freshly created service. The tests
 * then read what the shadow NotificationManager recorded.
 */
package com.dortalor.android.sdk.core.fcm

import android.app.NotificationManager
import android.os.Bundle
import com.dortalor.android.sdk.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkHouseAdNotificationTest {
    private val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)

    private fun receive(vararg pairs: Pair<String, String>) {
        val extras = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }
        Robolectric.buildService(IkmCoreFMService::class.java).create().get().onMessageReceived(RemoteMessage(extras))
    }

    @Test
    fun notificationMessageIsShownWithTheIconItNames() {
        // Keys prefixed gcm.n. form the notification part of a message, while other keys are data
        // only.
        receive("gcm.n.title" to "Traffic", "gcm.n.body" to "Roads are clear", "gcm.n.icon" to "baseline_notifications_24")

        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Traffic", shadowOf(shown).contentTitle)
        // The icon is given by drawable name and must resolve to that drawable's resource id.
        assertEquals(R.drawable.baseline_notifications_24, shown.smallIcon.resId)
    }

    @Test
    fun dataOnlyMessageShowsNothing() {
        receive("score" to "3")

        // With no gcm.n. keys there is nothing to display.
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
