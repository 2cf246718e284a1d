/*
 * Wraps a modifier, a page ro, a user action and a flag value as a function of a composer and an
 * int that calls StakeHedgePageContent9.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Forwards the captured arguments and the composer to [StakeHedgePageContent9].
 */
class StakeHedgePageLambda9(
    val modifier: Modifier,
    val ro: StakeHedgePageRO,
    val action: UserAction,
    val changedFlags: Int,
): (Composer, Int) -> Any? {
    /**
     * changedFlags is fixed when the object is built, while change comes with each call; the
     * callee's result is returned as is.
     */
    override operator fun invoke(composer: Composer, change: Int): Any? {
        return StakeHedgePageContent9(
            modifier = modifier, 
            ro = ro, 
            action = action, 
            changedFlags = changedFlags, 
            composer = composer, 
            changed = change
        )
    }
}
