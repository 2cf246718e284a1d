/*
 * Sealed root of challenge screen states, with a fixed name constant.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.State

sealed class ChallengeState: State() {
    companion object {
        const val name = "ChallengeState"
    }
}
