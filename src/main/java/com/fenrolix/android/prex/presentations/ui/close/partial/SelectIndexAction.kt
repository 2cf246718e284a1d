/*
 * Serves as an (Int) -> Unit callback that passes each chosen index, together with the held action
 * and sheet state, to PartialCloseSelectIndex.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.compose.runtime.MutableIntState

private class SelectIndexAction(
    private val action: PositionPartialCloseUserAction,
    private val showSheet: MutableIntState
) : (Int) -> Unit {
    public override operator fun invoke(index: Int) {
        PartialCloseSelectIndex(this@SelectIndexAction.action, this@SelectIndexAction.showSheet, index)
    }
}
