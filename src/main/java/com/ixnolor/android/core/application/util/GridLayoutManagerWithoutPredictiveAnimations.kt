package com.ixnolor.android.core.application.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid layout without predictive item animations, so items changed while the list is being
 * replaced are not animated from stale positions.
 */
open class GridLayoutManagerWithoutPredictiveAnimations(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
