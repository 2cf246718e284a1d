/*
 * Captures a Modifier, an enabled flag, a text and its change callback, and two Ints as a
 * (Composer?, Int) callback.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SelectAssetPageLambda12(
    private val modifier: Modifier,
    private val enabled: kotlin.Boolean,
    private val text: String,
    private val onValueChange: kotlin.Function1<String, kotlin.Unit>,
    private val index: Int,
    private val extra: Int,
) : kotlin.jvm.functions.Function2<Composer?, Int, kotlin.Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
      // Arguments keep the constructor order, with the two received values last. onValueChange is
      // handed on without being called here.
      selectAssetPageLambda12(modifier, enabled, text, onValueChange, index, extra, composer, changed)
    }
}
