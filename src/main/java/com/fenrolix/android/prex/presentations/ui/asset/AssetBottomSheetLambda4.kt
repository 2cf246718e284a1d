package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer

/**
 * Forwards only onClick and index to assetBottomSheetContent4, then the Composer and Int.
 */
class AssetBottomSheetLambda4 (
  val onClick: Function0<Unit>,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent4(onClick, index, p1, p2) }
}
