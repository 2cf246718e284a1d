/*
 * Sealed root of every reward hub action, extending kotlinRedux Action, so a when over its
 * subtypes can be exhaustive.
 */
package com.fenrolix.android.domain.domain.rewardHub

import com.fenrolix.android.kotlinRedux.Action

sealed class RewardHubAction : Action()
