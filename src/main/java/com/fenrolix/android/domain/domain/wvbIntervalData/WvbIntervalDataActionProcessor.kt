/*
 * Turns websocket subscription and command actions into calls on the WebSocketRepository, and
 * emits no follow-up actions. The init block installs a processor that hands the incoming action
 * flow to five effect functions and merges their outputs. Each effect filters one action type and
 * runs the repository call inside its own per-action flow through flatMapMerge. A failure is
 * printed, and that action's flow then completes empty.
 */
package com.fenrolix.android.domain.domain.wvbIntervalData

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class WvbIntervalDataActionProcessor(
    webSocketRepository: WebSocketRepository,
) : ActionProcessor<AppState>() {

    init {
        // One scope is created per processor instance, and only the shared upstream uses it.
        val scope = CoroutineScope(PrexDispatchers.default)
        // The effect properties are declared below this block and are initialized after it. This
        // lambda reads them only when it is invoked, so invoking it during construction would see
        // nulls.
        actionProcessor = { actions ->
            // Starts sharing the upstream eagerly; each effect still receives the original flow.
            actions.shareIn(scope, started = SharingStarted.Eagerly)
            listOf(
                subscribeIntervalsAction,
                unsubscribeIntervalsAction,
                subscribeCurrenciesAction,
                unsubscribeCurrenciesAction,
                requestCommandAction,
            ).map { it(actions) }.merge()
        }
    }

    /**
     * flatMapMerge lets up to its default concurrency of 16 per-action flows run at the same time,
     * so repository calls for different actions may overlap.
     */
    private val subscribeIntervalsAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<SubscribeIntervalsAction>().flatMapMerge { action ->
            flow<Action> {
                // Keys are sent one after another. An empty list makes no calls, and an exception
                // stops the remaining keys for this action.
                action.intervalKeys.forEach { intervalKey ->
                    webSocketRepository.intervalDataSubscriber.subscribeMessage(
                        action.requester,
                        intervalKey,
                        true,
                    )
                }
            }.catch {
                // catch emits nothing, so the merged stream keeps processing later actions.
                println("[Redux] Uncaught exception: $it while processing $action")
            }
        }
    }

    private val unsubscribeIntervalsAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<UnsubscribeIntervalsAction>().flatMapMerge { action ->
            flow<Action> {
                // Mirrors the subscribe loop but passes no third argument.
                action.intervalKeys.forEach { intervalKey ->
                    webSocketRepository.intervalDataSubscriber.unsubscribeMessage(
                        action.requester,
                        intervalKey,
                    )
                }
            }.catch {
                println("[Redux] Uncaught exception: $it while processing $action")
            }
        }
    }

    private val subscribeCurrenciesAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<SubscribeCurrenciesAction>().flatMapMerge { action ->
            flow<Action> {
                // The whole currencies value goes in a single call rather than one call per item.
                webSocketRepository.currencyDetailSubscriber.subscribeMessage(
                    action.requester,
                    action.currencies,
                )
            }.catch {
                println("[Redux] Uncaught exception: $it while processing $action")
            }
        }
    }

    private val unsubscribeCurrenciesAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<UnsubscribeCurrenciesAction>().flatMapMerge { action ->
            flow<Action> {
                webSocketRepository.currencyDetailSubscriber.unsubscribeMessage(
                    action.requester,
                    action.currencies,
                )
            }.catch {
                println("[Redux] Uncaught exception: $it while processing $action")
            }
        }
    }

    private val requestCommandAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestCommandAction>().flatMapMerge { action ->
            flow<Action> {
                // Any reply goes through the repository and action.responseChannel, not through
                // this flow, which emits nothing.
                webSocketRepository.sendCommand(
                    action.requestId,
                    action.payload,
                    action.responseChannel,
                )
            }.catch {
                println("[Redux] Uncaught exception: $it while processing $action")
            }
        }
    }
}
