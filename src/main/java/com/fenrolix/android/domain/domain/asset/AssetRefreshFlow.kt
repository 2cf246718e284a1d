/*
 * Expands an asset refresh action into four actions emitted in a fixed sequence: an asset info
 * request, a KYC status request, a block info request, and finally a refresh-started marker.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.auth.RequestUserBlockInfoAction
import com.fenrolix.android.domain.domain.auth.RequestUserKycStatusAction
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.assetRefreshFlow(it: AssetRefreshAction) {
    emit(
        RequestAssetInfoAction(
            requester = it.requester,
            user = it.user,
            isSpotOnlyRegulation = it.isSpotOnlyRegulation
        )
    )
    // Only the user id is taken from the refresh action's user for this request.
    emit(RequestUserKycStatusAction(userId = it.user.userId))
    emit(RequestUserBlockInfoAction)
    emit(AssetRefreshStartedAction)
}
