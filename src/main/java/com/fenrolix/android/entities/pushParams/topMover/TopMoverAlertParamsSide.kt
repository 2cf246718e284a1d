/*
 * Maps a raw string onto one of three sides and falls back to NONE for anything it does not
 * recognise.
 */
package com.fenrolix.android.entities.pushParams.topMover

enum class TopMoverAlertParamsSide(val value: String) {
    NONE("none"),
    UP("up"),
    DOWN("down")
    ;

    companion object {
        fun fromValue(value: String?): TopMoverAlertParamsSide {
            for (enum in TopMoverAlertParamsSide.entries) {
                if (enum.value == value) {
                    return enum
                }
            }
            // Null or non-matching input, such as "Up" with a capital, lands here, because the
            // comparison is exact.
            return TopMoverAlertParamsSide.NONE
        }
    }
}
