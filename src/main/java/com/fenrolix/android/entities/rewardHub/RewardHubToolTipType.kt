/*
 * Tooltip styles; toolTipType in RewardHubTasksVO picks GRADIENT or WHITE_TEXT.
 */
package com.fenrolix.android.entities.rewardHub

enum class RewardHubToolTipType {
    GRADIENT, WHITE_TEXT, INVISIBLE
}
