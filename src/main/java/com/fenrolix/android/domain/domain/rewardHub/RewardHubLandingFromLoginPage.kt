/*
 * Landing source singleton whose value string is sign_in_page.
 */
package com.fenrolix.android.domain.domain.rewardHub

object RewardHubLandingFromLoginPage : RewardHubLandingFrom(value = "sign_in_page")
