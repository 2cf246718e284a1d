/*
 * Wraps a modifier, two optional column content lambdas and two flag values as a function of a
 * composer and an int that calls StakeHedgePageContent13.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Forwards the captured arguments and the composer to [StakeHedgePageContent13].
 */
class StakeHedgePageLambda13(
    val modifier: Modifier,
    val firstContent: (@Composable ColumnScope.() -> Unit)?,
    val secondContent: (@Composable ColumnScope.() -> Unit)?,
    val changedFlags: Int,
    val defaultFlags: Int,
): (Composer, Int) -> Any? {
    /**
     * firstContent and secondContent are passed on even when null, so the callee must handle a
     * missing slot. changedFlags and defaultFlags stay fixed from construction, while change comes
     * with each call.
     */
    override operator fun invoke(composer: Composer, change: Int): Any? {
        return StakeHedgePageContent13(
            modifier = modifier, 
            firstContent = firstContent, 
            secondContent = secondContent, 
            changedFlags = changedFlags, 
            defaultFlags = defaultFlags, 
            composer = composer, 
            changed = change
        )
    }
}
