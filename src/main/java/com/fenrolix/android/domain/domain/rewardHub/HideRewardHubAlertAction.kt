/*
 * Payload-free singleton reward hub action, a plain object, so equality is identity.
 */
package com.fenrolix.android.domain.domain.rewardHub

object HideRewardHubAlertAction : RewardHubAction()
