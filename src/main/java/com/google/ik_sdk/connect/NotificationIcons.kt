/*
 * Resolves the small-icon resource id for a Firebase Cloud Messaging notification and holds shared
 * main-thread state flags. notificationIcon tries candidates in a fixed order: the icon named in
 * the payload (drawable, then mipmap), the manifest's default notification icon meta-data, the
 * application icon, and finally the bundled default. Each candidate passes through isUsableIcon,
 * which rejects adaptive icons only on API 26. Any exception during lookup yields the bundled
 * default. reset cancels a queued resetRunnable on the main-looper handler and clears active and
 * pending.
 */
package com.google.ik_sdk.connect

import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.NotificationParams
import com.dortalor.android.sdk.R
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService

object NotificationIcons {

    var cachedClass: Class<*>? = null
    /**
     * 60 * 60 * 1000 = 3,600,000 milliseconds.
     */
    const val oneHourMillis: Long = 60 * 60 * 1000

    var active: Boolean = false
    var pending: Boolean = false
    var lastShownTime: Long = 0

    /**
     * Lazy, so the Handler is created on first use; it is bound to the main looper, so posted
     * runnables run on the main thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val resetRunnable = Runnable { reset() }

    fun isPending(): Boolean {
        return pending
    }

    fun reset() {
        // Cancels any still-queued resetRunnable before clearing the flags.
        handler.removeCallbacks(resetRunnable)
        active = false
        pending = false
    }

    /**
     * Resolves a small icon for notifications, falling back to the SDK's default icon.
     */
    fun notificationIcon(params: NotificationParams, appContext: IkmCoreFMService): Int {
        // API 24 and below get the bundled icon without any lookup.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            return R.drawable.baseline_notifications_24
        }
        val fallback = R.drawable.baseline_notifications_24
        // Any exception inside this block falls through to getOrElse and returns the fallback.
        return runCatching {
            val resources = appContext.resources

            val packageName = appContext.packageName

            // 1) notification-specific icon
            val notifIconName = params.getString("gcm.n.icon")
            if (!notifIconName.isNullOrBlank()) {
                // getIdentifier returns 0 when no resource of that name and type exists.
                val drawableId = resources.getIdentifier(notifIconName, "drawable", packageName)
                if (drawableId != 0 && isUsableIcon(resources, drawableId)) return drawableId

                // The mipmap is tried only when no usable drawable of that name was found.
                val mipmapId = resources.getIdentifier(notifIconName, "mipmap", packageName)
                if (mipmapId != 0 && isUsableIcon(resources, mipmapId)) return mipmapId
            }

            // 2) manifest meta-data + applicationInfo.icon
            val applicationInfo = runCatching {
                // API 33+ uses the ApplicationInfoFlags overload, which takes the flag as a Long.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    appContext.packageManager.getApplicationInfo(
                        appContext.packageName,
                        PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                    )
                } else {
                    @Suppress("DEPRECATION")
                    appContext.packageManager.getApplicationInfo(
                        appContext.packageName,
                        PackageManager.GET_META_DATA
                    )
                }
            }.getOrNull()

            // Bundle.EMPTY makes getInt return its default 0 when the app info or its meta-data is
            // absent.
            val metaData = applicationInfo?.metaData ?: Bundle.EMPTY
            val metaIcon =
                metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0)

            // The meta-data icon wins only if it is set and usable; otherwise the application icon
            // is chosen.
            val iconId = when {
                metaIcon != 0 && isUsableIcon(resources, metaIcon) -> metaIcon
                applicationInfo?.icon != null -> applicationInfo.icon ?: 0
                else -> 0
            }

            // The chosen id is checked again; on API 26 an adaptive launcher icon fails this and
            // yields the fallback.
            if (iconId != 0 && isUsableIcon(resources, iconId)) iconId else fallback
        }.getOrElse { fallback }
    }

    /**
     * Ensure icon is acceptable for notifications (esp. API 26).
     */
    fun isUsableIcon(resources: Resources, id: Int): Boolean {
        // On API 26 adaptive icons are rejected.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // A missing resource counts as unusable.
            return try {
                val d = resources.getDrawable(id, null)
                d !is AdaptiveIconDrawable
            } catch (_: Resources.NotFoundException) {
                false
            }
        }
        // On every API level other than 26, any id is accepted without loading it.
        return true
    }
}
