/*
 * Captures one market news item and its index, and each invoke renders marketNewsItem for them
 * with the supplied composer and changed flags.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.tradingIdea.news.MarketNewsItemRO

class InsightPageLambda7(
    private val item: MarketNewsItemRO,
    private val index: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        marketNewsItem(item, index, composer, changed)
    }
}
