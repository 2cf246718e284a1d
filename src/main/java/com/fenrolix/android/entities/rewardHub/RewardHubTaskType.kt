/*
 * Kinds of reward hub task; NONE is the RewardHubTaskVO default.
 */
package com.fenrolix.android.entities.rewardHub

enum class RewardHubTaskType {
    DEPOSIT, TOTAL_TRADE_VOLUME, IDENTITY_VERIFICATION, FIRST_TRADE, NONE
}
