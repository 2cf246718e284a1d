/*
 * Keeps the arguments of one tfaCodeInput call so it can be repeated later by passing a Composer
 * and an Int.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TfaPageExternalSyntheticLambda15(
  val modifier: Modifier,
  val text: String,
  val isEnabled: Boolean,
  val isError: Boolean,
  val placeholder: String,
  val onValueChange: Function1<String, Unit>,
  val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit {
        // The order must match tfaCodeInput's parameter list exactly.
        return tfaCodeInput(modifier, text, isEnabled, isError, placeholder, onValueChange, changedFlags, p1, p2)
    }
}
