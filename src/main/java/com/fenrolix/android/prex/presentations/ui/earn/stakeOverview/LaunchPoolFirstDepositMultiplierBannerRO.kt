/*
 * Holds a banner's title, description and first-deposit flag; isEmpty is true only when every
 * field equals the default instance.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

data class LaunchPoolFirstDepositMultiplierBannerRO(
    val title: String = "",
    val description: String = "",
    val isFirstDeposit : Boolean = false,
) {
    fun isEmpty() = this == empty

    companion object {
        val empty = LaunchPoolFirstDepositMultiplierBannerRO()
    }

}
