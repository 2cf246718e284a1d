/*
 * Builds the starting state for a position's partial-close screen and emits it as one success
 * action. It gets live websocket flows for the position, perpetual swap data, private accounts and
 * USDT margin, and loads the instrument. Only the position flow is read here, once, to format the
 * whole quantity; the other flows go into the action unread.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.auth.firstKycActivatedInLastOrNotYet
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.websocket.positionFlow
import com.fenrolix.core.repository.websocket.pSwapFlow
import com.fenrolix.core.repository.websocket.usdtMarginFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal suspend fun FlowCollector<Action>.positionPartialCloseActions(
    processor: AdjustAssetActionProcessor,
    action: RequestPositionPartialCloseReadyAction
) {
    val position = processor.webSocketRepository.table.positionFlow(action.positionId)
    val instrument = processor.snapshotRepository.getInstrument(action.symbol)
    val pSwap = processor.webSocketRepository.table.pSwapFlow(action.symbol)
    val privateAccountMap = processor.webSocketRepository.table.privateAccountMapFlow
    val usdtTickers = processor.webSocketRepository.table.usdtMarginFlow()
    val lossProtectionAvailable = processor.remoteConfigRepositoryV2.get<Boolean>(RemoteConfigKey.LossProtectionAvailable)
    // Loss protection is only offered to users whose first KYC activation was within the last 73 hours (or not yet done)
    val firstKycRecentOrPending = action.user.firstKycActivatedInLastOrNotYet(73.toDuration(DurationUnit.HOURS))
    // Both the remote config flag and the KYC condition must hold. Any Throwable from the loss
    // protection request is caught and replaced by LossProtectionVO.empty, so the action is still
    // emitted.
    val lossProtection = if (lossProtectionAvailable && firstKycRecentOrPending) {
        try {
            processor.userRepository.getLossProtection()
        } catch (t: Throwable) {
            LossProtectionVO.empty
        }
    } else LossProtectionVO.empty
    // first() suspends until the position flow emits. If it never emits, nothing is emitted. The
    // current size is then formatted with the instrument's quantity precision and useComma set.
    val closeQuantity = position.first().run {
        this.position.toString(
            decimals = instrument.qtyPrecision,
            useComma = true,
        )
    }
    // The slider starts at 100 percent, which matches the whole-position quantity sent with it.
    val closePctSliderValue = PrexNumber.fromNumber(100f)
    emit(
        RequestPositionPartialCloseInfoSuccessAction(
            positionFlow = position,
            marginFlow = usdtTickers,
            pSwapFlow = pSwap,
            privateAccountMapFlow = privateAccountMap,
            instrumentVO = instrument,
            currentWholePositionQty = closeQuantity,
            initSelectedPercent = closePctSliderValue,
            hasInputFocus = false,
            lossProtectionVO = lossProtection,
        )
    )
}
