/*
 * Maps a tab name to its enum value; any string that is not an exact, case-sensitive match becomes
 * None.
 */
package com.fenrolix.android.entities.asset

enum class AssetsTab {
    Perpetual, Spot, None;
    companion object {
        fun fromString(value: String) : AssetsTab {
            return when(value) {
                "Perpetual" -> Perpetual
                "Spot" -> Spot
                else -> None
            }
        }
        /**
         * True only when the receiver is the same tab, so None.enable(None) is also true.
         */
        fun AssetsTab.enable(enableFor: AssetsTab) : Boolean {
            return this == enableFor
        }
    }
}
