/*
 * Reacts to TradeHomeClickFundingFeeInfoAction by calling openFundingFeeInfo with the analytics,
 * device and common router helpers. Other action types are dropped by the filter.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.CommonRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * The action itself is used only in the log line, so every such action triggers the same call.
 * Errors go to handleClickFundingFeeInfoError first, and any that escape are printed, which keeps
 * the merged stream alive.
 */
class FundingFeeActionTransformer(
    private val analyticsHelper: AnalyticsHelper,
    private val deviceHelper: DeviceHelper,
    private val commonRouter: CommonRouter,
) : (Flow<Action>) -> Flow<Action> by { actions: Flow<Action> ->
        actions.filterIsInstance<TradeHomeClickFundingFeeInfoAction>()
            .flatMapMerge { action ->
                flow<Action> { openFundingFeeInfo(analyticsHelper, deviceHelper, commonRouter) }
                    .catchAndHandleThrowable { handleClickFundingFeeInfoError(it) }
                    .catch { e ->
                        println("[Redux] Uncaught exception: $e while processing $action")
                    }
            }
    }
