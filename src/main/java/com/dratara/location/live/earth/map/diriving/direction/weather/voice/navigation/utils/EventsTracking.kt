/*
 * Static helpers that send named tracking events with string key-value pairs through
 * IKTrackingHelper.sendTracking. The screen, layout, place and street helpers each build an
 * action_type and action_name pair. They then pass these through sendAnalytics or
 * sendAnalyticsContext, which hand them to the helper.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.tracking.IKTrackingHelper

class EventsTracking {
    companion object {

        fun sendAnalytics(mActivity: Activity, eventName: String, vararg param: Pair<String?, String?>) {
           // The spread operator forwards the vararg pairs as separate arguments instead of as a
           // single array.
           IKTrackingHelper.sendTracking(eventName,*param)
        }

        fun  sendAnalyticsContext(mActivity: Context, eventName: String,vararg param: Pair<String?, String?>){
            IKTrackingHelper.sendTracking(eventName,*param)
        }

      fun sendAnalyticsBackpress(mActivity: Activity, eventName: String, vararg param: Pair<String?, String?>){
            // Always sends the fixed event name Sytem_BackButton_Click with no pairs.
            sendAnalytics(mActivity,"Sytem_BackButton_Click")
      }

        fun  sendAnalyticsScreen(mActivity: Activity,param:String){
            sendAnalytics(mActivity,"screen_active",
                    Pair("action_type", "screen"),
                    Pair("action_name",param))
        }

        fun  sendAnalyticsScreenContext(mActivity: Context,param:String){
            sendAnalyticsContext(mActivity,"screen_active",
                    Pair("action_type", "screen"),
                    Pair("action_name",param))
        }

        fun  sendAnalyticsLayout(mActivity: Activity,param:String){
            // Uses the same event name as the screen helpers, so only action_type "layout" tells
            // the two apart.
            sendAnalytics(mActivity,"screen_active",
                    Pair("action_type", "layout"),
                    Pair("action_name",param))
        }

        fun  sendAnalyticsPlaces(mActivity: Context,param:String){
            sendAnalyticsContext(mActivity,"near_by_place",
                    Pair("action_type", "places"),
                    Pair("action_name",param))
        }

        fun  sendAnalyticsStreet(mActivity: Context,param:String){
            // Reuses action_type "places", so street-view events differ from nearby-place events
            // only in their event name.
            sendAnalyticsContext(mActivity,"street_view",
                    Pair("action_type", "places"),
                    Pair("action_name",param))
        }


    }
    fun fireabc() {
    }
}
