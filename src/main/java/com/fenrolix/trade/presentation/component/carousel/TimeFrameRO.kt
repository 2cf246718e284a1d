/*
 * Defines a time-frame view object whose isEmpty is true only when it equals the None-display
 * instance.
 */
package com.fenrolix.trade.presentation.component.carousel

data class TimeFrameRO(
    val displayType: TimeFrameDisplayType,
) {
    fun isEmpty(): Boolean {
        return this == empty
    }

    companion object {
        val empty = TimeFrameRO(
            displayType = TimeFrameDisplayType.None,
        )
    }
}
