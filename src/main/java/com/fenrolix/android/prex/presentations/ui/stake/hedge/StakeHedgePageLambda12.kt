/*
 * Wraps a modifier, a page ro and two flag values as a function of a composer and an int that
 * calls StakeHedgePageContent12.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Forwards the captured arguments and the composer to [StakeHedgePageContent12].
 */
class StakeHedgePageLambda12(
    val modifier: Modifier,
    val ro: StakeHedgePageRO,
    val changedFlags: Int,
    val defaultFlags: Int,
): (Composer, Int) -> Any? {
    /**
     * changedFlags and defaultFlags come from construction, while composer and change come from
     * each call; the callee's result is returned as is.
     */
    override operator fun invoke(composer: Composer, change: Int): Any? {
        return StakeHedgePageContent12(
            modifier = modifier, 
            ro = ro, 
            changedFlags = changedFlags, 
            defaultFlags = defaultFlags, 
            composer = composer, 
            changed = change
        )
    }
}
