/*
 * Holds two term-click callbacks of one type, the deposit-copy state holder, the action, an
 * overview string and a dirty value, and forwards them in a single call.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/** Recomposes the deposit copy section with its captured arguments. */
class EarnOverviewBodyLambda31(val `$onTermClicked`: Function3<String, String, *, Unit>, val `$onTermClick`: Function3<String, String, *, Unit>, val `$needToShowDepositCopy$delegate`: MutableState<Boolean>, val `$action`: EarnUserAction, val `$overviewData`: String, val `$$dirty1`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The MutableState holder is passed, not its current Boolean, so the callee reads the
        // value held at call time. onTermClicked and onTermClick share a type, so the compiler
        // does not check their order.
        restartDepositCopySection(`$onTermClicked`, `$onTermClick`, `$needToShowDepositCopy$delegate`, `$action`, `$overviewData`, `$$dirty1`, p1, p2);
    }
}
