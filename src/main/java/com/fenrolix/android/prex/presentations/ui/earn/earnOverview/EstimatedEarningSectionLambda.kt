/*
 * Holds the arguments of an EstimatedEarningSectionContent call and replays it when invoked as a
 * (Composer, Int) function. The composer and Int it receives are appended after the stored changed
 * value.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.BottomSheet

/**
 * action is nullable and is passed through unchanged; this class does no null check.
 */
class EstimatedEarningSectionLambda(
    val section: EarnTabOverviewRO.EstimatedEarningSection,
    val sheet: BottomSheet<String?>,
    val action: EarnUserAction?,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        EstimatedEarningSectionContent(
            section,
            sheet,
            action,
            changed,
            p1,
            p2
        )
    }
}
