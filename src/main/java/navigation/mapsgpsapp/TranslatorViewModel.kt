/*
 * Translates text on a background IO coroutine by sending a GET request to a translation endpoint
 * and joining the translated segments from its JSON reply. The system property "translate.url" can
 * replace the base URL. The caller's OnApiResponse gets onLoading before the coroutine starts. It
 * then gets isDone after the result is posted to mutableLiveData, or onError if anything throws.
 */
package navigation.mapsgpsapp

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.perf.network.FirebasePerfHttpClient
import com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.activities.OnApiResponse

import java.io.ByteArrayOutputStream
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.apache.http.HttpResponse
import org.apache.http.client.HttpClient
import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONArray

class TranslatorViewModel : ViewModel() {
    var mutableLiveData = MutableLiveData<String>()
    fun translateThisShiz(
        context: Context,
        fromCode: String,
        toCode: String,
        toTranslate: String,
        onApiResponse: OnApiResponse
    ) {
        onApiResponse.onLoading()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Only the text is URL-encoded as UTF-8; the source and target codes are appended
                // as given, so they must already be safe to put in a query string.
                val url =
                    System.getProperty("translate.url", "https://translate.googleapis.com/translate_a/single") + "?client=gtx&sl=" + fromCode + "&tl=" + toCode + "&dt=t&q=" + URLEncoder.encode(
                        toTranslate,
                        "utf-8"
                    )
                val httpClient: HttpClient = DefaultHttpClient()

                // in case you want to just send a GET request to the server
                val httpPost = HttpGet(url)
                // FirebasePerfHttpClient.execute runs the request on httpClient so that Firebase
                // Performance can record it.
                val response: HttpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost)

                // an unsuccessful response still posts an empty translation
                var endValue = ""

                // checking response
                if (response.statusLine.statusCode == 200) {

                    val output = ByteArrayOutputStream()
                    val entity = response.entity // Reads output

                    entity.writeTo(output)
                    val output2 = output.toString()
                    output.close()

                    // The reply is a nested array whose first element lists the translated
                    // segments. For example, segments ["Hola ", ...] and ["mundo", ...] join to
                    // "Hola mundo".
                    val finalValue = JSONArray(output2)
                    val myJSONArray = finalValue.getJSONArray(0)

                    // each segment holds its translated text at index 0
                    for (i in 0 until myJSONArray.length()) {
                        val innerArray = myJSONArray.getJSONArray(i)
                        Log.d("TAG", "doInBackground: $innerArray")
                        endValue += innerArray[0]
                    }
                }
                // postValue is used because this runs off the main thread; observers receive the
                // value on the main thread.
                mutableLiveData.postValue(endValue)
                onApiResponse.isDone()
                Log.d("tag", endValue)
            } catch (exception: Throwable) {
                // Any network error or JSON parse failure lands here, so no value is posted and
                // isDone is not called.
                onApiResponse.onError()
            }
        }
    }
}
