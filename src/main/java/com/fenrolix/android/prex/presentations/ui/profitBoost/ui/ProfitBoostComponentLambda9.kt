/*
 * Bundles a ProfitBoostBuyRO, an enabled flag, a change callback, four no-argument callbacks and a
 * flags int, and forwards them with the composer and flags to profitBoostLambda9 on each invoke.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.profitBoost.buy.ProfitBoostBuyRO

internal class ProfitBoostComponentLambda9(
    private val buy: ProfitBoostBuyRO,
    private val enabled: Boolean,
    private val onChange: (Any?) -> Unit,
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val onThird: () -> Unit,
    private val onFourth: () -> Unit,
    private val flags2: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The four callbacks all share the type () -> Unit, so swapping their order here would still
     * compile yet wire the wrong actions.
     */
    override fun invoke(composer: Composer, changed: Int) {
        profitBoostLambda9(this.buy, this.enabled, this.onChange, this.onFirst, this.onSecond, this.onThird, this.onFourth, flags2, composer, changed)
    }
}
