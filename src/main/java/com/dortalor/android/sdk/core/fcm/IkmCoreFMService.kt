/*
 * Builds its own notification from the message's notification title and body, and ignores messages
 * that have neither. On Android O and later the channel, named after the app's label, is created
 * on each message before posting. A tap opens the app's launch activity, and the notification
 * clears itself when tapped.
 */
package com.dortalor.android.sdk.core.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage
import com.google.ik_sdk.connect.NotificationIcons

/**
 * The SDK's messaging service: a message with a notification part is shown as a notification that
 * opens the app, with the icon [NotificationIcons] resolves.
 */
class IkmCoreFMService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // NotificationParams reads the "gcm.n." keys from the message as turned into an intent; a
        // message with no extras is read from an empty Bundle.
        val params = NotificationParams(message.toIntent().extras ?: Bundle())
        val title = params.getString("gcm.n.title")
        val body = params.getString("gcm.n.body")
        // Only a message with both title and body blank is dropped; one of the two is enough to
        // post.
        if (title.isNullOrBlank() && body.isNullOrBlank()) return
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not duplicate it; the existing
            // channel is kept and only its name may be updated.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, applicationInfo.loadLabel(packageManager), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Null when the package has no launch activity, and then the notification has no tap
        // action; FLAG_IMMUTABLE is required for PendingIntents on newer Android versions.
        val open = packageManager.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(NotificationIcons.notificationIcon(params, this))
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The id is the current time in milliseconds cut to an Int, so each message usually gets
        // its own notification instead of replacing the previous one; two posted in the same
        // millisecond share an id.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    companion object {
        const val CHANNEL_ID = "ikm_core_fcm"
    }
}
