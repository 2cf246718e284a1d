/*
 * Handles one public metadata request by passing it to the processor as a one-element flow and
 * logging any exception that still escapes that flow.
 */
package com.fenrolix.order.domain.alert.setting

import kotlinx.coroutines.flow.flowOf
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class PublicMetaDataActionHandler(private val processor: PriceAlertSettingActionProcessor, private val snapshotRepository: SnapshotRepository): suspend (Action) -> Flow<Action?> {

    override suspend fun invoke(request: Action): Flow<Action?> {
        // The parameter is shadowed by its cast form, so an action of another type throws here,
        // before any flow is built. The catch below emits nothing and completes the returned flow.
        val request = request as RequestPriceAlertSettingPublicMetaDataAction
        // The request, its HTTP error action and the fallback log live in the processor member.
        return processor.requestPublicMetaData(flowOf(request))
            .catch { cause ->
            println("[Redux] Uncaught exception: $cause while processing $request")
        }
    }
}
