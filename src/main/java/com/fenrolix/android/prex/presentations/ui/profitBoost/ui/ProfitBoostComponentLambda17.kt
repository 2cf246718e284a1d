/*
 * Keeps a modifier, four strings, a change callback and two ints, then passes them to
 * profitBoostLambda17 along with the composer and flags each time invoke runs.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ProfitBoostComponentLambda17(
    private val modifier: Modifier,
    private val text1: String,
    private val text2: String,
    private val text3: String,
    private val text4: String,
    private val onChange: (Any?) -> Unit,
    private val first: Int,
    private val second: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * onChange is handed over as the same reference, so profitBoostLambda17 calls back into
     * whatever the creator supplied.
     */
    override fun invoke(composer: Composer, changed: Int) {
        profitBoostLambda17(this.modifier, this.text1, this.text2, this.text3, this.text4, this.onChange, first, second, composer, changed)
    }
}
