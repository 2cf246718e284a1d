/*
 * Wraps a page ro, a user action and a flag value as a function of a composer and an int that
 * calls StakeHedgePageContent4.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.runtime.Composer

/**
 * Forwards the captured arguments and the composer to [StakeHedgePageContent4].
 */
class StakeHedgePageLambda4(
    val ro: StakeHedgePageRO,
    val action: UserAction,
    val changedFlags: Int,
): (Composer, Int) -> Any? {
    /**
     * Returns whatever the callee returns, passing the stored values along with this call's
     * composer and change.
     */
    override operator fun invoke(composer: Composer, change: Int): Any? {
        return StakeHedgePageContent4(
            ro = ro, 
            action = action, 
            changedFlags = changedFlags, 
            composer = composer, 
            changed = change
        )
    }
}
