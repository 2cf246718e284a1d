/*
 * Routes category detail actions from a Redux-style store to three handlers and merges what they
 * emit into one output flow. One handler answers a flow request with the websocket table's
 * perpetual-swap map. One loads listed instruments, the category detail and the perpetual-swap
 * symbols in parallel and sends them as a single response. The third opens the order page and
 * emits nothing. Each action runs in its own inner flow, so a failure is logged and ends only that
 * action's work.
 */
package com.fenrolix.trade.domain.category

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.trade.domain.repository.CategoryRepository
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.shareIn

/**
 * Members of HttpErrorHandler are delegated to the injected handler, so this processor exposes
 * them as its own.
 */
class CategoryDetailActionProcessor(
    httpErrorHandler: HttpErrorHandler,
    private val webSocketRepository: WebSocketRepository,
    private val snapshotRepository: SnapshotRepository,
    private val categoryRepository: CategoryRepository,
    private val symbolRepository: SymbolRepository,
    private val tradeRouter: TradeRouter,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {

    init {
        // This scope lives as long as the processor. Each call adds a fresh Job to it, so
        // cancelling one call's sharing leaves the scope itself untouched.
        val scope = CoroutineScope(PrexDispatchers.default)
        // Sharing makes one upstream collection feed all three processors. Eagerly starts
        // collecting at once, and with replay 0 an action emitted before a processor subscribes is
        // not delivered to it. Each call shares in a scope of its own, cancelled when the merged
        // flow's collection ends, so the upstream collection stops with it.
        actionProcessor = {
            //multicasting
            val sharing = scope + Job()
            val sharedAction = it.shareIn(sharing, SharingStarted.Eagerly, 0)
            //end multicasting

            merge(
                *listOf(
                    requestCategoryDetailPublicFlow,
                    requestCategoryDetailPublicMetadata,
                    clickSymbolItem,
                ).map { processor ->
                    processor(sharedAction)
                }.toTypedArray(),
            ).onCompletion { sharing.cancel() }
        }
    }

    /**
     * Emits one response holding the value of pSwapMapFlow as read when the action arrives.
     * Nothing is collected here; whoever handles the response consumes it.
     */
    private val requestCategoryDetailPublicFlow: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestCategoryDetailPublicFlowAction>().flatMapMerge { action ->
            flow<Action> {
                emit(
                    ResponseCategoryDetailPublicFlowAction(
                        webSocketRepository.table.pSwapMapFlow,
                    ),
                )
            }.catchAndHandleThrowable { e ->
                Logger.w("Trade", "Error in requestCategoryDetailPublicFlow: ${e.message}")
            }.catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }

    /**
     * Requests run concurrently under flatMapMerge's default limit. Two quick requests for
     * different ids may therefore answer out of order.
     */
    private val requestCategoryDetailPublicMetadata: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestCategoryDetailPublicMetadataAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    // coroutineScope makes the three requests its children. If any of them throws,
                    // the others are cancelled and the exception reaches the catch operators, so
                    // no partial response is ever emitted.
                    coroutineScope {
                        val instruments = async { snapshotRepository.getListedInstruments() }
                        val categoryDetailVO = async { categoryRepository.getCategoryDetail(action.id) }
                        val sortedSymbolsV2VO = async { symbolRepository.getSymbols("PRODUCT_TYPE_PERPETUAL_SWAP") }

                        // The response is built only after all three awaits complete, so its delay
                        // equals the slowest request, not their sum.
                        emit(
                            ResponseCategoryDetailPublicMetadataAction(
                                instrumentMap = instruments.await(),
                                sortedSymbolsVO = sortedSymbolsV2VO.await(),
                                categoryDetailVO = categoryDetailVO.await(),
                            ),
                        )
                    }
                }.catchAndHandleThrowable { e ->
                    Logger.w("Trade", "Error in requestCategoryDetailPublicMetadata: ${e.message}")
                }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }

    /**
     * This handler only performs navigation and emits no action, so it adds nothing to the merged
     * output.
     */
    private val clickSymbolItem: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<CategoryClickSymbolAction>().flatMapMerge { action ->
            flow<Action> {
                // "category_page" is passed as the navigation source next to the action's symbol
                // and attribution type.
                tradeRouter.navigateToOrderPage(
                    action.symbol,
                    "category_page",
                    action.orderAttributionType,
                )
            }.catchAndHandleThrowable { e ->
                Logger.w("Trade", "Error in clickSymbolItem: ${e.message}")
            }.catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }

    override fun toString(): String {
        return "CloseActionProcessor"
    }
}
