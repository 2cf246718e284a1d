/*
 * Landing source singleton with value insight_tab, declared as a data object, unlike most of its
 * siblings.
 */
package com.fenrolix.android.domain.domain.rewardHub

data object RewardHubLandingFromInsightTab : RewardHubLandingFrom(value = "insight_tab")
