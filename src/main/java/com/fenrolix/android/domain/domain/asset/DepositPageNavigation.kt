/*
 * Emits the navigation action that opens the full-page asset selector in deposit mode.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitSelectAssetDepositPage() {
    // The map keys the selection type under NavigationParamKey.SelectAssetType, so the opened page
    // receives DEPOSIT rather than another SelectAssetType.
    emit(
        PageNavigateAction(
            Page.SelectAssetFullPage,
            mapOf(NavigationParamKey.SelectAssetType.key to SelectAssetType.DEPOSIT),
        )
    )
}
