/*
 * Holds a modifier, a Long value and two ints, and replays them into profitBoostLambda13 whenever
 * it is invoked with a composer.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ProfitBoostComponentLambda13(
    private val modifier: Modifier,
    private val value: Long,
    private val first: Int,
    private val second: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Long is forwarded as stored, and the ints follow it in the same order as in the
     * constructor.
     */
    override fun invoke(composer: Composer, changed: Int) {
        profitBoostLambda13(this.modifier, this.value, first, second, composer, changed)
    }
}
