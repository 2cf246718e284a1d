/*
 * Carries one multiplier row's explanation and multiplier text, plus two flags marking default or
 * become-VIP rows.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

data class LaunchPoolMultiplierItemRO(
    val multiplierExplanation : String,
    val multiplier: String,
    val isDefaultMultiplier: Boolean,
    val isBecomeVIPMultiplier: Boolean,
)
