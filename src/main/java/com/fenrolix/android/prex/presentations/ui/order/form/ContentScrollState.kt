/*
 * Wraps two scroll-ability flags: downScrollAvailable reads the backward flag, and
 * upScrollAvailable reads the forward flag.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

data class ContentScrollState(
    private val canScrollBackward: Boolean,
    private val canScrollForward: Boolean,
) {
    val downScrollAvailable by derivedStateOf { canScrollBackward }
    val upScrollAvailable by derivedStateOf { canScrollForward }
    companion object {
        /**
         * Both directions are false, so neither property reports scrolling as available.
         */
        val empty = ContentScrollState(
            canScrollBackward = false,
            canScrollForward = false,
        )
    }
}
