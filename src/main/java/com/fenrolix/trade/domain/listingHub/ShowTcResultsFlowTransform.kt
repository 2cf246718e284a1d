/*
 * Picks ListingHubShowTCResultAction items out of an action stream and runs a
 * ShowTcResultsNavigation step for each, using the device helper, remote config and router. A
 * failure goes to ShowTcResultsErrorLogger, and anything that escapes is printed.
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

internal class ShowTcResultsFlowTransform(
    private val deviceHelper: DeviceHelper,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val commonRouter: CommonRouter,
) : (Flow<Action>) -> Flow<Action> {
    /**
     * Each action gets its own merged inner flow, so output from different actions may interleave,
     * and one action's failure ends only its own inner flow.
     */
    override fun invoke(actions: Flow<Action>): Flow<Action> = actions.filterIsInstance<ListingHubShowTCResultAction>().flatMapMerge { action ->
        flow<Action> { ShowTcResultsNavigation(action = action, deviceHelper = deviceHelper, remoteConfigRepository = remoteConfigRepository, commonRouter = commonRouter)(this) }
            .catchAndHandleThrowable { ShowTcResultsErrorLogger()(this, it) }
            .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
    }
}
