/*
 * Shows the string passed in the "text" extra full screen, with a back button that finishes the
 * activity.
 */
package navigation.mapsgpsapp

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class FullScreenTextActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_text)
        findViewById<View?>(R.id.backButton).setOnClickListener { view: View? -> finish() }
        // Text is set only when the extra has at least one character, so an empty string leaves
        // the layout's own text in place.
        if (intent.getStringExtra("text")?.length!! > 0) {
            findViewById<TextView?>(R.id.fullscreen_tv).text = intent.getStringExtra("text")
        }
    }
}
