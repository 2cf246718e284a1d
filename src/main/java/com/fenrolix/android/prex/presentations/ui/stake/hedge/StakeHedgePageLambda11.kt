/*
 * Wraps only a page ro and a flag value as a function of a composer and an int that calls
 * StakeHedgePageContent11.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.runtime.Composer

/**
 * Forwards the captured arguments and the composer to [StakeHedgePageContent11].
 */
class StakeHedgePageLambda11(
    val ro: StakeHedgePageRO,
    val changedFlags: Int,
): (Composer, Int) -> Any? {
    /**
     * The stored values and the given composer pass through as they are.
     */
    override operator fun invoke(composer: Composer, change: Int): Any? {
        return StakeHedgePageContent11(
            ro = ro, 
            changedFlags = changedFlags, 
            composer = composer, 
            changed = change
        )
    }
}
