/*
 * Picks ListingHubShowMyTCRankAction items out of the action stream and runs a
 * ShowMyTcRankNavigation step for each, using the device helper, remote config and router. Actions
 * the step emits become this transform's output. A failure goes first to ShowMyTcRankErrorLogger,
 * and anything that escapes is printed.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.CommonRouter
import com.fenrolix.core.repository.RemoteConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

internal class ShowMyTcRankFlowTransform(
    private val deviceHelper: DeviceHelper,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val commonRouter: CommonRouter,
    ) : (Flow<Action>) -> Flow<Action> {
    /**
     * flatMapMerge gives each action its own inner flow and runs them concurrently, so a failure
     * is caught inside that inner flow and does not cancel the outer stream.
     */
    override fun invoke(actions: Flow<Action>): Flow<Action> = actions.filterIsInstance<ListingHubShowMyTCRankAction>().flatMapMerge { action ->
        flow<Action> {
            // A new navigation object is built for each action and called with this collector, so
            // it can emit actions.
            ShowMyTcRankNavigation(
                action = action,
                deviceHelper = deviceHelper,
                remoteConfigRepository = remoteConfigRepository,
                commonRouter = commonRouter,
            )(this)
        }
            .catchAndHandleThrowable { ShowMyTcRankErrorLogger()(this, it) }
            .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
    }
}
