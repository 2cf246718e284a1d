/*
 * Sealed root of every earn state, with a constant name label.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.State

sealed class EarnState : State() {
    companion object {
        const val name = "EarnState"
    }
}
