/*
 * Sealed base for reward hub states; name holds "RewardHubState".
 */
package com.fenrolix.android.domain.domain.rewardHub

import com.fenrolix.android.kotlinRedux.State

sealed class RewardHubState : State() {
    companion object {
        const val name = "RewardHubState"
    }
}
