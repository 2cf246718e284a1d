package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.auth.firstKycActivatedInLastOrNotYet
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.websocket.pSwapDetailFlow
import com.fenrolix.core.repository.websocket.positionFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Subscribes the instant flip screen to the symbol's pswap detail topic (ClearInstantFlipDataAction
 * unsubscribes it) and emits the data the flip needs; the flows are passed on live.
 */
internal suspend fun FlowCollector<Action>.requestFlipDataFlowActions(
    processor: AdjustAssetActionProcessor,
    action: RequestInstantFlipDataFlowAction,
) {
    processor.webSocketRepository.pSwapDetailSubscriber.subscribeMessage(
        action.pSwapDetailRequester,
        action.symbol,
    )
    val instrument = processor.snapshotRepository.getInstrument(action.symbol)
    val lossProtectionAvailable = processor.remoteConfigRepositoryV2.get<Boolean>(RemoteConfigKey.LossProtectionAvailable)
    // Loss protection is only offered to users whose first KYC activation was within the last 73 hours (or not yet done)
    val lossProtection = if (lossProtectionAvailable && action.user.firstKycActivatedInLastOrNotYet(73.toDuration(DurationUnit.HOURS))) {
        try {
            processor.userRepository.getLossProtection()
        } catch (t: Throwable) {
            LossProtectionVO.empty
        }
    } else LossProtectionVO.empty
    emit(
        RequestInstantFlipDataFlowSuccessAction(
            positionKey = processor.webSocketRepository.table.positionIdMap[action.positionId].orEmpty(),
            instrumentVO = instrument,
            pSwapFlow = processor.webSocketRepository.table.pSwapDetailFlow(action.symbol),
            positionFlow = processor.webSocketRepository.table.positionFlow(action.positionId),
            wsAccountMapFlow = processor.webSocketRepository.table.privateAccountMapFlow,
            positionId = action.positionId,
            lossProtectionVO = lossProtection,
        )
    )
}

/**
 * An HTTP error that the common handler left over only ends the data request; it is logged.
 */
internal fun AdjustAssetActionProcessor.requestFlipDataFlowError(e: HttpResponseException) {
    Logger.w(
        tag = "InstantFlip",
        message = "Error while requesting instant flip data: ${e.message}",
    )
}
