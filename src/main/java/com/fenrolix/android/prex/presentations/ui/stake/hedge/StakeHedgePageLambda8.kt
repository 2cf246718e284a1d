/*
 * Wraps a page ro, an OrderResultBaseUserAction and a flag value as a function of a composer and
 * an int that calls StakeHedgePageContent8.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultBaseUserAction

/**
 * Forwards the captured arguments and the composer to [StakeHedgePageContent8].
 */
class StakeHedgePageLambda8(
    val ro: StakeHedgePageRO,
    val action: OrderResultBaseUserAction,
    val changedFlags: Int,
): (Composer, Int) -> Any? {
    /**
     * Unlike the other wrappers that take an action, this one takes an OrderResultBaseUserAction,
     * not a UserAction, and passes it through as given.
     */
    override operator fun invoke(composer: Composer, change: Int): Any? {
        return StakeHedgePageContent8(
            ro = ro, 
            action = action, 
            changedFlags = changedFlags, 
            composer = composer, 
            changed = change
        )
    }
}
