package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoadNextActionTransform(
    private val processor: NotificationCenterActionProcessor,
    private val notificationCenterRepository: NotificationCenterRepository
) : suspend (Action) -> Flow<Any?> {

    override suspend fun invoke(action: Action): Flow<Any?> {
        // A wrong action type throws here from invoke itself, so the flow's catch never sees it.
        val loadNextAction = action as NotificationCenterLoadNextAction
        return flow<Any?> {
            // Paging values come straight from the action. Unlike refresh, no started action is
            // emitted before this request.
            emit(
                notificationCenterRepository.getNotificationSeqId(
                    categoryKey = loadNextAction.category,
                    seqId = loadNextAction.seqId,
                    count = loadNextAction.count,
                    includeRead = false
                )
            )
        }.let { innerFlow ->
            with(processor) {
                innerFlow.catchHttpError { }
            }
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
