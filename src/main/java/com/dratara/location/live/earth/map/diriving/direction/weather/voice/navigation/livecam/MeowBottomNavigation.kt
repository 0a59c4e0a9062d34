/*
 * Builds a horizontal row of inflated cells inside this FrameLayout, one per added Model, and
 * keeps at most one of them marked by selectedId. add inflates a cell, paints its circle and wires
 * its tap to show and then to the listener. show moves selectedId and redraws, through refresh,
 * only the cell losing the selection and the cell gaining it. The models and cells lists grow
 * together, so index i in one always matches index i in the other. Styled attributes are read once
 * in init, so the colours and the animation switch stay fixed for the view's life.
 */
package com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation.livecam

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import navigation.mapsgpsapp.R

/**
 * Bottom bar of equal cells (map_navigation_cell); the selected cell's icon takes the selected
 * colour and rises on a circle. A tap selects the cell and reports its Model.
 */
class MeowBottomNavigation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    class Model(var id: Int, var icon: Int)

    private val models = ArrayList<Model>()
    private val cells = ArrayList<View>()
    private val row = LinearLayout(context)
    private var listener: ((Model) -> Unit)? = null
    /**
     * Starts at -1, so no cell is selected until show runs, unless a Model uses -1 as its id.
     */
    private var selectedId = -1
    private val defaultIconColor: Int
    private val selectedIconColor: Int
    private val circleColor: Int
    private val hasAnimation: Boolean

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MeowBottomNavigation)
        setBackgroundColor(a.getColor(R.styleable.MeowBottomNavigation_mbn_backgroundBottomColor, Color.WHITE))
        defaultIconColor = a.getColor(R.styleable.MeowBottomNavigation_mbn_defaultIconColor, Color.GRAY)
        selectedIconColor = a.getColor(R.styleable.MeowBottomNavigation_mbn_selectedIconColor, Color.BLUE)
        circleColor = a.getColor(R.styleable.MeowBottomNavigation_mbn_circleColor, Color.WHITE)
        hasAnimation = a.getBoolean(R.styleable.MeowBottomNavigation_mbn_hasAnimation, true)
        a.recycle()
        // Clipping is off on both this view and the row so the selected icon and circle, lifted by
        // refresh, can still be drawn past the cell's bounds.
        clipChildren = false
        row.clipChildren = false
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun add(model: Model) {
        // The row is given as parent only so the layout's params resolve; attachToRoot is false
        // because the cell is added below with weighted params.
        val cell = LayoutInflater.from(context).inflate(R.layout.map_navigation_cell, row, false)
        cell.findViewById<View>(R.id.v_circle).background =
            GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(circleColor) }
        cell.setOnClickListener {
            show(model.id, hasAnimation)
            listener?.invoke(model)
        }
        models.add(model)
        cells.add(cell)
        // Width 0 with weight 1 gives every cell an equal share of the row's width.
        row.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        // A new cell is drawn at once with no animation, and it shows as selected if its id
        // already equals selectedId.
        refresh(cell, model, false)
    }

    fun show(id: Int, enableAnimation: Boolean = true) {
        val previous = selectedId
        selectedId = id
        // Only the old and the new selected cells are refreshed. With duplicate ids, every
        // matching cell changes, and showing the current id just redraws that cell.
        models.forEachIndexed { i, model ->
            if (model.id == id || model.id == previous) refresh(cells[i], model, enableAnimation && hasAnimation)
        }
    }

    fun setOnClickMenuListener(listener: (Model) -> Unit) {
        this.listener = listener
    }

    private fun refresh(cell: View, model: Model, animate: Boolean) {
        val selected = model.id == selectedId
        val iv = cell.findViewById<ImageView>(R.id.iv)
        val circle = cell.findViewById<View>(R.id.v_circle)
        circle.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        // With a density of 2, the lift is -24 px, which moves the icon and circle up by 12 dp;
        // unselected cells return to 0.
        val lift = if (selected) -resources.displayMetrics.density * 12 else 0f
        val from = if (selected) defaultIconColor else selectedIconColor
        val to = if (selected) selectedIconColor else defaultIconColor
        if (!animate) {
            iv.translationY = lift
            circle.translationY = lift
            iv.setImageDrawable(DrawableHelper.changeColorDrawableRes(context, model.icon, to))
            return
        }
        iv.animate().translationY(lift).setDuration(300).start()
        circle.animate().translationY(lift).setDuration(300).start()
        // Each frame recolours the icon with ColorHelper.mixTwoColors of the target and start
        // colours at the animator's fraction, which runs from 0 to 1 over the same 300 ms as the
        // lift.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener {
                val mixed = ColorHelper.mixTwoColors(to, from, it.animatedValue as Float)
                iv.setImageDrawable(DrawableHelper.changeColorDrawableRes(context, model.icon, mixed))
            }
            start()
        }
    }
}
