/*
 * Bundles everything needed for selectAssetPageLambda7 into one (Composer?, Int) callback. This
 * includes the modifier, text, user action, item list, LazyListState, asset type, click callback
 * and two Ints, which are all forwarded in declaration order.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.selectAsset.SelectAssetType

class SelectAssetPageLambda7(
    private val modifier: Modifier,
    private val text: String,
    private val action: SelectAssetUserAction,
    private val items: List<*>,
    private val listState: LazyListState,
    private val type: SelectAssetType,
    private val onClick: kotlin.Function1<SelectableCurrency, kotlin.Unit>,
    private val index: Int,
    private val extra: Int,
) : kotlin.jvm.functions.Function2<Composer?, Int, kotlin.Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
      selectAssetPageLambda7(modifier, text, action, items, listState, type, onClick, index, extra, composer, changed)
    }
}
