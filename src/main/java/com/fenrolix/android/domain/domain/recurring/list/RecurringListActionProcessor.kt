/*
 * Turns each request for recurring-list metadata into one response action that carries the list
 * and the currency data. The init block installs a processor lambda that passes the incoming
 * action stream through a list of transformers and merges what they emit. Each transformer picks
 * out one action type and runs a repository-backed flow for each action.
 */
package com.fenrolix.android.domain.domain.recurring.list

import com.fenrolix.android.domain.data.repositories.RecurringRepository
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class RecurringListActionProcessor(
    handler: HttpErrorHandler,
    private val recurringRepository: RecurringRepository,
    private val snapshotRepository: SnapshotRepository
) : ActionProcessor<AppState>(), HttpErrorHandler by handler {
    init {
        // Scope on the default dispatcher that backs the shared stream, so eager sharing starts
        // collecting upstream as soon as the processor is invoked.
        val scope = CoroutineScope(PrexDispatchers.default)
        // The lambda reads requestPublicMetaData only when invoked, after construction, by which
        // point the property initializer below has run.
        this.actionProcessor = { stream ->
            // Started eagerly; the transformers below still receive the original stream.
            val shared = stream.shareIn(scope = scope, started = SharingStarted.Eagerly)
            (
                listOf(requestPublicMetaData).map { it(stream) }
            ).merge()
        }
    }

    /**
     * flatMapMerge runs the inner flows of separate request actions concurrently, so responses may
     * arrive in a different order than their requests.
     */
    private val requestPublicMetaData =
        { shared: Flow<out Action> ->
            shared.filterIsInstance<RequestRecurringListPublicMetaDataAction>()
                .flatMapMerge { action ->
                    flow {
                        // The list is fetched first and then the currency data, and one response
                        // is emitted only after both return.
                        val list =
                            recurringRepository.getRecurringList(currency = action.currency)
                        val currencyMeta =
                            snapshotRepository.getCurrency(action.currency)

                        emit(
                            ResponseRecurringListPublicDataMetaAction(
                                currency = action.currency,
                                items = list,
                                currencyVO = currencyMeta
                            )
                        )
                    }.catchHttpError { e ->
                        Logger.w("Recurring", "requestRecurringListPublicMetaData exception ${e.message}")
                    }.catchAndHandleThrowable { throwable ->
                        Logger.w("Recurring", "requestRecurringListPublicMetaData exception ${throwable.message}")
                    }.catch { e ->
                        println("[Redux] Uncaught exception: $e while processing $action")
                    }
                }
        }
}
