/*
 * Wraps a tfaPageContent call over a TfaRO state and a TfaUserAction, and repeats it with the
 * given Composer and Int.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

import androidx.compose.runtime.Composer

class TfaPageExternalSyntheticLambda5(
  val state: TfaRO,
  val action: TfaUserAction,
  val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit {
        return tfaPageContent(state, action, changedFlags, p1, p2)
    }
}
