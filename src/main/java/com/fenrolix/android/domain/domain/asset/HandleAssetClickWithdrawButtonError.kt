/*
 * Handles an HTTP failure of the withdraw click only by logging a warning that embeds the
 * exception; the collector receives nothing.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleAssetClickWithdrawButtonError(collector: FlowCollector<Action>, e: HttpResponseException) {
    Logger.w("Assets", "AssetClickWithdrawButtonAction error $e")
}
