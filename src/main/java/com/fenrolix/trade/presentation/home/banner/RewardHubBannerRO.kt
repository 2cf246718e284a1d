/*
 * Render state for a reward hub banner's texts and its visibility and placeholder flags.
 */
package com.fenrolix.trade.presentation.home.banner

data class RewardHubBannerRO(
    val badgeText: String = "",
    val primaryText: String = "",
    val secondaryText: String = "",
    val linkText: String = "",
    val buttonText: String = "",
    val visible: Boolean = false,
    val isShowPlaceHolder: Boolean = false,
) {
    companion object {
        /**
         * Built from the defaults alone, so all texts are blank and both flags false.
         */
        val empty = RewardHubBannerRO()
    }
}
