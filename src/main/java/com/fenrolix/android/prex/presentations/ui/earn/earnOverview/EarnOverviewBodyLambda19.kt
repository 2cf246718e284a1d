package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.MutableFloatState
import kotlin.jvm.functions.Function1

/** Stores a new selected estimated earning section index in the captured state. */
class EarnOverviewBodyLambda19(val `$selectedEstimatedEarningSectionIndex$delegate`: MutableFloatState) : Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        // p1 is forwarded as given, and this class does no rounding or bounds check on the index.
        setSelectedEstimatedEarningSectionIndex(`$selectedEstimatedEarningSectionIndex$delegate`, p1);
    }
}
