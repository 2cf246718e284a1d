/*
 * Wires earn-history actions into separate flow pipelines for the base ActionProcessor. The init
 * block builds a CreateActionProcessor on a default-dispatcher scope, passes it this processor,
 * and stores its invoke as the actionProcessor function. Most pipelines narrow the incoming action
 * flow to one action kind and merge whatever their transformer emits. The transformers get this
 * processor, so they can read its repository, analytics and remote-config fields.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.domain.data.repositories.EarnRepository
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge

class EarnHistoryActionProcessor(
    internal val earnRepository: EarnRepository,
    private val httpErrorHandler: HttpErrorHandler,
    internal val analyticsHelper: AnalyticsHelper,
    internal val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {

    init {
        actionProcessor = (
            CreateActionProcessor(
                CoroutineScope(PrexDispatchers.default),
                this,
            )
        )::invoke
    }

    /**
     * flatMapMerge runs the transformer flows of several matching actions at the same time, so
     * their output actions can interleave and need not come out in input order.
     */
    internal val earnHistoryInitialize: (Flow<Action>) -> Flow<Action> = { fetchActions ->
        EarnHistoryInitializeFilterFlow(fetchActions).flatMapMerge { earnHistoryInitializeTransformer(it) }
    }

    internal val currencySelectedAction: (Flow<Action>) -> Flow<Action> = { fetchActions ->
        CurrencySelectedFilterFlow(fetchActions).flatMapMerge { currencySelectedTransformer(it) }
    }

    internal val yearSelected: (Flow<Action>) -> Flow<Action> = { fetchActions ->
        YearSelectedFlow(fetchActions).flatMapMerge { yearSelectedTransformer(it as Action) }
    }

    internal val monthlyEarnOpenClickLoggingAction: (Flow<Action>) -> Flow<Action> = { actions ->
        MonthlyEarnOpenFlow(actions).flatMapMerge { monthlyEarnOpenClickLoggingTransformer(it as Action) }
    }

    internal val dailyEarnOpenClickLoggingAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<DailyEarnOpenClickLoggingAction>().flatMapMerge { dailyEarnOpenClickLoggingTransformer(it) }
    }

    /**
     * Unlike the pipelines above, this one passes the whole unfiltered action flow to the closed
     * transform.
     */
    internal val earnHistoryClosed: (Flow<Action>) -> Flow<Action> = ::earnHistoryClosedTransformer

    /**
     * The three callbacks let the transform run initialization and classify or log HTTP failures
     * without holding the error handler itself.
     */
    private val earnHistoryInitializeTransformer = EarnHistoryInitializeTransform(
        this, { earnHistoryInitialize(this@EarnHistoryActionProcessor, it) }, { isUnauthorizedError(it) }, { logHttpError(it) }
    )
    private val currencySelectedTransformer = CurrencySelectedTransformer(this)
    private val yearSelectedTransformer = YearSelectedTransformer(this)
    private val monthlyEarnOpenClickLoggingTransformer = MonthlyEarnOpenTransformer(this)
    private val dailyEarnOpenClickLoggingTransformer = DailyEarnOpenClickLoggingTransform(this)
    /**
     * A new EarnHistoryClosedTransform is built every time this is called.
     */
    private fun earnHistoryClosedTransformer(actions: Flow<Action>): Flow<Action> = EarnHistoryClosedTransform()(actions)

    /**
     * Returns a fixed label rather than the class name.
     */
    override fun toString(): String {
        return "EarnHistoryActionProcessorV2"
    }
}
