/*
 * Acts on the rating dialog once its animation ends, routing the user by the RatingBar value.
 * Below 1 it shows a prompt, from 1 up to under 3 it opens an email feedback chooser, and 3 or
 * more opens the app's store listing. As an Animation.AnimationListener it does nothing until the
 * attached animation finishes, and only the end callback has work. The dialog is dismissed after
 * the email or store path but stays open when no rating was given.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.animation.Animation
import android.widget.RatingBar
import android.widget.Toast
import navigation.mapsgpsapp.R

class MainShowRatingDialogListener(
    private val rating_bar: RatingBar,
    private val activity: Main_Activity,
    private val dialog: Dialog
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // Low ratings go to e-mail feedback, high ratings to the store page
        if (rating_bar.rating < 3) {
            if (rating_bar.rating < 1) {
                Toast.makeText(activity, "Please give arating first", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // A rating of 2.5 lands here, and createEmailOnlyChooserIntent wraps this send
                // intent, which carries the account address and an app-name subject.
                val i = Intent(Intent.ACTION_SEND)
                i.type = "*/*"
                i.putExtra(
                    Intent.EXTRA_EMAIL, arrayOf(activity.resources.getString(R.string.account_email)))
                i.putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.app_name) + " FeedBack")
                try {
                    activity.startActivity(
                        activity.createEmailOnlyChooserIntent(i, "Send via email")
                    )
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT)
                        .show()
                }
                dialog.dismiss()
            }
        } else {
            val link = activity.packageName
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=$link")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // When no app handles the market scheme, the web listing with the same package id
                // opens instead.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$link")
                    )
                )
            }
            dialog.dismiss()
        }

    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
