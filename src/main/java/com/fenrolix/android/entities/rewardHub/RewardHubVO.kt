/*
 * Reward hub alert flag plus the bottom sheet image, button link and text.
 */
package com.fenrolix.android.entities.rewardHub

data class RewardHubVO(
    val isAlertShowing: Boolean,
    val bottomSheetBackgroundImageUrl: String,
    val rewardHubBottomSheetButtonLink: String,
    val rewardHubBottomSheetButtonText: String,
) {
    companion object {
        /**
         * Builds a fresh instance on each call, with the alert off and all strings blank.
         */
        fun empty() = RewardHubVO(
            false,
            "",
            "",
            "",
        )
    }
}
