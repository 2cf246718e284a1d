/*
 * Captures a modifier and a ProfitBoostBuyRO together with two ints, and invoke sends them with
 * the composer and flags to profitBoostLambda19.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.profitBoost.buy.ProfitBoostBuyRO

internal class ProfitBoostComponentLambda19(
    private val modifier: Modifier,
    private val buy: ProfitBoostBuyRO,
    private val first: Int,
    private val second: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The same buy instance is passed on every call, so profitBoostLambda19 sees whatever state
     * that object holds at that moment.
     */
    override fun invoke(composer: Composer, changed: Int) {
        profitBoostLambda19(this.modifier, this.buy, first, second, composer, changed)
    }
}
