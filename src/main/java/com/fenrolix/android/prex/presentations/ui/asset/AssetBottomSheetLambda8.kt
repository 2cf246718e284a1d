/*
 * Forwards an asset item, the convert and sell-stablecoin callbacks and an index, followed by the
 * composer and int, to assetBottomSheetContent8.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer

class AssetBottomSheetLambda8 (
  val assetItem: AssetItem,

  val onClickConvert: Function0<Unit>,

  val onClickSellStablecoin: Function0<Unit>,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent8(assetItem, onClickConvert, onClickSellStablecoin, index, p1, p2) }
}
