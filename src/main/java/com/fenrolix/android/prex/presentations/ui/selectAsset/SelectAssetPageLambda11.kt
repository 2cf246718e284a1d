/*
 * Has the same shape as SelectAssetPageLambda0: a stored view model and Int are forwarded,
 * together with the composer and changed value, to selectAssetPageLambda11.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.runtime.Composer

class SelectAssetPageLambda11(
    private val model: SelectAssetViewModel,
    private val index: Int,
) : kotlin.jvm.functions.Function2<Composer?, Int, kotlin.Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
      selectAssetPageLambda11(model, index, composer, changed)
    }
}
