/*
 * Captures a Modifier, a String and two Ints. invoke forwards them in declaration order, followed
 * by the composer and changed value, to selectAssetPageLambda3.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SelectAssetPageLambda3(
    private val modifier: Modifier,
    private val text: String,
    private val index: Int,
    private val extra: Int,
) : kotlin.jvm.functions.Function2<Composer?, Int, kotlin.Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
      selectAssetPageLambda3(modifier, text, index, extra, composer, changed)
    }
}
