package com.ixnolor.android.core.application.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list layout without predictive item animations, so items changed while the list is
 * being replaced are not animated from stale positions.
 */
open class LinearLayoutManagerWithoutPredictiveAnimations(context: Context) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
