/*
 * Holds only an Int. When called with a Composer and an Int, it forwards all three values to
 * selectAssetPageLambda1.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.runtime.Composer

class SelectAssetPageLambda1(
    private val index: Int,
) : kotlin.jvm.functions.Function2<Composer?, Int, kotlin.Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
      selectAssetPageLambda1(index, composer, changed)
    }
}
