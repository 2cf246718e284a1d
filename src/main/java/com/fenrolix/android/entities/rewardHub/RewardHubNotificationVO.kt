/*
 * Wraps optional notification text; by data-class equality, any instance with null text counts as
 * empty.
 */
package com.fenrolix.android.entities.rewardHub

data class RewardHubNotificationVO (
    val text: String?
) {

    val isEmpty: Boolean
        get() = this == empty

    companion object {
        val empty = RewardHubNotificationVO(text = null)
    }
}
