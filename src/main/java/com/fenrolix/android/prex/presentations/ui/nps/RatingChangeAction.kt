/*
 * Rating callback that stores the raw float in the shared state, then reports it to the action as
 * an Int, truncated: 4.8 gives 4.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.runtime.MutableFloatState

internal class RatingChangeAction(
    private val action: UserNpsUserAction,
    private val rating: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        rating.floatValue = value
        action.onScoreChanged(value.toInt())
    }

}
