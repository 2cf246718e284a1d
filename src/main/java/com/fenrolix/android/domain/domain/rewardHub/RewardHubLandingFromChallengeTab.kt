/*
 * Landing source singleton whose value string is challenge_tab.
 */
package com.fenrolix.android.domain.domain.rewardHub

object RewardHubLandingFromChallengeTab : RewardHubLandingFrom(value = "challenge_tab")
