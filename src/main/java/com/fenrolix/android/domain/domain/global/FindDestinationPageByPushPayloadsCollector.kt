/*
 * Turns stored push-notification data into a pending navigation destination and emits a success
 * action that carries it. Before reading anything it copies the push information into the push
 * helper. It then logs a click event and sends analytics built from the payload's params. Finally
 * it maps the page key through the processor's mapper and stores the result with the external
 * entry point helper. If the payloads are already resolved, or turn out to be empty, nothing is
 * emitted.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.common.utils.convertJsonStringToMap
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class FindDestinationPageByPushPayloadsCollector(
    private val processor: GlobalActionProcessor,
    private val action: FindDestinationPageByPushPayloadsAction,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
    ) {
        // Once the payloads are resolved, later calls do no copying, send no analytics and emit
        // nothing.
        if (processor.pushHelper.isPayloadsResolved) {
            return
        }

        run {
            with(processor.pushHelper) {
                // This must run first, because title, body and payloads are all read from the
                // helper after it.
                copyAndStorePushInformationFromExternal()

                if (title.isNotEmpty() || body.isNotEmpty()) {
                    processor.analyticsHelper.sendEvent(
                        AnalyticsEvent.AppPushClick,
                        mapOf(
                            AnalyticsEventParam.PushTitle to this.title,
                            AnalyticsEventParam.PushBody to this.body
                        )
                    )
                }

                if (payloads.isEmpty()) {
                    // Because run is inline, this returns from invoke itself, so the emit in also
                    // is skipped.
                    return
                }

                // "page_v2" takes precedence over the legacy "page" key
                val page = (payloads["page_v2"] ?: payloads["page"] ?: "") as String
                // A missing "params" key gives an empty string before JSON conversion, and a
                // non-String value throws a cast exception out of invoke.
                val paramsJson = payloads.getOrDefault("params", "") as String
                val params = paramsJson.convertJsonStringToMap()

                processor.pushHelper.sendAnalyticsEventByParams(
                    params,
                    processor.analyticsHelper
                )

                val pageDestination = processor.navDestinationMapper(
                    page,
                    action.isAuthenticated
                )
                processor.externalEntryPointHelper.setPendingDestination(pageDestination)
                resolvePushInformation()

                // The action takes the destination back from the helper rather than the local
                // value, and as the run block's result it is emitted by also.
                FindPendingDestinationPagesSuccessAction(
                    processor.externalEntryPointHelper.pendingDestination
                )
            }
        }.also { action ->
            collector.emit(action)
        }
    }
}
