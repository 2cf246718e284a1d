/*
 * Turns a tab index and PositionsTab into a call to selectYourAssetsTab, passing the stored tab
 * state and action handler as the first two arguments.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.MutableState
import com.fenrolix.android.entities.asset.PositionsTab

class YourAssetsTabRowSelectTab(private val state: MutableState<PositionsTab>, private val action: AssetUserAction) : Function2<Int, PositionsTab, Unit> {
    override fun invoke(index: Int, tab: PositionsTab) {
        return selectYourAssetsTab(state, action, index, tab)
    }
}
