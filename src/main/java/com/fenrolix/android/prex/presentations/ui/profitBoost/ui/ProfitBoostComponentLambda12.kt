/*
 * Captures a modifier and two ints so that a later call with a composer and change flags reaches
 * profitBoostLambda12.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ProfitBoostComponentLambda12(
    private val modifier: Modifier,
    private val first: Int,
    private val second: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The stored values are read fresh on each call, and changed is passed through untouched.
     */
    override fun invoke(composer: Composer, changed: Int) {
        profitBoostLambda12(this.modifier, first, second, composer, changed)
    }
}
