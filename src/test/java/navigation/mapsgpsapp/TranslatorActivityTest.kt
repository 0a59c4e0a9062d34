/*
 * Tests TranslatorActivity against a local TranslateServer whose address is set in translate.url.
 * translate types a text, presses translate, then idles the main looper with 20 ms real sleeps, at
 * most 100 rounds or about two seconds, until the fragment tagged with the empty string is gone.
 * The tests cover picking and swapping languages, translating, copy, share, full screen, clear,
 * empty input and a stopped server.
 */
package navigation.mapsgpsapp

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import servers.TranslateServer

@RunWith(RobolectricTestRunner::class)
class TranslatorActivityTest {
    /**
     * Declared before activity so that translate.url is set when the activity is created; the port
     * is read back from the server's address, not fixed.
     */
    private val server = TranslateServer.start(0, TranslateServer.DEFAULT_DICTIONARY)
        .also { System.setProperty("translate.url", "http://127.0.0.1:${it.address.port}/translate_a/single") }
    private val activity = Robolectric.buildActivity(TranslatorActivity::class.java).setup().get()

    @After
    fun stop() {
        // runCatching keeps tearDown going if stop throws, as in the test that has already stopped
        // the server itself.
        runCatching { server.stop(0) }
        System.clearProperty("translate.url")
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun translate(input: String) {
        activity.findViewById<EditText>(R.id.to_translate_text_container).setText(input)
        click(R.id.translate)
        // The request runs on an IO thread; its result reaches the observer through the main looper.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // No fragment tagged with the empty string means loading has ended or never started;
            // after 100 rounds the caller's assertions run anyway.
            if (activity.supportFragmentManager.findFragmentByTag("") == null) return
            Thread.sleep(20)
        }
    }

    @Test
    fun pickedLanguagesTranslateThroughTheServerAndTheResultCanBeUsed() {
        click(R.id.to_dropdown)
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.currency_rv)
        dialog.findViewById<EditText>(R.id.search_view).setText("fren")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.adapter!!.itemCount)
        // RecyclerView creates row views only on layout, so the list is measured and laid out at
        // 480 by 800 before its first row is clicked.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.getChildAt(0).performClick()
        assertEquals("French", text(R.id.to_tv))
        assertTrue(!dialog.isShowing)

        click(R.id.swap) // French to English now.
        assertEquals("French", text(R.id.from_tv))
        translate("Bonjour mon ami. La carte est grande!")
        assertEquals("Hello my friend. The map is big!", text(R.id.translated_text_tv))
        // The result container shows only with a result; clear below makes it INVISIBLE, not GONE,
        // while clear_bt itself goes GONE.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.to_container).visibility)

        click(R.id.copy_bt)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("Hello my friend. The map is big!", clipboard.primaryClip!!.getItemAt(0).text)
        click(R.id.share_bt)
        // Share starts a chooser, so the text sits in the Intent under EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Hello my friend. The map is big!", share.getStringExtra(Intent.EXTRA_TEXT))
        click(R.id.fullscreen_bt)
        // Built from the recorded intent, since Robolectric does not launch it, to check the text
        // handed over.
        val full = Robolectric.buildActivity(FullScreenTextActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Hello my friend. The map is big!", full.findViewById<TextView>(R.id.fullscreen_tv).text.toString())

        click(R.id.clear_bt)
        assertEquals("", text(R.id.to_translate_text_container))
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.to_container).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clear_bt).visibility)
    }

    @Test
    fun emptyInputIsRefusedAndAServerDownEndsTheLoadingWithoutAResult() {
        click(R.id.translate)
        assertEquals("PLease Enter text to translate", activity.findViewById<EditText>(R.id.to_translate_text_container).error.toString())
        // Stopped after the empty-input check, so the next request fails: loading must end and no
        // result container may appear.
        server.stop(0)
        translate("hello")
        assertNull(activity.supportFragmentManager.findFragmentByTag(""))
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.to_container).visibility)
        activity.onBackPressed()
        // The interstitial answers on the SDK's threads.
        repeat(100) { if (!activity.isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(activity.isFinishing)
    }
}
