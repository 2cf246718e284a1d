/*
 * Forwards one button callback and an index, plus the composer and int, to
 * assetBottomSheetContent9.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer

class AssetBottomSheetLambda9 (
  val onClickButton: Function0<Unit>,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent9(onClickButton, index, p1, p2) }
}
