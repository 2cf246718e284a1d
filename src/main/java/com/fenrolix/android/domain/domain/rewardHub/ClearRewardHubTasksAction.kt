/*
 * Payload-free singleton reward hub action, declared as a data object so toString prints its name.
 */
package com.fenrolix.android.domain.domain.rewardHub

data object ClearRewardHubTasksAction : RewardHubAction()
