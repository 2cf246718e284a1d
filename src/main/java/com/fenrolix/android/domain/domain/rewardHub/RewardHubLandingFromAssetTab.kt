/*
 * Landing source singleton whose value string is asset_tab.
 */
package com.fenrolix.android.domain.domain.rewardHub

object RewardHubLandingFromAssetTab : RewardHubLandingFrom(value = "asset_tab")
