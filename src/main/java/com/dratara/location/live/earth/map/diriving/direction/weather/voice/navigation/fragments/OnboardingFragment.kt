/*
 * Shows one onboarding page, either a title, description and Lottie animation or a full-screen
 * native ad, chosen by a flag in the arguments. newInstance packs four values into a Bundle,
 * onCreate reads them into fields, and onCreateView inflates the binding, shows one of two
 * containers and fills the text and animation views. In ad mode initWidgetAdFullScreen builds a
 * custom ad layout whose next button asks the hosting OnBoardingActivity to go to the last page.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.OnBoardingActivity
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import navigation.mapsgpsapp.R
import navigation.mapsgpsapp.databinding.FragmentOnBoardingBinding

class OnboardingFragment : Fragment() {
    private lateinit var title : TextView
    private lateinit var tvDescription  : AppCompatTextView
    private lateinit var image : LottieAnimationView
    private lateinit var titlea: String
    private lateinit var description: String
    private var imageResource: Int = 0
    private var isAdLayout: Boolean = false
    private var _binding: FragmentOnBoardingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private fun initWidgetAdFullScreen(adView: IkmWidgetAdView?) {
        // When the config value equals "0", no ad layout is inflated or loaded.
        if(AdsConfig.onboardingFullNative == "0") return
        Log.d("onboardingFragTag","called")
        val inflater: LayoutInflater = LayoutInflater.from(requireActivity())
        // Inflated without a parent so it can be handed to the ad view; the safe cast yields null
        // if the layout root is not an IkmWidgetAdLayout.
        val adLayout: IkmWidgetAdLayout? = inflater.inflate(
            R.layout.layout_image_native_full, null, false
        ) as? IkmWidgetAdLayout
        adLayout?.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Registers the layout's headline, body, button and media views as the slots the ad
            // widget fills.
            titleView = findViewById(R.id.x_custom_headline)
            bodyView = findViewById(R.id.x_custom_body)
            callToActionView = findViewById(R.id.x_custom_call_to_action)
            mediaView = findViewById(R.id.x_custom_media)
        }

        val nextBtn = adLayout?.findViewById<ImageView>(R.id.nextBtn)
        // The !! throws if the cast above gave null or the layout has no nextBtn view, so the
        // layout must keep both.
        nextBtn!!.setOnClickListener {
            (requireActivity() as OnBoardingActivity).goLast()
        }

        // Nothing is loaded when adView is null; adLayout!! depends on the same non-null layout as
        // nextBtn above.
        adView?.loadAd(
            R.layout.fullscreen_native_loading,
            adLayout!!, "onboardingscr_bottom",object : IKShowWidgetAdListener{
                override fun onAdShowed() {
                }
                override fun onAdShowFail(adError: IKAdError) {
                    Log.d("onboardingFragTag","onAdsLoadFail: "+adError.message)
                    // On a failed show the whole ad view is hidden; any exception from that is
                    // swallowed.
                    try {
                        adView?.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields are filled only when arguments exist; without them titlea and description stay
        // uninitialised and onCreateView throws, so create the fragment through newInstance. The
        // !! also throws if either string is missing.
        arguments?.let {
            titlea = requireArguments().getString(ARG_PARAM1)!!
            description = requireArguments().getString(ARG_PARAM2)!!
            imageResource = requireArguments().getInt(ARG_PARAM3)
            isAdLayout = requireArguments().getBoolean(ARG_PARAM4)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        val view = binding.root

        // The flag picks which container is shown; in ad mode the ad load starts before its
        // container is made visible.
        if (isAdLayout) {
            initWidgetAdFullScreen(binding.onboardingscrFullscreen)
            binding.onboardingscrFullscreen.visibility = View.VISIBLE
            binding.onboardLayout.visibility = View.GONE
        } else {
            binding.onboardingscrFullscreen.visibility = View.GONE
            binding.onboardLayout.visibility = View.VISIBLE
        }

        // These views are filled in both modes, so the text and animation are set even when hidden
        // behind the ad.
        title = binding.howToTitle
        tvDescription = binding.textOnboardingDescription
        image = binding.animationView2
        title.text = titlea
        tvDescription.text = description
        // imageResource must be a Lottie animation resource id, since setAnimation(Int) loads a
        // raw resource.
        image.setAnimation(imageResource)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    companion object {
        /**
         * Keys shared by newInstance and onCreate; changing one side without the other loses the
         * value.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"

        fun newInstance(
            titlea: String,
            description : String,
            imageResource : Int,
            isAdLayout: Boolean
        ): OnboardingFragment {
            // Arguments go in a Bundle so the values survive the fragment being recreated by the
            // system.
            val onboardingFragment = OnboardingFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, titlea)
            args.putString(ARG_PARAM2, description)
            args.putInt(ARG_PARAM3, imageResource)
            args.putBoolean(ARG_PARAM4, isAdLayout)
            onboardingFragment.arguments = args
            return onboardingFragment
        }
    }
}
