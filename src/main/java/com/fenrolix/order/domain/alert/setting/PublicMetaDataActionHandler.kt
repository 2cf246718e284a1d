package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class PublicMetaDataActionHandler(private val processor: PriceAlertSettingActionProcessor, private val snapshotRepository: SnapshotRepository): suspend (Action) -> Flow<Action?> {

    override suspend fun invoke(request: Action): Flow<Action?> {
        // Callers must pass this action type; a cast failure throws from invoke itself, before any
        // catch below applies.
        val request = request as RequestPriceAlertSettingPublicMetaDataAction
        // catchHttpError is an extension declared inside the processor's HttpErrorHandler
        return with(processor) {
            // Building inside flow defers the block, so errors from it reach the catch chain.
            flow {
                emitAll(requestPublicMetaDataBlock(
                    snapshotRepository = this@PublicMetaDataActionHandler.snapshotRepository,
                    action = request
                ))
            }.catchHttpError(
                errorHandler = requestPublicMetaDataErrorHandler()
            )
        }.catchAndHandleThrowable(
            errorHandler = requestPublicMetaDataFallbackHandler()
        ).catch { cause ->
            println("[Redux] Uncaught exception: $cause while processing $request")
        }
    }
}
