/*
 * Picks which destination lookup runs next and emits one action for it. A non-empty deep link path
 * leads to the deep-link lookup, and anything else leads to the push-payload lookup. The
 * authentication flag passes through unchanged.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class FindDestinationPageFromExternalCollector(
    private val processor: GlobalActionProcessor,
    private val action: FindDestinationPageFromExternalAction
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
    ) {
        // A deep link path takes priority even when push payloads are also waiting.
        if (processor.externalEntryPointHelper.deepLinkPath.isNotEmpty()) {
            collector.emit(
                FindDestinationPageByDeepLinkPayloadsAction(
                    processor.externalEntryPointHelper.deepLinkPath,
                    action.isAuthenticated
                )
            )
        } else {
            collector.emit(
                FindDestinationPageByPushPayloadsAction(action.isAuthenticated)
            )
        }
    }
}
