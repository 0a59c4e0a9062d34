// Stand-in for the analog clock view of the world clock (its library is named nowhere): draws the face and the three hands at the time it is given.
package analogclock

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

class AnalogClock @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var face: Drawable? = null
    private var hourHand: Drawable? = null
    private var minuteHand: Drawable? = null
    private var secondHand: Drawable? = null
    private var hour = 0
    private var minute = 0
    private var second = 0

    fun setFaceDrawable(d: Drawable?) { face = d; invalidate() }
    fun setHourDrawable(d: Drawable?) { hourHand = d; invalidate() }
    fun setMinuteDrawable(d: Drawable?) { minuteHand = d; invalidate() }
    fun setSecondDrawable(d: Drawable?) { secondHand = d; invalidate() }

    fun setTime(hour: Int, minute: Int, second: Int) {
        this.hour = hour
        this.minute = minute
        this.second = second
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width, height)
        val cx = width / 2f
        val cy = height / 2f
        face?.setBounds((cx - size / 2).toInt(), (cy - size / 2).toInt(), (cx + size / 2).toInt(), (cy + size / 2).toInt())
        face?.draw(canvas)
        hand(canvas, hourHand, (hour % 12 + minute / 60f) * 30f, size * 0.25f)
        hand(canvas, minuteHand, (minute + second / 60f) * 6f, size * 0.36f)
        hand(canvas, secondHand, second * 6f, size * 0.42f)
    }

    // A hand stands upward from the centre, as long as given and as wide as its drawable's shape.
    private fun hand(canvas: Canvas, d: Drawable?, degrees: Float, length: Float) {
        d ?: return
        val cx = width / 2f
        val cy = height / 2f
        val half = maxOf(1f, length * d.intrinsicWidth / maxOf(1, d.intrinsicHeight) / 2)
        canvas.save()
        canvas.rotate(degrees, cx, cy)
        d.setBounds((cx - half).toInt(), (cy - length).toInt(), (cx + half).toInt(), cy.toInt())
        d.draw(canvas)
        canvas.restore()
    }
}
