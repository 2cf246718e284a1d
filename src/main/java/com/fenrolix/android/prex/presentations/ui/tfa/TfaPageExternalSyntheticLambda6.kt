/*
 * Stores a divider color and an Int flag, and calls tfaPageDivider with them whenever it is
 * invoked with a Composer and an Int.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

import androidx.compose.runtime.Composer

class TfaPageExternalSyntheticLambda6(
  val color: Long,
  val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit {
        return tfaPageDivider(color, changedFlags, p1, p2)
    }
}
