package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits nothing, so a failed tab save produces no error action.
 */
internal suspend fun ignoreAssetClickPortfolioTabError(
    collector: FlowCollector<Action>,
    error: HttpResponseException
) {
    // Errors while saving the selected tab are ignored.
}
