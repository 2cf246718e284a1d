/*
 * Maps a deep-link path to a route and stores it as the helper's pending destination. It then
 * emits a finish action, followed by that pending destination read back from the helper; an empty
 * path emits only the finish action.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.findDestinationPageByDeepLinkPayloads(
    processor: GlobalActionProcessor,
    action: FindDestinationPageByDeepLinkPayloadsAction
) {

    if (action.path.isEmpty()) {
        emit(FindDestinationPageByDeepLinkPayloadsFinishAction)
        return
    }

    // Only one leading slash is stripped, so "/a/b" is mapped as "a/b".
    val destinationRoute = processor.navDestinationMapper.invoke(
        path = action.path.removePrefix("/"),
        isAuthenticated = action.isAuthenticated
    )

    processor.externalEntryPointHelper.setPendingDestination(destination = destinationRoute)

    emit(FindDestinationPageByDeepLinkPayloadsFinishAction)

    val destinations = processor.externalEntryPointHelper.pendingDestination

    emit(FindPendingDestinationPagesSuccessAction(pendingDestination = destinations))
}
