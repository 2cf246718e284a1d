/*
 * Wraps one chosen DisplayLeverageType in an immutable value holder.
 */
package com.fenrolix.android.prex.presentations.ui.my.displayLeverageSettings

import com.fenrolix.android.entities.my.displayLeverageSetting.DisplayLeverageType

data class DisplayLeverageSettingsRO(
    val type: DisplayLeverageType
)
