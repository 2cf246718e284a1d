/*
 * Landing source singleton whose value string is banner_image.
 */
package com.fenrolix.android.domain.domain.rewardHub

object RewardHubLandingFromBannerImage : RewardHubLandingFrom(value = "banner_image")
