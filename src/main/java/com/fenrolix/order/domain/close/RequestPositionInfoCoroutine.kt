/*
 * Builds a RequestPositionInfoSuccessAction from live websocket table flows and one-off loads. The
 * instrument load runs as an async child, while loss protection and device-specific user data load
 * one after the other on the calling coroutine. The instrument result is awaited only when the
 * action is assembled, so it overlaps with the other two loads.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.auth.firstKycActivatedInLastOrNotYet
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.websocket.pSwapDetailFlow
import com.fenrolix.core.repository.websocket.positionFlow
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * Subscribes to the pswap detail topic of the symbol, loads the instrument, the loss protection
 * (only when it is enabled remotely and the first KYC was activated in the last 73 hours or not yet)
 * and the device-specific user data, then emits a [RequestPositionInfoSuccessAction].
 */
internal class RequestPositionInfoCoroutine(
    private val flowCollector: FlowCollector<Action>,
    private val processor: CloseActionProcessor,
    private val action: RequestPositionInfoAction,
) {
    /**
     * The receiver wraps flowCollector and scope, and the final emit goes through it.
     */
    suspend operator fun invoke(scope: CoroutineScope) = with(ActionFlowCollector(flowCollector, scope)) {

        // Subscribing comes before any load, so the topic subscription is requested even if a
        // later load throws.
        processor.webSocketRepository.pSwapDetailSubscriber.subscribeMessage(
            action.requester,
            action.symbol,
            action.reconnect,
        )

        // If this load fails, await rethrows when the action is built.
        val instrumentRequest = async { processor.requestPositionInstrument(action) }

        // The remote flag is checked first, so the KYC window is evaluated only when the flag is
        // on. For example, a user whose first KYC activation was 80 hours ago gets the empty
        // value.
        val fetchLossProtection = if (processor.remoteConfigRepositoryV2.get(RemoteConfigKey.LossProtectionAvailable) &&
            action.user.firstKycActivatedInLastOrNotYet(73.hours)
        ) {
            // A failed fetch falls back to the empty value rather than failing the whole request.
            kotlin.runCatching { processor.userRepository.getLossProtection() }.getOrElse { LossProtectionVO.empty }
        } else {
            LossProtectionVO.empty
        }
        // This call is not guarded, so a throw here stops the coroutine and no action is emitted.
        val deviceSpecificUserDataVO = processor.userRepository.getDeviceSpecificUserData(action.user.userId)


        // The three table flows are passed on uncollected; only the instrument is awaited here.
        RequestPositionInfoSuccessAction(
            pSwapFlow = processor.webSocketRepository.table.pSwapDetailFlow(action.symbol),
            positionFlow = processor.webSocketRepository.table.positionFlow(action.positionId),
            wsAccountMapFlow = processor.webSocketRepository.table.privateAccountMapFlow,
            instrumentVO = instrumentRequest.await(),
            isFromOrder = action.isFromOrder,
            lossProtectionVO = fetchLossProtection,
            shareToPositionFeed = deviceSpecificUserDataVO.shareToPositionFeed,
            hasSharedToPositionFeed = deviceSpecificUserDataVO.hasSharedToPositionFeed,
            shareToPositionFeedNudgeViewedCount = deviceSpecificUserDataVO.shareToPositionFeedNudgeViewedCount,
            shareToPositionFeedNudgeViewedTimestamp = deviceSpecificUserDataVO.shareToPositionFeedNudgeViewedTimestamp,
        ).also { emit(it) }
    }

}
