/*
 * Stores a ProfitBoostBuyRO and an index and forwards them to profitBoostLambda2 whenever it is
 * called with a composer and flags.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.profitBoost.buy.ProfitBoostBuyRO

internal class ProfitBoostComponentLambda2(
    private val buy: ProfitBoostBuyRO,
    private val index: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Unlike most of its siblings, this takes a nullable Composer and passes a null on unchecked.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        profitBoostLambda2(this.buy, index, composer, changed)
    }
}
