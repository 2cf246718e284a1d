/*
 * Holds the inputs for tfaTimer, including a nullable time value and a callback that takes a Long,
 * and repeats that call with a Composer and an Int.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TfaPageExternalSyntheticLambda8(
  val modifier: Modifier,
  val enabled: Boolean,
  val timeMillis: Long?,
  val onTimeout: Function1<Long, Unit>,
  val changedFlags: Int,
  val changedFlags2: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit {
        return tfaTimer(modifier, enabled, timeMillis, onTimeout, changedFlags, changedFlags2, p1, p2)
    }
}
