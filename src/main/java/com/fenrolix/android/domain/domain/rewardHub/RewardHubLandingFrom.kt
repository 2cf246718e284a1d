/*
 * Sealed base for landing sources, where each subtype fixes the string in value at construction.
 */
package com.fenrolix.android.domain.domain.rewardHub

sealed class RewardHubLandingFrom(val value: String)
