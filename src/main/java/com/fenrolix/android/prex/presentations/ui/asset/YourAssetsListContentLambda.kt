/*
 * Captures a modifier, asset UI data, the current positions tab, a tab-selection callback, a flag
 * and two indices. Each invoke passes them in that order, followed by the composer and change
 * bits, to yourAssetsListContent.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.asset.PositionsTab

class YourAssetsListContentLambda(private val modifier: Modifier, private val data: AssetUiData, private val tab: PositionsTab, private val onTabSelected: (Int, PositionsTab) -> Unit, private val flag: Boolean, private val index: Int, private val otherIndex: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        return yourAssetsListContent(modifier, data, tab, onTabSelected, flag, index, otherIndex, composer, changed)
    }
}
