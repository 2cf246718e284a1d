/*
 * Stores a benefit, its click handler and a changed value. It then replays TradingBonusBenefitItem
 * with them, plus the composer and Int passed to invoke.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer

class TradingBonusBenefitItemLambda(
    val benefit: EarnTabOverviewRO.TradingBonusBenefit,
    val onClick: () -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        TradingBonusBenefitItem(
            benefit,
            onClick,
            changed,
            p1,
            p2
        )
    }
}
