/*
 * Opens the select-asset full page in deposit mode by emitting a single navigation action.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.navigateToSelectAssetDeposit() {
    // DEPOSIT, stored under the SelectAssetType key, is the only navigation parameter passed to
    // the page.
    val params = mapOf(
        NavigationParamKey.SelectAssetType.key to SelectAssetType.DEPOSIT
    )
    emit(
        PageNavigateAction(
            page = Page.SelectAssetFullPage,
            param = params
        )
    )
}
