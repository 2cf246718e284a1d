/*
 * Closed root of the share states, and it exposes a fixed name constant.
 */
package com.fenrolix.challenge.domain.launchAirdrop.share

import com.fenrolix.android.kotlinRedux.State

sealed class LaunchAirdropShareState : State() {
    companion object {
        const val name: String = "LaunchAirdropShareState"
    }
}
