/*
 * Serves as a (Float) -> Unit callback that passes each chosen percent, together with the held
 * action and sheet state, to PartialCloseSelectFloat.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.compose.runtime.MutableIntState

private class SelectFloatAction(
    private val action: PositionPartialCloseUserAction,
    private val showSheet: MutableIntState
) : (Float) -> Unit {
    public override operator fun invoke(percent: Float) {
        PartialCloseSelectFloat(this@SelectFloatAction.action, this@SelectFloatAction.showSheet, percent)
    }
}
