/*
 * Turns each request for profit boost landing info into a success action that carries the boost
 * duration and the instruments the boost covers. The actionProcessor set in init passes incoming
 * actions to requestProfitBoostLandingInfo. That pipeline reads the boost from the market
 * repository, then looks up each symbol in the snapshot repository. Each request runs in its own
 * inner flow, so requests may overlap and results arrive in completion order.
 */
package com.fenrolix.android.domain.domain.profitBoostLanding

import com.fenrolix.android.entities.profitBoost.MarketBoostVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.repository.MarketRepository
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

class ProfitBoostLandingActionProcessor(
    private val snapshotRepository: SnapshotRepository,
    private val marketRepository: MarketRepository,
    httpErrorHandler: HttpErrorHandler,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {

    /**
     * Instruments keep the order of availableSymbols, one per symbol. An empty symbol list still
     * emits a success action with an empty list.
     */
    private val requestProfitBoostLandingInfo: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestProfitBoostLandingInfoAction>()
            .flatMapMerge {
                flow {
                    // A failed boost request falls back to the empty boost.
                    val vo =
                        runCatching { marketRepository.getMarketBoost() }.getOrDefault(MarketBoostVO.empty)
                    emit(
                        RequestProfitBoostLandingInfoSuccessAction(
                            vo.durationInMin,
                            vo.availableSymbols.map {
                                // If this lookup throws, the catch below ends the request: nothing
                                // is emitted and only a console line is printed.
                                snapshotRepository.getInstrument(it)
                            }
                        )
                    )
                }.catch { cause ->
                    println("[Redux] Uncaught exception: $cause while processing $it")
                }
            }
    }

    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        actionProcessor = { actions ->
            actions.shareIn(scope = scope, started = SharingStarted.Eagerly)
            merge(
                listOf(
                    requestProfitBoostLandingInfo,
                ).map {
                    // Every processor in the list receives the same actions flow, and their
                    // outputs are merged into one.
                    it(actions)
                }.merge()
            )
        }
    }

    override fun toString(): String {
        return "ProfitBoostLandingActionProcessor"
    }
}
