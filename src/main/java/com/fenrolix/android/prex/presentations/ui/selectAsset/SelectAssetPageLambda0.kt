/*
 * Binds a SelectAssetViewModel and an Int into a (Composer?, Int) callback. invoke passes both,
 * followed by the received composer and changed value, to selectAssetPageLambda0.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.runtime.Composer

class SelectAssetPageLambda0(
    private val model: SelectAssetViewModel,
    private val index: Int,
) : kotlin.jvm.functions.Function2<Composer?, Int, kotlin.Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
      selectAssetPageLambda0(model, index, composer, changed)
    }
}
