/*
 * Turns recurring-history Redux actions into repository calls and follow-up actions. Each request
 * action is picked out by type, handled in its own flow that calls RecurringRepository, and then
 * passed through a chain of handlers that log any failure. A history request yields a response
 * action carrying the loaded list. A delete request removes the item, shows a success snackbar,
 * navigates back to the recurring list and requests that list again. The init block feeds both
 * sub-processors from the incoming action stream and merges what they emit.
 */
package com.fenrolix.android.domain.domain.recurring.history

import com.fenrolix.android.domain.data.repositories.RecurringRepository
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.recurring.list.RequestRecurringListPublicMetaDataAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.StringKey
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * HTTP error handling is delegated to the injected handler, which provides the catchHttpError step
 * used in both sub-processors.
 */
class RecurringHistoryActionProcessor(
    handler: HttpErrorHandler,
    recurringRepository: RecurringRepository,
    messageHandler: MessageHandler,
    resourceHelper: ResourceHelper,
) : ActionProcessor<AppState>(), HttpErrorHandler by handler {

    /**
     * flatMapMerge starts one inner flow per request and runs them concurrently, so a slow load
     * does not hold back later requests. On failure the error is only logged and no response
     * action is emitted.
     */
    private val requestPublicMetaData: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestRecurringHistoryPublicMetaDataAction>().flatMapMerge { action ->
            flow<Action> {
                    val recurringHistoryList =
                        recurringRepository.getRecurringHistoryList(action.recurringId)

                    emit(
                        ResponseRecurringHistoryPublicDataMetaAction(
                            historyVO = recurringHistoryList,
                        )
                    )
                }.catchHttpError { e ->
                    Logger.w("Recurring", "requestRecurringHistoryPublicMetaData exception ${e.message}")
                }.catchAndHandleThrowable { t ->
                    Logger.w("Recurring", "requestRecurringHistoryPublicMetaData exception ${t.message}")
                }.catch { throwable ->
                println("[Redux] Uncaught exception: $throwable while processing $action")
            }
        }
    }

    /**
     * The steps run in order and stop at the first failure. If deleteRecurring throws, there is no
     * snackbar, navigation or list refresh.
     */
    private val requestDelete: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestRecurringDeleteAction>().flatMapMerge { action ->
            flow<Action> {
                    recurringRepository.deleteRecurring(action.recurringId)

                    val message = resourceHelper.getString(StringKey.RecurringBuyDeletedMsg)
                    messageHandler.showBasicSnackBarAction(iconType = LocalStartIconType.SUCCESS, message = message)

                    // Back navigation is emitted first, then a reload of the list for the currency
                    // carried by the delete action.
                    emit(BackNavigateToAction(Page.RecurringListPage))

                    emit(RequestRecurringListPublicMetaDataAction(action.currency))
                }.catchHttpError { e ->
                    Logger.w("Recurring", "requestRecurringDelete exception ${e.message}")
                }.catchAndHandleThrowable { t ->
                    Logger.w("Recurring", "requestRecurringDelete exception ${t.message}")

                }.catch { throwable ->
                println("[Redux] Uncaught exception: $throwable while processing $action")
            }
        }
    }

    init {
        val scope = CoroutineScope(context = PrexDispatchers.default)
        // Each sub-processor filters the same incoming action stream for its own action type.
        // Their outputs are merged into a single stream of resulting actions.
        actionProcessor = { actions ->
            val shared = actions.shareIn(scope = scope, started = SharingStarted.Eagerly)
            val result = listOf(
                requestPublicMetaData,
                requestDelete,
            ).map { subProcessor -> subProcessor(actions) }
            result.merge()
        }
    }

}
