/*
 * Turns wallet Redux actions into result actions. A currency-list request fetches the currency
 * map, bundles it with the live wallet and USDT-margin flows from the websocket table, and adds
 * the stored hide-small-balance flag. A hide-small-balance change is saved and read back. Each
 * transformer filters the action stream by type and handles each match in its own inner flow, and
 * their outputs are merged into one stream.
 */
package com.fenrolix.android.domain.domain.wallet

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.ErrorAction
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.core.repository.websocket.usdtMarginFlow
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
 * Delegating HttpErrorHandler to httpErrorHandler is what supplies the catchHttpError operator
 * used below.
 */
class WalletActionProcessor(
    val snapshotRepository: SnapshotRepository,
    val webSocketDataSource: WebSocketDataSource,
    val sharedPreferenceHelper: SharedPreferenceHelper,
    private val httpErrorHandler: HttpErrorHandler
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    init {
        val scope = CoroutineScope(PrexDispatchers.default)

        // This lambda reads requestCurrencyList and setHideSmallBalance only when it is invoked.
        // They are declared after this init block, so invoking it during construction would find
        // them still null.
        actionProcessor = { actions ->
            // The shared flow is started eagerly, but each transformer receives the original actions flow.
            actions.shareIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                replay = 0
            )
            listOf(
                requestCurrencyList,
                setHideSmallBalance
            ).map { it(actions) }.merge()
        }
    }

    private val requestCurrencyList: (Flow<Action>) -> Flow<Action> = { actionsFlow ->
        actionsFlow.filterIsInstance<RequestCurrencyListAction>().flatMapMerge { action ->
            flow<Action> {
                // Fetched once per action, while the websocket flows are passed on uncollected, so
                // the success action carries live streams rather than snapshots.
                val map = snapshotRepository.getCurrencies()

                val walletFlow = webSocketDataSource.table.walletMapFlow
                val marginFlow = webSocketDataSource.table.usdtMarginFlow()
                val hideSmallBalance =
                    sharedPreferenceHelper.load(
                        "HIDE_SMALL_BALANCE_SAVE_KEY",
                        false
                    )

                emit(
                    RequestCurrencyListSuccessAction(
                        map,
                        walletFlow,
                        marginFlow,
                        hideSmallBalance
                    )
                )
            }
                .catchHttpError {
                    // A missing message becomes "Unknown Error". Exceptions this handler does not
                    // take reach the catch below, which only logs and emits nothing.
                    emit(ErrorAction(it.message ?: "Unknown Error"))
                }
                .catch { cause ->
                    println("[Redux] Uncaught exception: $cause while processing $action")
                }
        }
    }

    private val setHideSmallBalance: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<SetHideSmallBalanceAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    // Written synchronously before the read-back, so the emitted flag is the
                    // stored value, and false if nothing is stored.
                    sharedPreferenceHelper.saveSync(
                        "HIDE_SMALL_BALANCE_SAVE_KEY",
                        action.hideSmallBalance
                    )

                    val hideSmallBalance =
                        sharedPreferenceHelper.load(
                            "HIDE_SMALL_BALANCE_SAVE_KEY",
                            false
                        )

                    emit(
                        SetHideSmallBalanceSuccessAction(
                            hideSmallBalance
                        )
                    )
                }.catch { cause ->
                    println("[Redux] Uncaught exception: $cause while processing $action")
                }
            }
    }


    override fun toString(): String {
        return "WalletActionProcessor"
    }
}
