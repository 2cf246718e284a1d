/*
 * Earn action pairing a userId with a list of fetched LaunchPoolItemVO entries.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.addStake.LaunchPoolItemVO

data class CheckLaunchpoolTabShowRedDotAction(
    val userId: Long,
    val fetchedLaunchpools: List<LaunchPoolItemVO>
) : EarnAction()
