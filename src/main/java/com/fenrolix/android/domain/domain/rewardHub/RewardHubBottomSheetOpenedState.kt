/*
 * RewardHubState holding three strings: a background image URL, a button text and a button link.
 */
package com.fenrolix.android.domain.domain.rewardHub

data class RewardHubBottomSheetOpenedState(
    val bottomSheetBackgroundImageUrl: String,
    val rewardHubBottomSheetButtonText: String,
    val rewardHubBottomSheetButtonLink: String,
) : RewardHubState()
