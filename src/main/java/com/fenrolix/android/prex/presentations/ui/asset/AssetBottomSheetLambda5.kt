/*
 * Forwards a captured value, title and index, with the composer and int, to
 * assetBottomSheetContent5.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer

class AssetBottomSheetLambda5 (
  val value: String,

  val title: String,

  val index: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent5(value, title, index, p1, p2) }
}
