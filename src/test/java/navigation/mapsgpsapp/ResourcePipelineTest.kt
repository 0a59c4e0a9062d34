/*
 * Reads resources through Robolectric's application: the layout id must map back to
 * activity_admob, and app_name must resolve to its text. The generated binding must inflate with a
 * ConstraintLayout root, which also fails if a view the binding needs is absent.
 */
package navigation.mapsgpsapp

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import navigation.mapsgpsapp.databinding.ActivityAdmobBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Fails when the aapt2 link, the pinned ids of R.java or Robolectric's resource loading break. */
@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {
    @Test
    fun committedBindingInflatesItsLayoutWithTheCommittedIds() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("activity_admob", context.resources.getResourceEntryName(R.layout.activity_admob))
        assertEquals("Live Earth Map", context.getString(R.string.app_name))
        val binding = ActivityAdmobBinding.inflate(LayoutInflater.from(context))
        assertTrue(binding.root is ConstraintLayout)
    }
}
