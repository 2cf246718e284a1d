/*
 * Emits a navigation to the full-page asset picker and passes the withdrawal type so the picker
 * opens for withdrawals.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitAssetClickWithdrawSelectAsset(collector: FlowCollector<Action>) {
    // The select-asset type is the only parameter; no asset is preselected here.
    collector.emit(
        PageNavigateAction(
            Page.SelectAssetFullPage,
            mapOf(NavigationParamKey.SelectAssetType.key to SelectAssetType.WITHDRAWAL)
        )
    )
}
