/*
 * Captures a modifier and two ints so that a later call with a composer and change flags reaches
 * profitBoostLambda11.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ProfitBoostComponentLambda11(
    private val modifier: Modifier,
    private val first: Int,
    private val second: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Arguments go out in their stored order, followed by the composer and the caller's changed
     * value, unaltered.
     */
    override fun invoke(composer: Composer, changed: Int) {
        profitBoostLambda11(this.modifier, first, second, composer, changed)
    }
}
