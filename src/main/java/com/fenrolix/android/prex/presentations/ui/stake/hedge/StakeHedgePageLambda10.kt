/*
 * Wraps a modifier and two flag values, with no ro or action, as a function of a composer and an
 * int that calls StakeHedgePageContent10.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Forwards the captured arguments and the composer to [StakeHedgePageContent10].
 */
class StakeHedgePageLambda10(
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
): (Composer, Int) -> Any? {
    /**
     * defaultFlags and changedFlags stay fixed from construction, and only change differs between
     * calls.
     */
    override operator fun invoke(composer: Composer, change: Int): Any? {
        return StakeHedgePageContent10(
            modifier = modifier, 
            changedFlags = changedFlags, 
            defaultFlags = defaultFlags, 
            composer = composer, 
            changed = change
        )
    }
}
