/*
 * Fans one stream of actions out to the handler functions of the shared GlobalActionProcessor and
 * joins their output streams into one stream of result actions. The class is itself a function
 * from flow to flow, so it can be passed wherever such a transformer is expected.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * The sharing step runs in the given scope and starts at once because of SharingStarted.Eagerly,
 * so its lifetime is bound to that scope, not to the caller.
 */
internal class MergedGlobalActionFlow(
    private val scope: CoroutineScope,
    private val processor: GlobalActionProcessor,
) : (Flow<Action>) -> Flow<Action> {
    // Starts an eager shared collection; every processor function is applied to the incoming flow
    override fun invoke(flow: Flow<Action>) = flow.shareIn(scope = scope, started = SharingStarted.Eagerly).let {
        // merge collects every listed flow at the same time, so results come out in the order they
        // are emitted, not in list order. The merged flow completes only when all of them
        // complete.
        listOf(
            processor.versionCheck(flow),
            processor.versionUpdate(flow),
            processor.finishApp(flow),
            processor.requestHandleHttpErrorAction(flow),
            processor.requestHandleWSErrorAction(flow),
            processor.openBrowser(flow),
            processor.openFundingFeeInformation(flow),
            processor.findDestinationPageFromExternal(flow),
            processor.handlePendingDestination(flow),
            processor.findDestinationPageByPushPayloads(flow),
            processor.findDestinationPageByDeepLinkPayloads(flow),
            processor.openSettingsPage(flow),
            processor.openNotificationCenterPage(flow),
            processor.checkAndFetchSnapshotSpecsFromRemote(flow),
            processor.shareText(flow),
            processor.clickAttachedRedDotItemAction(flow),
            processor.requestCurrentLanguage(flow),
            processor.requestChangeLanguage(flow),
            processor.showErrorDebug(flow),
            processor.getI18nRegulationPolicyAction(flow),
            processor.cantNavigateByRestrictedLocationAction(flow),
        ).merge()
    }

}
