/*
 * Runs a text translation screen where the user picks source and target languages from a
 * searchable full-screen dialog, types text, and asks a view model to translate it. The chosen
 * codes live in fromCode and toCode. The from flag tells the shared dialog's item handler which
 * side a pick belongs to. Results come back through the view model's observed data, which reveals
 * the result area and its share, copy and full-screen buttons; clearing the input hides them
 * again. setupSpinnerData must run before either dropdown is tapped, because it builds
 * currencyDialog. Leaving the screen first goes through an interstitial ad, and the activity
 * finishes when the ad is dismissed or fails to show.
 */
package navigation.mapsgpsapp

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.OnApiResponse
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.adapter.OnFilterEmpty
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdDialogLoading
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

/**
 * Implements OnFilterEmpty, but its filterEmpty body is empty, so empty-filter notifications
 * change nothing on this screen.
 */
class TranslatorActivity : AppCompatActivity(), OnFilterEmpty {
    /**
     * On API 30 and above, hides only the navigation bar through the window's insets controller
     * and lets a swipe bring it back for a moment. Below API 30, it sets flags that hide both the
     * navigation and status bars in sticky immersive mode. Any exception is caught and ignored,
     * leaving the bars as they were.
     */
    private fun hideNavigationBar() {
        val view = this.window

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                val controller = view.insetsController
                // The insets controller is nullable; when it is null, nothing is hidden and no
                // behavior is set.
                if (controller != null) {
                    controller.hide((WindowInsets.Type.navigationBars()))
                    controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                val uiOption =
                        (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

                view.decorView.setSystemUiVisibility(uiOption)
            }
        } catch (e: Exception) {

        }

    }
    /**
     * Filled once by setupSpinnerData and passed to the dialog's adapter. A second call to
     * setupSpinnerData would append every language again, giving duplicates.
     */
    var arrayListAllLanguages: ArrayList<AllLanguagesModel> = ArrayList()
    /**
     * Set to true by the source dropdown and false by the target dropdown just before the shared
     * dialog opens. The dialog's item handler reads it to decide whether to overwrite fromCode and
     * from_tv, or toCode and to_tv.
     */
    private var from = true
    /**
     * The code pair used until the user picks a language, passed unchanged to the view model.
     * Because "Detect Language" maps to "auto" and either dropdown can pick it, and the swap
     * button exchanges codes, "auto" can end up in either variable.
     */
    private var fromCode = "en"
    private var toCode = "es"
    /**
     * Bound to the activity lifecycle in onCreate and shown only from onBackPressed.
     */
    val interAd = IKInterstitialAd()

    /**
     * A single loading dialog reused for every translate request: shown from onLoading, dismissed
     * from isDone or onError.
     */
    val dialogLoading = AdDialogLoading.newInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translator)
        // Binds the interstitial to this activity's lifecycle before onBackPressed can call showAd
        // on it.
        interAd.attachLifecycle(lifecycle)
        EventsTracking.sendAnalyticsScreen(this, "translator_view")
        // The lookup is nullable, so a layout without this view skips the banner. When the view
        // exists, it becomes visible only once an ad shows, and is removed from the layout on
        // failure.
        val bottomAd: IkmWidgetAdView? = findViewById(R.id.mainscr_bottom)
        if (bottomAd != null) {
            bottomAd.loadAd("translatorscr_banner_bottom", object : IKShowWidgetAdListener{
                override fun onAdShowed() {
                    bottomAd.visibility = View.VISIBLE

                }

                override fun onAdShowFail(error: IKAdError) {
                    bottomAd.visibility = View.GONE
                }

            })
        }
        val backButton: View = findViewById(R.id.backButton)
        backButton.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this@TranslatorActivity, "translator_back_click")
            // Goes through the overridden onBackPressed, so the back button in the layout and the
            // system back key both pass through the interstitial before finishing.
            onBackPressed()
        }
        val swapLanguages: View = findViewById(R.id.swap)
        // Swaps the visible labels and the codes together so each label keeps matching the code
        // sent for translation. For example, English/en to Spanish/es becomes Spanish/es to
        // English/en.
        swapLanguages.setOnClickListener {
            val temp: CharSequence = findViewById<TextView>(R.id.from_tv).text
            findViewById<TextView>(R.id.from_tv).setText(findViewById<TextView>(R.id.to_tv).text)
            findViewById<TextView>(R.id.to_tv).setText(temp)
            val temp2 = fromCode
            fromCode = toCode
            toCode = temp2
        }
        // The viewModels delegate is lazy, so the view model is first obtained when the observe
        // call or the translate listener touches vm.
        val vm: TranslatorViewModel by viewModels()
        // Must run before the dropdown listeners below can fire, since it assigns the lateinit
        // currencyDialog they show.
        setupSpinnerData()
        // Sets from before showing the dialog, so the picked language goes to the source side.
        findViewById<View>(R.id.from_dropdown).setOnClickListener {
            from = true
            currencyDialog.show()
        }
        findViewById<View>(R.id.to_dropdown).setOnClickListener {
            from = false
            currencyDialog.show()
        }
        findViewById<View>(R.id.fullscreen_bt).setOnClickListener {
            // Passes whatever the translated TextView currently holds under the "text" extra, and
            // opens the new screen without a transition animation.
            val intent = Intent(this@TranslatorActivity, FullScreenTextActivity::class.java)
            intent.putExtra("text", findViewById<TextView>(R.id.translated_text_tv).text.toString())
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
        }
        findViewById<View>(R.id.translate).setOnClickListener {
            val text = findViewById<EditText>(R.id.to_translate_text_container).text.toString()
            // Only a completely empty field is rejected, with an error shown on the field. Text
            // made only of spaces still goes to the view model.
            if (text.isEmpty()) {
                findViewById<EditText>(R.id.to_translate_text_container).error = ("PLease Enter text to translate")
                return@setOnClickListener
            }
            // The translated text is not returned here; it arrives through vm.mutableLiveData
            // below. These callbacks only drive the loading dialog.
            vm.translateThisShiz(this, fromCode, toCode, text, object : OnApiResponse {
                override fun isDone() {
                    dialogLoading.dismissAllowingStateLoss()
                }

                override fun onLoading() {
                    // Shown with an empty tag; isDone and onError dismiss it while allowing state
                    // loss, so a dismissal after the activity saves its state does not throw.
                    dialogLoading.show(supportFragmentManager, "")
                }

                override fun onError() {
                    dialogLoading.dismissAllowingStateLoss()
                }

            })
        }
        // Observed with this activity as the owner. Every emitted value reveals the result
        // container and its three action buttons, then puts the text into translated_text_tv.
        vm.mutableLiveData.observe(this) { text ->
            findViewById<View>(R.id.to_container).visibility = View.VISIBLE
            findViewById<View>(R.id.share_bt).visibility = View.VISIBLE
            findViewById<View>(R.id.copy_bt).visibility = View.VISIBLE
            findViewById<View>(R.id.fullscreen_bt).visibility = View.VISIBLE
            findViewById<TextView>(R.id.translated_text_tv).text = text
        }
        findViewById<EditText>(R.id.to_translate_text_container).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Reads the field directly rather than the s argument. The clear button is shown only
            // while the input has at least one character.
            override fun afterTextChanged(s: Editable?) {
                if (findViewById<EditText>(R.id.to_translate_text_container).text.toString().equals("")) {
                    findViewById<View>(R.id.clear_bt).visibility = View.GONE
                }else{
                    findViewById<View>(R.id.clear_bt).visibility = View.VISIBLE

                }
            }
        })
        // Hides the result views with INVISIBLE, which keeps their layout space, then empties the
        // input. Emptying the input also triggers the watcher above, which hides the clear button
        // itself.
        findViewById<View>(R.id.clear_bt).setOnClickListener {
            findViewById<View>(R.id.to_container).visibility = View.INVISIBLE
            findViewById<View>(R.id.share_bt).visibility = View.INVISIBLE
            findViewById<View>(R.id.copy_bt).visibility = View.INVISIBLE
            findViewById<View>(R.id.fullscreen_bt).visibility = View.INVISIBLE
            findViewById<EditText>(R.id.to_translate_text_container).setText("")
        }
        findViewById<View>(R.id.copy_bt).setOnClickListener {
            // Copies whatever the translated TextView holds; copy treats an empty string as
            // nothing to copy.
            copy(findViewById<TextView>(R.id.translated_text_tv).text.toString())
        }
        findViewById<View>(R.id.share_bt).setOnClickListener {
            // Sends the translated text as plain text through a system chooser, so the user picks
            // the receiving app each time.
            val shareIntent = Intent(Intent.ACTION_SEND)
            val message = findViewById<TextView>(R.id.translated_text_tv).text.toString()
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, message)
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }

    /**
     * An empty string only shows a "No Text Found" toast and leaves the clipboard untouched.
     * Otherwise, it places a plain-text clip labelled "text" on the primary clipboard and confirms
     * with a toast.
     */
    fun copy(text: String) {
        if (text != "") {
            val clipboard = ClipData.newPlainText("text", text)
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(clipboard)
            Toast.makeText(this@TranslatorActivity, "Text Copied", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this@TranslatorActivity, "No Text Found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Assigned in prepareDialog. Touching it before setupSpinnerData runs throws Kotlin's
     * uninitialized-property exception.
     */
    lateinit var currencyDialog: Dialog
    /**
     * Builds the language list in display order, with "Detect Language" (code "auto") first.
     * Several entries reuse the same flag image; Hindi, Tamil and Telugu, for example, all use
     * flag_gu. Each code string is what ends up in fromCode or toCode when its row is picked.
     */
    fun setupSpinnerData() {
        arrayListAllLanguages.add(AllLanguagesModel("Detect Language", R.drawable.ic_global, "auto"))
        arrayListAllLanguages.add(AllLanguagesModel("Afrikaans", R.mipmap.flag_afr, "af"))
        arrayListAllLanguages.add(AllLanguagesModel("Albanian", R.mipmap.flag_sq, "sq"))
        arrayListAllLanguages.add(AllLanguagesModel("Amharic", R.mipmap.flag_am, "am"))
        arrayListAllLanguages.add(AllLanguagesModel("Arabic", R.mipmap.flag_ar_sa, "ar"))
        arrayListAllLanguages.add(AllLanguagesModel("Armenian", R.mipmap.flag_hy, "hy"))
        arrayListAllLanguages.add(AllLanguagesModel("Azerbaijani", R.mipmap.flag_azr, "az"))
        arrayListAllLanguages.add(AllLanguagesModel("Basque", R.mipmap.flag_eu, "eu"))
        arrayListAllLanguages.add(AllLanguagesModel("Belarusian", R.mipmap.flag_be, "be"))
        arrayListAllLanguages.add(AllLanguagesModel("Bengali", R.mipmap.flag_bn, "bn"))
        arrayListAllLanguages.add(AllLanguagesModel("Bosnian", R.mipmap.flag_bs, "bs"))
        arrayListAllLanguages.add(AllLanguagesModel("Bulgarian", R.mipmap.flag_bgn, "bg"))
        arrayListAllLanguages.add(AllLanguagesModel("Catalan", R.mipmap.flag_cat, "ca"))
        arrayListAllLanguages.add(AllLanguagesModel("Cebuano", R.mipmap.flag_ceb, "ceb"))
        arrayListAllLanguages.add(AllLanguagesModel("Chichewa", R.mipmap.flag_ny, "ny"))
        arrayListAllLanguages.add(AllLanguagesModel("Chinese Simplified", R.mipmap.flag_zh_hk, "zh"))
        arrayListAllLanguages.add(AllLanguagesModel("Chinese Traditional", R.mipmap.flag_zh_tw, "zh-TW"))
        arrayListAllLanguages.add(AllLanguagesModel("Corsican", R.mipmap.flag_co, "co"))
        arrayListAllLanguages.add(AllLanguagesModel("croatian", R.mipmap.flag_hro, "hr"))
        arrayListAllLanguages.add(AllLanguagesModel("Czech", R.mipmap.flag_cs, "cs"))
        arrayListAllLanguages.add(AllLanguagesModel("Danish", R.mipmap.flag_da, "da"))
        arrayListAllLanguages.add(AllLanguagesModel("Dutch", R.mipmap.flag_dn, "nl"))
        arrayListAllLanguages.add(AllLanguagesModel("English", R.mipmap.flag_en_uk, "en"))
        arrayListAllLanguages.add(AllLanguagesModel("Esperanto", R.mipmap.flag_eo, "eo"))
        arrayListAllLanguages.add(AllLanguagesModel("Estonian", R.mipmap.flag_etn, "et"))
        arrayListAllLanguages.add(AllLanguagesModel("Filipino", R.mipmap.flag_ceb, "fil"))
        arrayListAllLanguages.add(AllLanguagesModel("Finnish", R.mipmap.flag_fin, "fi"))
        arrayListAllLanguages.add(AllLanguagesModel("French", R.mipmap.flag_fr_fr, "fr"))
        arrayListAllLanguages.add(AllLanguagesModel("Frisian", R.mipmap.flag_fy, "fy"))
        arrayListAllLanguages.add(AllLanguagesModel("Galician", R.mipmap.flag_gl, "gl"))
        arrayListAllLanguages.add(AllLanguagesModel("Georgian", R.mipmap.flag_ka, "ka"))
        arrayListAllLanguages.add(AllLanguagesModel("German", R.mipmap.flag_dem, "de"))
        arrayListAllLanguages.add(AllLanguagesModel("Greek", R.mipmap.flag_el, "el"))
        arrayListAllLanguages.add(AllLanguagesModel("Gujarati", R.mipmap.flag_gu, "gu"))
        arrayListAllLanguages.add(AllLanguagesModel("Haitian Creole", R.mipmap.flag_htc, "ht"))
        arrayListAllLanguages.add(AllLanguagesModel("Hausa", R.mipmap.flag_hausa, "ha"))
        arrayListAllLanguages.add(AllLanguagesModel("Hawaiian", R.mipmap.flag_haw, "haw"))
        arrayListAllLanguages.add(AllLanguagesModel("Hebrew", R.mipmap.flag_iw, "he"))
        arrayListAllLanguages.add(AllLanguagesModel("Hindi", R.mipmap.flag_gu, "hi"))
        arrayListAllLanguages.add(AllLanguagesModel("Hmong", R.mipmap.flag_hmn, "hmn"))
        arrayListAllLanguages.add(AllLanguagesModel("Hungarian", R.mipmap.flag_hug, "hu"))
        arrayListAllLanguages.add(AllLanguagesModel("Icelandic", R.mipmap.flag_isl, "is"))
        arrayListAllLanguages.add(AllLanguagesModel("Igbo", R.mipmap.flag_ha, "ig"))
        arrayListAllLanguages.add(AllLanguagesModel("Indonesian", R.mipmap.flag_idno, "id"))
        arrayListAllLanguages.add(AllLanguagesModel("Irish", R.mipmap.flag_ga, "ga"))
        arrayListAllLanguages.add(AllLanguagesModel("Italian", R.mipmap.flag_itl, "it"))
        arrayListAllLanguages.add(AllLanguagesModel("Japanese", R.mipmap.flag_ja, "ja"))
        arrayListAllLanguages.add(AllLanguagesModel("Javanese", R.mipmap.flag_idno, "jv"))
        arrayListAllLanguages.add(AllLanguagesModel("Kannada", R.mipmap.flag_gu, "kn"))
        arrayListAllLanguages.add(AllLanguagesModel("Kazakh", R.mipmap.flag_kk, "kk"))
        arrayListAllLanguages.add(AllLanguagesModel("Khmer", R.mipmap.flag_km, "km"))
        arrayListAllLanguages.add(AllLanguagesModel("Kinyarwanda", R.mipmap.flag_rw, "rw"))
        arrayListAllLanguages.add(AllLanguagesModel("Korean", R.mipmap.flag_ko, "ko"))
        arrayListAllLanguages.add(AllLanguagesModel("Kurdish (kurmandi)", R.mipmap.flag_ku, "ku"))
        arrayListAllLanguages.add(AllLanguagesModel("Kyrgyz", R.mipmap.flag_ky, "ky"))
        arrayListAllLanguages.add(AllLanguagesModel("Lao", R.mipmap.flag_lo, "lo"))
        arrayListAllLanguages.add(AllLanguagesModel("Latin", R.mipmap.flag_lat, "la"))
        arrayListAllLanguages.add(AllLanguagesModel("Latvian", R.mipmap.flag_lav, "lv"))
        arrayListAllLanguages.add(AllLanguagesModel("Lithuanian", R.mipmap.flag_lt, "lt"))
        arrayListAllLanguages.add(AllLanguagesModel("Luxembourgish", R.mipmap.flag_dn, "lb"))
        arrayListAllLanguages.add(AllLanguagesModel("Macedonian", R.mipmap.flag_mcd, "mk"))
        arrayListAllLanguages.add(AllLanguagesModel("Malagasy", R.mipmap.flag_malagasy, "mg"))
        arrayListAllLanguages.add(AllLanguagesModel("Malay", R.mipmap.malaysian_ringgit, "ms"))
        arrayListAllLanguages.add(AllLanguagesModel("Malayalam", R.mipmap.flag_gu, "ml"))
        arrayListAllLanguages.add(AllLanguagesModel("Maltese", R.mipmap.flag_mat, "mt"))
        arrayListAllLanguages.add(AllLanguagesModel("Maori", R.mipmap.flag_mlg, "mi"))
        arrayListAllLanguages.add(AllLanguagesModel("Marathi", R.mipmap.flag_gu, "mr"))
        arrayListAllLanguages.add(AllLanguagesModel("Mongolian", R.mipmap.flag_mon, "mn"))
        arrayListAllLanguages.add(AllLanguagesModel("Myanmar (Burmese)", R.mipmap.flag_muy, "my"))
        arrayListAllLanguages.add(AllLanguagesModel("Nepali", R.mipmap.flag_ne, "ne"))
        arrayListAllLanguages.add(AllLanguagesModel("Norwegian", R.mipmap.flag_nor, "no"))
        arrayListAllLanguages.add(AllLanguagesModel("Odia (Oriya)", R.mipmap.flag_gu, "or"))
        arrayListAllLanguages.add(AllLanguagesModel("Pashto", R.mipmap.flag_ps, "ps"))
        arrayListAllLanguages.add(AllLanguagesModel("Persian", R.mipmap.flag_fa, "fa"))
        arrayListAllLanguages.add(AllLanguagesModel("Polish", R.mipmap.flag_pol, "pl"))
        arrayListAllLanguages.add(AllLanguagesModel("Portuguese", R.mipmap.flag_pt_pt, "pt"))
        arrayListAllLanguages.add(AllLanguagesModel("Punjabi", R.mipmap.flag_gu, "pa"))
        arrayListAllLanguages.add(AllLanguagesModel("Romanian", R.mipmap.flag_rom, "ro"))
        arrayListAllLanguages.add(AllLanguagesModel("Russian", R.mipmap.flag_rus, "ru"))
        arrayListAllLanguages.add(AllLanguagesModel("Samoan", R.mipmap.flag_sm, "sm"))
        arrayListAllLanguages.add(AllLanguagesModel("Scots Gaelic", R.mipmap.flag_gd, "gd"))
        arrayListAllLanguages.add(AllLanguagesModel("Serbian", R.mipmap.flag_sr, "sr"))
        arrayListAllLanguages.add(AllLanguagesModel("Sesotho", R.mipmap.flag_st, "st"))
        arrayListAllLanguages.add(AllLanguagesModel("Shona", R.mipmap.flag_sn, "sn"))
        arrayListAllLanguages.add(AllLanguagesModel("Sindhi", R.mipmap.flag_pa, "sd"))
        arrayListAllLanguages.add(AllLanguagesModel("Sinhala", R.mipmap.flag_sin, "si"))
        arrayListAllLanguages.add(AllLanguagesModel("Slovak", R.mipmap.flag_slk, "sk"))
        arrayListAllLanguages.add(AllLanguagesModel("Slovenian", R.mipmap.flag_sl, "sl"))
        arrayListAllLanguages.add(AllLanguagesModel("Somali", R.mipmap.flag_sov, "so"))
        arrayListAllLanguages.add(AllLanguagesModel("Spanish", R.mipmap.flag_es_es, "es"))
        arrayListAllLanguages.add(AllLanguagesModel("Sundanese", R.mipmap.flag_su, "su"))
        arrayListAllLanguages.add(AllLanguagesModel("Swahili", R.mipmap.flag_sw, "sw"))
        arrayListAllLanguages.add(AllLanguagesModel("Swedish", R.mipmap.flag_sv, "sv"))
        arrayListAllLanguages.add(AllLanguagesModel("Tajik", R.mipmap.flag_tg, "tg"))
        arrayListAllLanguages.add(AllLanguagesModel("Tamil", R.mipmap.flag_gu, "ta"))
        arrayListAllLanguages.add(AllLanguagesModel("Tatar", R.mipmap.flag_tt, "tt"))
        arrayListAllLanguages.add(AllLanguagesModel("Telugu", R.mipmap.flag_gu, "te"))
        arrayListAllLanguages.add(AllLanguagesModel("Thai", R.mipmap.flag_thi, "th"))
        arrayListAllLanguages.add(AllLanguagesModel("Turkish", R.mipmap.flag_tur, "tr"))
        arrayListAllLanguages.add(AllLanguagesModel("Turkmen", R.mipmap.flag_tk, "tk"))
        arrayListAllLanguages.add(AllLanguagesModel("Ukrainian", R.mipmap.flag_uk, "uk"))
        arrayListAllLanguages.add(AllLanguagesModel("Urdu", R.mipmap.flag_pa, "ur"))
        arrayListAllLanguages.add(AllLanguagesModel("Uyghur", R.mipmap.flag_ug, "ug"))
        arrayListAllLanguages.add(AllLanguagesModel("Uzbek", R.mipmap.flag_uzb, "uz"))
        arrayListAllLanguages.add(AllLanguagesModel("Vietnamese", R.mipmap.flag_vi, "vi"))
        arrayListAllLanguages.add(AllLanguagesModel("Welsh", R.mipmap.flag_cy, "cy"))
        arrayListAllLanguages.add(AllLanguagesModel("Xhosa", R.mipmap.flag_afr, "xh"))
        arrayListAllLanguages.add(AllLanguagesModel("Yiddish", R.mipmap.flag_iw, "yi"))
        arrayListAllLanguages.add(AllLanguagesModel("Yoruba", R.mipmap.flag_ha, "yo"))
        arrayListAllLanguages.add(AllLanguagesModel("Zulu", R.mipmap.flag_afr, "zu"))
        // Builds the dialog from the filled list, so the list must be complete before this call.
        prepareDialog(arrayListAllLanguages)
    }

    private fun prepareDialog(list: ArrayList<AllLanguagesModel>) {
        // One full-screen dialog is built here and reused for both the source and target pickers.
        currencyDialog = Dialog(this@TranslatorActivity, android.R.style.ThemeOverlay)
        currencyDialog.setContentView(R.layout.language_dialog)
        val recyclerView: RecyclerView = currencyDialog.findViewById(R.id.currency_rv)
        val backButton: View = currencyDialog.findViewById(R.id.backButton)
        backButton.setOnClickListener { currencyDialog.dismiss() }
        // The adapter reports the tapped row's name, flag and code; the flag argument is not used
        // by this handler.
        val adapter: AllLanguagesAdapter = AllLanguagesAdapter(this@TranslatorActivity, list, object : AllLanguageListener {

            override fun onClickItemView(languageName: String?, flagImage: Int, languageCode: String?) {
                // Resetting the search box also fires the search watcher below, which filters
                // again with empty text before the dialog closes.
                currencyDialog.findViewById<EditText>(R.id.search_view).setText("")
                // If languageCode is null, the !! throws and the catch keeps the previous code for
                // that side; the dialog is still dismissed afterwards.
                try {
                    if (from) {
                        findViewById<TextView>(R.id.from_tv).text = languageName
                        fromCode = languageCode!!
                    } else {
                        findViewById<TextView>(R.id.to_tv).text = languageName
                        toCode = languageCode!!
                    }
                }catch (e:java.lang.Exception){}
                currencyDialog.dismiss()
            }
        })
        recyclerView.adapter = adapter
        // filters the language list by the search text
        currencyDialog.findViewById<EditText>(R.id.search_view).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on every keystroke with the raw text. The adapter's filter runs the
                // matching, so the shown rows depend on its rules.
                adapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // A vertical, non-reversed list.
        recyclerView.layoutManager = LinearLayoutManager(
                this@TranslatorActivity,
                RecyclerView.VERTICAL,
                false
        )


    }

    override fun filterEmpty(isEmpty: Boolean) {}

    /**
     * The dialog cannot be cancelled by back or outside taps, so only its exit button closes it.
     * Closing it also finishes the activity.
     */
    fun errorDialog() {
        val dialog = Dialog(this@TranslatorActivity, android.R.style.ThemeOverlay)
        dialog.setContentView(R.layout.error_dialog)
        dialog.setCancelable(false)
        val exit: View = dialog.findViewById(R.id.exit)
        exit.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    /**
     * Logs the back press, then shows the interstitial for the "mainscr_click_button" placement.
     * The activity finishes in either listener callback, whether the ad fails to show or is
     * dismissed. super.onBackPressed is never called, so finishing depends on one of these two
     * callbacks firing.
     */
    override fun onBackPressed() {
        EventsTracking.sendAnalyticsBackpress(this@TranslatorActivity, "Sytem_BackButton_Click")
        interAd.showAd(this@TranslatorActivity, "mainscr_click_button", object : IKShowAdListener {
            override fun onAdsShowFail(error: IKAdError) {
                finish()
            }

            override fun onAdsDismiss() {
                finish()
            }
        })

    }
}
