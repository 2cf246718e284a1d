/*
 * Holds a launchpool id; zero means empty, and only positive ids count as present.
 */
package com.fenrolix.android.entities.earn.stakeOverview

data class StakeHedgeNudgeRequest(
    val launchpoolId: Long,
) {
    companion object {
        val empty = StakeHedgeNudgeRequest(0)
    }

    val isNotEmpty: Boolean
        get() = launchpoolId > 0
}
