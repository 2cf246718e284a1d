/*
 * Wraps an action and an index as a (Composer, Int) function whose invoke passes both, plus the
 * composer and flags, to profitBoostLambda0.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.runtime.Composer

internal class ProfitBoostComponentLambda0(
    private val action: () -> Unit,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        profitBoostLambda0(this.action, index, composer, changed)
    }
}
