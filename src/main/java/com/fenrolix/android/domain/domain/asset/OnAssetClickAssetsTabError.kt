package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle exceptions block on click Assets tab.
 */
internal suspend fun onAssetClickAssetsTabError(
    collector: FlowCollector<Action>,
    throwable: HttpResponseException
) {
}
