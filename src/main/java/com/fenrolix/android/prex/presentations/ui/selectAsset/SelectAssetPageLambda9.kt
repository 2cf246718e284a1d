/*
 * Stores a SelectAssetType, a SelectAssetUserAction and an Int. When called with a composer and
 * changed value, it forwards all five values to selectAssetPageLambda9.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.runtime.Composer
import com.fenrolix.android.entities.selectAsset.SelectAssetType

class SelectAssetPageLambda9(
    private val type: SelectAssetType,
    private val action: SelectAssetUserAction,
    private val index: Int,
) : kotlin.jvm.functions.Function2<Composer?, Int, kotlin.Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
      selectAssetPageLambda9(type, action, index, composer, changed)
    }
}
