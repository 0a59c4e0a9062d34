/*
 * Shows a two-column grid of places, each with a name, a drawable and a LatLng, and narrows it as
 * the user types in the search field. The full list is built once in onCreate and kept unchanged,
 * and every search filters a fresh copy of it into the adapter. One flag, shouldShowAd, starts
 * from the launching intent's extra. It is raised by dragging the grid, typing, or tapping the
 * search icon whenever AdsConfig.avoid_policy_repeating_inter equals "1". onBackPressed reads that
 * flag to choose between showing an interstitial before finishing and finishing at once, while
 * onStart requests a bottom widget ad on every start.
 */
package navigation.mapsgpsapp

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdDialogLoading
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.AdsConfig
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.utils.EventsTracking
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

class StreetviewActivity : AppCompatActivity() {
    /**
     * These lateinit views and the list and adapter below are assigned only in onCreate, so
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var searchEt:EditText
    lateinit var searchBtn:ImageView
    lateinit var backBtn:ImageView
    /**
     * Holds the complete, unfiltered places; performSearch always filters from this list, so
     * deleting characters from the query brings earlier matches back.
     */
    lateinit var list:ArrayList<FamousPlacesModel>
    lateinit var adapter: FamousPlacesAdapter

    /**
     * Defaults to false and may be set from the intent; nothing in this class ever sets it back to
     * false, so once raised the back press keeps taking the ad path.
     */
    var shouldShowAd = false
    private fun hideNavigationBar() {
        val window: Window = this.window
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                val windowInsetsController = window.insetsController
                if (windowInsetsController != null) {
                    windowInsetsController.hide(WindowInsets.Type.navigationBars())
                    windowInsetsController.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                val decorView: View = window.decorView
                val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                decorView.systemUiVisibility = uiOptions
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Press position saved on ACTION_DOWN and compared on ACTION_UP; MotionEvent.x and y are
     * relative to the touched view, not the screen.
     */
    var x = 0f
    var y = 0f
    /**
     * The tap test is made on this distance in raw pixels. A release within 10 px of the press on
     * both axes passes.
     */
    val SCROLL_THRESHOLD = 10.0f // distance in pixels

    /**
     * Installs a touch listener that replaces any earlier one on the view, so call it once per
     * view. A tap is tested on release: a press at (100, 200) released at (105, 208) gives deltas
     * 5 and 8, both under 10, so it counts; a release at (100, 215) gives 15 and does not.
     */
    fun setdetectTouchnScroll(view: View) {
        try {
            view.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        x = event.x // get the x position of pointer at time of action down
                        y = event.y // get the y position of pointer at time of action down
                    }
                    MotionEvent.ACTION_UP -> {
                        // a release close to the press point on both axes counts as a tap
                        if (Math.abs(x - event.x) < SCROLL_THRESHOLD && Math.abs(y - event.y) < SCROLL_THRESHOLD) {
                            Log.e("PageChange", "dispatchTouchEvent: called", )
                            // The two AdsConfig flags change only on the first qualifying tap,
                            // because isFirstClickAdOff is cleared here and later taps skip the
                            // inner block.
                            if (AdsConfig.avoid_policy_repeating_inter == "1") {
                                if (AdsConfig.isFirstClickAdOff) {
                                    AdsConfig.isDirectlyFromSplash = false
                                    AdsConfig.isFirstClickAdOff = false
                                }
                            }
                        }
                    }
                }
                // Both calls run for every event, not only for taps; the lambda returns the
                // onTouchEvent result, so the view's own handling, such as RecyclerView scrolling,
                // still receives the whole gesture.
                v.performClick()
                v.onTouchEvent(event)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on every start, so coming back from the background requests the bottom ad again;
     * findViewById is typed nullable so a layout without this view simply skips the ad.
     */
    override fun onStart() {
        super.onStart()
        val streetviewscr_bottom=findViewById<IkmWidgetAdView?>(R.id.streetviewscr_bottom)
        if (streetviewscr_bottom != null) {
            streetviewscr_bottom.loadAd("streetviewscr_bottom", object : IKShowWidgetAdListener {
                override fun onAdShowFail(adError: IKAdError) {
                    try {
                        // Hiding the ad view on failure removes the empty space it would otherwise
                        // leave below the grid.
                        streetviewscr_bottom.visibility=View.GONE
                    } catch (_: Exception) {

                    }
                }

                override fun onAdShowed() {
                }

            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must come before any findViewById call below, or those lookups find
        // nothing.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_streetview)
        EventsTracking.sendAnalyticsScreen(this, "streetview_view")
        try {
            // A missing extra yields false; the catch keeps a malformed intent from stopping the
            // screen from opening.
            shouldShowAd = intent.getBooleanExtra("shouldShowAd", false)
            Log.e("onCreate:ddd", "onCreate: ${shouldShowAd}")
        }catch (_: Exception){}


        searchEt=findViewById(R.id.searchEt)
        searchBtn=findViewById(R.id.mic)
        backBtn=findViewById(R.id.backBtn)
        // interAd is initialised when the activity is constructed, even though it is declared
        // lower in the class, so it already exists here; tying it to the lifecycle lets the ad
        // object follow this activity's lifecycle.
        interAd.attachLifecycle(lifecycle)
        // The list must exist before the adapter is built from it and before any text change calls
        // performSearch.
        list=populatePlaces()
        val recyclerView=findViewById<RecyclerView>(R.id.pan_rv)
        adapter= FamousPlacesAdapter(this,list,false,true)
        val layoutManager= GridLayoutManager(this,2)
        // Maps adapter view types to column spans: type 1 fills one of the two columns and type 2
        // spans both. For types 2, 1, 1 the first item takes a full row and the next two share a
        // row; any other type takes one column.
        layoutManager.spanSizeLookup=object: GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                return when(adapter.getItemViewType(position)){
                    1->1
                    2->2
                    else -> 1
                }
            }
        }
        recyclerView.layoutManager=layoutManager
        recyclerView.adapter=adapter
        // Tap detection is attached to the grid itself, so taps on its items pass through
        // setdetectTouchnScroll.
        setdetectTouchnScroll(recyclerView)
        recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the start of a user drag counts; fling settling and the idle state do not
                // raise the flag.
                if (newState==RecyclerView.SCROLL_STATE_DRAGGING){
                    Log.d("PageChange", "onScrolled: ")
                    if (AdsConfig.avoid_policy_repeating_inter == "1") {
                        shouldShowAd = true
                    }
                }
            }
        })
        searchEt.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every keystroke filters again from the full list; an empty query matches every name,
            // because contains("") is true, so clearing the field shows all places.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query=s.toString()
                performSearch(query)
                if (AdsConfig.avoid_policy_repeating_inter == "1") {
                    shouldShowAd = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        searchBtn.setOnClickListener {
            // The field needs focus first, since the input method shows the keyboard for the
            // focused view.
            searchEt.requestFocus()
            showKeyboard(searchEt)
                if (AdsConfig.avoid_policy_repeating_inter == "1") {
                    shouldShowAd = true
                }
        }
        backBtn.setOnClickListener {
            EventsTracking.sendAnalyticsScreen(this,"streetview_back_click")
            // Calling onBackPressed directly sends the on-screen back button and the system back
            // key through the same ad decision.
            onBackPressed()
        }

    }

    /**
     * Built at construction time and shared by the lifecycle attachment in onCreate and by
     * onBackPressed.
     */
    val interAd = IKInterstitialAd()
    val dialogLoading = AdDialogLoading.newInstance()

    /**
     * super.onBackPressed is never called, so this screen closes only through finish. On the ad
     * path finish runs in the fail and dismiss callbacks, so the activity stays open until the
     * interstitial either fails or is closed.
     */
    override fun onBackPressed() {
        EventsTracking.sendAnalyticsBackpress(this,"Sytem_BackButton_Click")
        if (shouldShowAd) {
            Log.e("onCreate:ddd", "onCreate: ${shouldShowAd}")
            interAd.showAd(
                this,
                "streetviewscr_back_button",
                object : IKShowAdListener {
                    override fun onAdsShowFail(error: IKAdError) {
                        finish()
                    }

                    override fun onAdsDismiss() {
                        finish()
                    }

                    // Once the ad is on screen the loading dialog is closed; any exception from
                    // closing it is caught so this callback cannot crash the activity.
                    override fun onAdsShowed() {
                        try {
                            dialogLoading.closeDialogNow()
                            dialogLoading.dismiss()
                        } catch (_:Exception){}
                    }

                })


        }else{
            Log.e("onCreate:ddd", "onCreate: ${shouldShowAd} else", )
            finish()

        }
    }

    /**
     * Returns a new list on each call, in the fixed order added below; the position of an entry
     * here is its position in the grid while the search field is empty.
     */
    fun populatePlaces(): ArrayList<FamousPlacesModel> {

        val listx = ArrayList<FamousPlacesModel>()
        listx.add(
            FamousPlacesModel(
                "Argentina",
                R.drawable.argentinasv,
                LatLng(-34.6037, -58.3816)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Australia",
                R.drawable.australiasv,
                LatLng(-33.8568, 151.2153)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Belgium",
                R.drawable.belgiumsv,
                LatLng(50.8467, 4.3499)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Brazil",
                R.drawable.brazilsv,
                LatLng(-22.9519, -43.2105)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Canada",
                R.drawable.canadasv,
                LatLng(43.6426, -79.3871)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Canada",
                R.drawable.canadasv,
                LatLng(43.6426, -79.3871)
            )
        )
        listx.add(
            FamousPlacesModel(
                "China",
                R.drawable.chinasv,
                LatLng(39.9163, 116.3972)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Croatia",
                R.drawable.crotia,
                LatLng(45.8166, 15.9780)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Czech Republic",
                R.drawable.czechsv,
                LatLng(50.0755, 14.4378)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Egypt",
                R.drawable.egyptsv,
                LatLng(29.9792, 31.1342)
            )
        )
        listx.add(
            FamousPlacesModel(
                "France",
                R.drawable.francesv,
                LatLng(48.8584, 2.2945)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Germany",
                R.drawable.germanysv,
                LatLng(52.5163, 13.3777)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Greece",
                R.drawable.greecesv,
                LatLng(37.9715, 23.7257)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Iceland",
                R.drawable.icelandsv,
                LatLng(64.1420, -21.9266)
            )
        )
        listx.add(
            FamousPlacesModel(
                "India",
                R.drawable.indiasv,
                LatLng(28.6129, 77.2295)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Indonesia",
                R.drawable.indonesiasv,
                LatLng(-8.3405, 115.0920)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Italy",
                R.drawable.italysv,
                LatLng(41.8902, 12.4922)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Japan",
                R.drawable.japansv,
                LatLng(35.6586, 139.7454)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Malaysia",
                R.drawable.malaysia,
                LatLng(3.1390, 101.6869)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Mexico",
                R.drawable.maxicosv,
                LatLng(19.4326, -99.1332)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Netherlands",
                R.drawable.netherlands,
                LatLng(52.3740, 4.8897)
            )
        )
        listx.add(
            FamousPlacesModel(
                "New Zealand",
                R.drawable.newzealandsv,
                LatLng(-36.8485, 174.7622)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Poland",
                R.drawable.polandsv,
                LatLng(50.0619, 19.9368)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Portugal",
                R.drawable.portugalsv,
                LatLng(38.7223, -9.1393)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Russia",
                R.drawable.russiasv,
                LatLng(55.7512, 37.6184)
            )
        )
        listx.add(
            FamousPlacesModel(
                "South Africa",
                R.drawable.southafricasv,
                LatLng(-33.9628, 18.4098)
            )
        )
        listx.add(
            FamousPlacesModel(
                "South Korea",
                R.drawable.southkoreasv,
                LatLng(37.5665, 126.9780)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Spain",
                R.drawable.spainsv,
                LatLng(40.4178, -3.7144)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Switzerland",
                R.drawable.switzerlandsv,
                LatLng(46.9479, 7.4446)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Thailand",
                R.drawable.thilandsv,
                LatLng(13.7500, 100.4913)
            )
        )
        listx.add(
            FamousPlacesModel(
                "Turkey",
                R.drawable.turkeysv,
                LatLng(41.0086, 28.9802)
            )
        )
        listx.add(
            FamousPlacesModel(
                "UAE",
                R.drawable.uaesv,
                LatLng(25.1972, 55.2744)
            )
        )
        listx.add(
            FamousPlacesModel(
                "UK",
                R.drawable.uksv,
                LatLng(51.5007, -0.1246)
            )
        )
        listx.add(
            FamousPlacesModel(
                "USA",
                R.drawable.usasv,
                LatLng(40.6892, -74.0445)
            )
        )
        return listx
    }

    /**
     * Case-insensitive substring match on the name: "ITA" keeps "Italy" and drops the rest.
     * filterTo fills a new ArrayList, so the full list is never changed and only the adapter sees
     * the narrowed result.
     */
    fun performSearch(query:String){
        val filteredList=list.filterTo(ArrayList()){
            it.name.contains(query,ignoreCase = true)
        }
        adapter.filterList(filteredList)
    }
    private fun showKeyboard(editText: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline, for
        // example when a hardware keyboard is attached.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
