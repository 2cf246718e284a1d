/*
 * Lifecycle states of a reward hub task; NONE is the RewardHubTaskVO default.
 */
package com.fenrolix.android.entities.rewardHub

enum class RewardHubTaskStatus {
    INCOMPLETED, CLAIMABLE, CLAIMED, NONE
}
