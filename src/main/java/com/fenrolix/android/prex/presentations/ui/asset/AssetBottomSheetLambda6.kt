/*
 * Forwards the whole item list, the item click handler and an index to assetBottomSheetContent6
 * when invoked.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer

class AssetBottomSheetLambda6 (
  val items: List<PromoteRecurringBuyItemRO>,

  val onClickItem: Function1<PromoteRecurringBuyItemRO, Unit>,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent6(items, onClickItem, index, p1, p2) }
}
