/*
 * Holds a modifier, a Long value, two nullable ints, an index and a second flags int, and forwards
 * them all to profitBoostLambda14 on each invoke.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ProfitBoostComponentLambda14(
    private val modifier: Modifier,
    private val value: Long,
    private val first: Int?,
    private val second: Int?,
    private val index: Int,
    private val flags2: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * first and second may be null and go through as they are; nothing here substitutes a default.
     */
    override fun invoke(composer: Composer, changed: Int) {
        profitBoostLambda14(this.modifier, this.value, first, second, index, flags2, composer, changed)
    }
}
