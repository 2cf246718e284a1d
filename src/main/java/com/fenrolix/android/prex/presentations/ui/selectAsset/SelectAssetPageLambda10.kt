/*
 * Captures a Modifier, a SelectableCurrency and two Ints as a (Composer?, Int) callback that
 * forwards everything to selectAssetPageLambda10.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SelectAssetPageLambda10(
    private val modifier: Modifier,
    private val currency: SelectableCurrency,
    private val index: Int,
    private val extra: Int,
) : kotlin.jvm.functions.Function2<Composer?, Int, kotlin.Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
      selectAssetPageLambda10(modifier, currency, index, extra, composer, changed)
    }
}
