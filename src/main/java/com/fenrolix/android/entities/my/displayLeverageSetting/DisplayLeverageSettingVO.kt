/*
 * Holds the display leverage choice; the empty value uses the None default.
 */
package com.fenrolix.android.entities.my.displayLeverageSetting

data class DisplayLeverageSettingVO(
    val type: DisplayLeverageType = DisplayLeverageType.None,
) {
    companion object {
        val empty = DisplayLeverageSettingVO()
    }
}
