/*
 * Holds a modifier, a Long value and two ints, and on invoke hands them with the composer and
 * flags to profitBoostLambda21.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ProfitBoostComponentLambda21(
    private val modifier: Modifier,
    private val value: Long,
    private val first: Int,
    private val second: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Each call reuses the same captured values, so only composer and changed vary between
     * invocations.
     */
    override fun invoke(composer: Composer, changed: Int) {
        profitBoostLambda21(this.modifier, this.value, first, second, composer, changed)
    }
}
