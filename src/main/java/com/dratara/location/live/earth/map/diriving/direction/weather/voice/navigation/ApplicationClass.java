/*
 * Sets up the ad SDK when the process starts. After super.onCreate(), it registers the screens
 * allowed to show a resume ad and turns resume ads on. It then installs app-open and remote-config
 * callbacks and hooks each activity's creation so its content view is padded by the system-bar
 * insets. The class also holds an interstitial-showing flag behind an accessor pair and a static
 * connectivity check. It gives the SDK a product ID provider with empty lists while IAP stays
 * enabled.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.AreaActivity;
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.LevelActivity;
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.Main_Activity;
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.MapsActivity;
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.NearbyPlaceAct;
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.SevenWondersAct;
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.SpeedoMeterAct;
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.compass.Compass;
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig;
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.Weather;
import com.dortalor.android.sdk.IKBaseApplication;
import com.dortalor.android.sdk.IKSdkController;
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue;
import com.dortalor.android.sdk.listener.keep.SDKIAPProductIDProvider;
import com.dortalor.android.sdk.listener.pub.IKAppOpenAdCallback;
import com.dortalor.android.sdk.listener.pub.IKRemoteConfigCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import navigation.mapsgpsapp.StreetviewActivity;
import navigation.mapsgpsapp.TranslatorActivity;

public class ApplicationClass extends IKBaseApplication {

    /**
     * Starts false and changes only through setCurrentlyShowingInterstitial; this class never sets
     * it by itself.
     */
    private boolean isCurrentlyShowingInterstitial = false;

    @Override
    public void onCreate() {
        super.onCreate();


        // Eleven activity classes are registered here as screens on which a resume ad may show; an
        // activity left off this list is not registered by this method.
        IKSdkController.addActivityEnableShowResumeAd(Main_Activity.class);
        IKSdkController.addActivityEnableShowResumeAd(StreetviewActivity.class);
        IKSdkController.addActivityEnableShowResumeAd(MapsActivity.class);
        IKSdkController.addActivityEnableShowResumeAd(NearbyPlaceAct.class);
        IKSdkController.addActivityEnableShowResumeAd(SevenWondersAct.class);
        IKSdkController.addActivityEnableShowResumeAd(AreaActivity.class);
        IKSdkController.addActivityEnableShowResumeAd(Weather.class);
        IKSdkController.addActivityEnableShowResumeAd(TranslatorActivity.class);
        IKSdkController.addActivityEnableShowResumeAd(Compass.class);
        IKSdkController.addActivityEnableShowResumeAd(LevelActivity.class);
        IKSdkController.addActivityEnableShowResumeAd(SpeedoMeterAct.class);

        // Turns resume ads on once the allowed screens are registered.
        IKSdkController.setEnableShowResumeAds(true);

        // Only onAdDismiss does any work; the loading, complete, fail and timeout callbacks are
        // empty.
        IKSdkController.setAppOpenAdsCallback(new IKAppOpenAdCallback() {

            @Override
            public void onAdLoading() {
            }

            @Override
            public void onAdDismiss() {
                Log.d("appopenlogs", "onAdDismiss:");
                // Objects.equals accepts a null config value. Any value other than the string "1",
                // null included, leaves both flags as they were. With "1", both static AdsConfig
                // flags become true on every dismissal.
                if (Objects.equals(AdsConfig.avoid_policy_openad_inter, "1")) {
                    AdsConfig.isDirectlyFromSplash = true;
                    AdsConfig.isFirstClickAdOff = true;
                    Log.d("appopenlogs", "onAdDismiss: " + AdsConfig.isFirstClickAdOff);
                }
            }

            @Override
            public void onShowAdComplete() {
            }

            @Override
            public void onShowAdFail() {
            }

            @Override
            public void onAdsShowTimeout() {
            }
        });

        // Both remote-config callbacks are empty, so fetched values are not handled in this class.
        IKSdkController.setOnRemoteConfigDataListener(new IKRemoteConfigCallback() {
            @Override
            public void onSuccess(HashMap<String, IKRemoteConfigValue> hashMap) {
            }

            @Override
            public void onFail() {
            }
        });

        // Of all the lifecycle hooks, only onActivityCreated acts, so every activity in the
        // process gets the inset listener once per creation.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                applyWindowInsets(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }
        });

    }

    private void applyWindowInsets(Activity activity) {
        // The listener goes on the content frame found by android.R.id.content, so the padding
        // shifts the activity's own layout inside that frame.
        View rootView = activity.findViewById(android.R.id.content);

        // On each insets dispatch, the content view's padding is replaced by the current
        // system-bar insets, and any padding it had before is lost. For example, a 24 px status
        // bar and a 48 px navigation bar give padding (0, 24, 0, 48).
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Returns the insets unchanged rather than consuming them, so they keep being
            // dispatched.
            return insets;
        });
    }

    /**
     * Returns the flag last set through the setter, or false if it was never set.
     */
    public boolean isCurrentlyShowingInterstitial() {
        return isCurrentlyShowingInterstitial;
    }

    public void setCurrentlyShowingInterstitial(boolean currentlyShowingInterstitial) {
        isCurrentlyShowingInterstitial = currentlyShowingInterstitial;
    }

    /**
     * Returns true when an active network exists. On Android 10 and above it needs cellular, Wi-Fi
     * or Ethernet transport; below that it needs NetworkInfo.isConnected(). Only the transport
     * type is checked on the newer path. A null manager, null capabilities or any exception gives
     * false.
     */
    public static boolean checkConnection(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Network network = connectivityManager.getActiveNetwork();
                    // If the capabilities come back null, the code skips the transport checks and
                    // reaches the final return false.
                    NetworkCapabilities activeNetwork = connectivityManager.getNetworkCapabilities(network);
                    if (activeNetwork != null) {
                        if (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            return true;
                        }
                        if (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            return true;
                        }
                        // Ethernet is the last accepted transport, so a network offering only some
                        // other transport returns false here.
                        return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                    }
                } else {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // Older-API path: a null NetworkInfo or one that is not connected falls
                        // through to return false.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            return true;
                        }
                    } catch (Exception e) {
                        // This failure is printed and swallowed, and the method then returns
                        // false.
                        e.printStackTrace();
                    }
                }


            }
            return false;
        } catch (Exception e) {
            // Any exception from the service lookup or the capability queries gives false instead
            // of propagating to the caller.
            return false;
        }
    }

    @Override
    public SDKIAPProductIDProvider configIAPData() {
        return new SDKIAPProductIDProvider() {

            @Override
            public ArrayList<String> listProductIDsSubscription() {
                return new ArrayList<>();
            }

            @Override
            public ArrayList<String> listProductIDsPurchase() {
                return new ArrayList<>();
            }

            @Override
            public ArrayList<String> listProductIDsRemoveAd() {
                return new ArrayList<>();
            }

            @Override
            public ArrayList<String> listProductIDsCanPurchaseMultiTime() {
                return new ArrayList<>();
            }

            @Override
            public boolean getEnableIAPFunction() {
                return true;
            }
        };
    }
}
