/*
 * Data-free singleton RewardHubState subtype, compared by identity.
 */
package com.fenrolix.android.domain.domain.rewardHub

object RewardHubInitialState : RewardHubState()
