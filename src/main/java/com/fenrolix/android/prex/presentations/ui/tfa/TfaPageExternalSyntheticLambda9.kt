/*
 * Built like the tfaPageContent wrapper, but passes the TfaRO state and TfaUserAction to
 * tfaPageActions instead.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

import androidx.compose.runtime.Composer

class TfaPageExternalSyntheticLambda9(
  val state: TfaRO,
  val action: TfaUserAction,
  val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit {
        return tfaPageActions(state, action, changedFlags, p1, p2)
    }
}
