package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer

/**
 * Captured item and click callback go to assetBottomSheetContent1 in declaration order, then the
 * Composer and Int.
 */
class AssetBottomSheetLambda1 (
  val item: PromoteRecurringBuyItemRO,

  val onClickItem: Function1<PromoteRecurringBuyItemRO, Unit>,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent1(item, onClickItem, index, p1, p2) }
}
