// Stand-in for the Speedometer view library (me.ibrahimsn.lib): a text view that shows the speed it is given.
package me.ibrahimsn.lib

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class Speedometer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        text = "0"
    }

    /** Shows [speed] at once; the real gauge animates its needle over [duration] ms. */
    fun setSpeed(speed: Int, duration: Long) {
        text = speed.toString()
    }
}
