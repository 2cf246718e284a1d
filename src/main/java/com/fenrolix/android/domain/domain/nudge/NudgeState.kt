/*
 * Sealed root of every nudge state, with a constant string name in its companion.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.kotlinRedux.State

sealed class NudgeState: State() {
    companion object {
        const val name = "NudgeState"
    }
}
