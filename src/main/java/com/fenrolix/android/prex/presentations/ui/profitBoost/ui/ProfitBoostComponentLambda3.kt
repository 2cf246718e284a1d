/*
 * Captures a modifier and two ints so that a later call with a composer and change flags reaches
 * profitBoostLambda3.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ProfitBoostComponentLambda3(
    private val modifier: Modifier,
    private val first: Int,
    private val second: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The argument order here must match profitBoostLambda3's parameters, since both ints share a
     * type.
     */
    override fun invoke(composer: Composer, changed: Int) {
        profitBoostLambda3(this.modifier, first, second, composer, changed)
    }
}
