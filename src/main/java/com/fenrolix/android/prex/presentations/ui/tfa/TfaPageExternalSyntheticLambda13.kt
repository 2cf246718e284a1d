/*
 * Stores a TfaViewModel and two Int flags, then calls tfaPageWithViewModel again with them plus
 * the given Composer and Int.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

import androidx.compose.runtime.Composer

class TfaPageExternalSyntheticLambda13(
  val viewModel: TfaViewModel,
  val changedFlags: Int,
  val changedFlags2: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit {
        return tfaPageWithViewModel(viewModel, changedFlags, changedFlags2, p1, p2)
    }
}
