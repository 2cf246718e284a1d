/*
 * Holds the deposit-copy state holder, a modifier and a dirty value, and passes them to
 * restartDepositCopy when invoked.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

/** Recomposes the deposit copy with its captured arguments. */
class EarnOverviewBodyLambda41(val `$needToShowDepositCopy`: MutableState<Boolean>, val `$copyModifier`: Modifier, val `$$dirty1`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The MutableState is forwarded as the holder itself, so the callee sees whatever Boolean
        // it holds at that moment, not a copy taken at construction.
        restartDepositCopy(`$needToShowDepositCopy`, `$copyModifier`, `$$dirty1`, p1, p2);
    }
}
