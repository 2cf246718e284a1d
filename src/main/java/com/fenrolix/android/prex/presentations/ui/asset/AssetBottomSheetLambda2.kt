package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer

/**
 * Forwards isDismissed, onClickRemove and index to assetBottomSheetContent2, then the Composer and
 * Int.
 */
class AssetBottomSheetLambda2 (
  val isDismissed: Boolean,

  val onClickRemove: Function0<Unit>,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent2(isDismissed, onClickRemove, index, p1, p2) }
}
