/*
 * Captures five values and, on each invoke, passes them in declaration order to
 * assetBottomSheetContent0, followed by the received composer and int.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AssetBottomSheetLambda0 (
  val modifier: Modifier,

  val index: Int,

  val text: String,

  val stringResId: Int,

  val fill: Int
) : Function2<Composer?, Int, Unit> {
  override fun invoke(p1: Composer?, p2: Int) { assetBottomSheetContent0(modifier, index, text, stringResId, fill, p1, p2) }
}
