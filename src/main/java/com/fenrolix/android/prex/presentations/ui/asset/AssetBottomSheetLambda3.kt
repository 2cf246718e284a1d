package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer

/**
 * Title and description pass straight to assetBottomSheetContent3 with index, then the Composer
 * and Int.
 */
class AssetBottomSheetLambda3 (
  val title: String,

  val description: String,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent3(title, description, index, p1, p2) }
}
