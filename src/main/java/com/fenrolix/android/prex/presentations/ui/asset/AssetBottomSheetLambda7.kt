/*
 * Captures a holding item, a promote flag and four action callbacks (deposit, buy/sell, convert
 * and withdraw), then forwards all of them with the index, composer and int to
 * assetBottomSheetContent7.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.holdings.HoldingItem

class AssetBottomSheetLambda7 (
  val assetItem: HoldingItem,

  val isPromote: Boolean,

  val onClickDeposit: Function0<Unit>,

  val onClickBuySell: Function0<Unit>,

  val onClickConvert: Function0<Unit>,

  val onClickWithdraw: Function0<Unit>,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent7(assetItem, isPromote, onClickDeposit, onClickBuySell, onClickConvert, onClickWithdraw, index, p1, p2) }
}
