/*
 * Pairs a SelectableCurrency with a click callback and an Int. invoke forwards them with the
 * received composer and Int to selectAssetPageLambda5, without calling onClick itself.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.runtime.Composer

class SelectAssetPageLambda5(
    private val currency: SelectableCurrency,
    private val onClick: kotlin.Function1<SelectableCurrency, kotlin.Unit>,
    private val index: Int,
) : kotlin.jvm.functions.Function2<Composer?, Int, kotlin.Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
      selectAssetPageLambda5(currency, onClick, index, composer, changed)
    }
}
