/*
 * Holds one economic event item and its index, so a later invoke with a composer and changed flags
 * renders economicEventItem for them.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents.EconomicEventItemRO

class InsightPageLambda11(
    private val item: EconomicEventItemRO,
    private val index: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        economicEventItem(item, index, composer, changed)
    }
}
