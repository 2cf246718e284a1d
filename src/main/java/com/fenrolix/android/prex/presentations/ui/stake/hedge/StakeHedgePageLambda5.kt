/*
 * Wraps a modifier, a page ro, a user action and a flag value as a function of a composer and an
 * int that calls StakeHedgePageContent5.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Forwards the captured arguments and the composer to [StakeHedgePageContent5].
 */
class StakeHedgePageLambda5(
    val modifier: Modifier,
    val ro: StakeHedgePageRO,
    val action: UserAction,
    val changedFlags: Int,
): (Composer, Int) -> Any? {
    /**
     * changedFlags is fixed when the object is built, while change comes with each call; both
     * reach the callee as given.
     */
    override operator fun invoke(composer: Composer, change: Int): Any? {
        return StakeHedgePageContent5(
            modifier = modifier, 
            ro = ro, 
            action = action, 
            changedFlags = changedFlags, 
            composer = composer, 
            changed = change
        )
    }
}
