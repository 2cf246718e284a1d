/*
 * Requests the reward hub bottom sheet with this background image, button text and link.
 */
package com.fenrolix.android.domain.domain.rewardHub

data class ShowRewardHubAlertAction(
    val bottomSheetBackgroundImageUrl: String,
    val rewardHubBottomSheetButtonText: String,
    val rewardHubBottomSheetButtonLink: String,
) : RewardHubAction()
