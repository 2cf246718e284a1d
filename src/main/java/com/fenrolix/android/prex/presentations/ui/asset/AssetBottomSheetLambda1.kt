/*
 * Pairs two pieces of code: a holder that forwards an item, its click handler and an index to
 * assetBottomSheetContent1, and a button-scope content that shows a text-only OK label.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

class AssetBottomSheetLambda1 (
  val item: PromoteRecurringBuyItemRO,

  val onClickItem: Function1<PromoteRecurringBuyItemRO, Unit>,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent1(item, onClickItem, index, p1, p2) }
}

@Composable
internal fun ButtonScope.assetBottomSheetLambda1() {
    // stringResource reads resources from the current composition, so this can only run while
    // composing; the label uses the same OK string as assetBottomSheetLambda2.
    TextOnlyContent(
        text = stringResource(id = R.string.Reward_hub_r250213_Ok),
    )
}
