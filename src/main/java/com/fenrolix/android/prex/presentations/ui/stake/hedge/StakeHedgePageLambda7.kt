/*
 * Wraps a StakeHedgeViewModel and a flag value as a function of a composer and an int that calls
 * StakeHedgePageContent7.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.runtime.Composer

/**
 * Forwards the captured arguments and the composer to [StakeHedgePageContent7].
 */
class StakeHedgePageLambda7(
    val model: StakeHedgeViewModel,
    val changedFlags: Int,
): (Composer, Int) -> Any? {
    /**
     * The same model instance is handed on at every call, so the callee reads it as it is at that
     * moment.
     */
    override operator fun invoke(composer: Composer, change: Int): Any? {
        return StakeHedgePageContent7(
            model = model, 
            changedFlags = changedFlags, 
            composer = composer, 
            changed = change
        )
    }
}
