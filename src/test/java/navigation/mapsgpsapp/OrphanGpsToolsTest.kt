/*
 * Starts GpsToolsActivity and binds ActivityGpsToolsBinding to its content root; there are no
 * assertions, because the build or the bind throws when the screen or a view the binding needs is
 * missing.
 */
package navigation.mapsgpsapp

import android.view.ViewGroup
import navigation.mapsgpsapp.databinding.ActivityGpsToolsBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrphanGpsToolsTest {
    @Test
    fun gpsToolsActivityOpensWithItsTiles() {
        val activity = Robolectric.buildActivity(GpsToolsActivity::class.java).setup().get()
        ActivityGpsToolsBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
}
