/*
 * Bundles the nine colors a slider uses for its track, ticks and inner ticks, each in active,
 * inactive and progress variants, as a data class compared by value.
 */
package com.fenrolix.core.component.slider

import androidx.compose.ui.graphics.Color

/**
 * Holds the colors of a slider's track and ticks in their active, inactive and progress states.
 */
data class TrackColors(
    val activeTrackColor: Color,
    val inactiveTrackColor: Color,
    val progressTrackColor: Color,
    val activeTickColor: Color,
    val inactiveTickColor: Color,
    val progressTickColor: Color,
    val activeInnerTickColor: Color,
    val inactiveInnerTickColor: Color,
    val progressInnerTickColor: Color,
) {
    /**
     * Prints every color with its property name in declaration order, so a logged instance shows
     * which variant each value fills.
     */
    override fun toString(): String {
        return "TrackColors(" +
                "activeTrackColor=$activeTrackColor, " +
                "inactiveTrackColor=$inactiveTrackColor, " +
                "progressTrackColor=$progressTrackColor, " +
                "activeTickColor=$activeTickColor, " +
                "inactiveTickColor=$inactiveTickColor, " +
                "progressTickColor=$progressTickColor, " +
                "activeInnerTickColor=$activeInnerTickColor, " +
                "inactiveInnerTickColor=$inactiveInnerTickColor, " +
                "progressInnerTickColor=$progressInnerTickColor)"
    }
}
