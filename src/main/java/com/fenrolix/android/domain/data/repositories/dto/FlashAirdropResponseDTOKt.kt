/*
 * Maps a flash airdrop response into FlashPositionAirdropVO, parsing string amounts into
 * PrexNumber and timestamps into Instant. Progress toward the trade-volume and deposit conditions
 * is computed as ratios. Completion flags are derived from those ratios, and everything is passed
 * positionally to the constructor.
 */
@file:JvmName("FlashAirdropResponseDTOKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropEventStatus
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.entities.flashPositionAirdrop.eligibleChecked
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

fun FlashAirdropDTO.toVO(): FlashPositionAirdropVO {
    // Without an event, the shared empty VO is returned, still passed through eligibleChecked.
    val event = event ?: return FlashPositionAirdropVO.empty.eligibleChecked()

    val tradeVolume = event.tradeVolume?.toPrexNumber() ?: PrexNumber.ZERO
    val tradeVolumeCondition = event.tradeVolumeCondition?.toPrexNumber() ?: PrexNumber.ZERO
    // This is the ratio of volume to condition: 250 of 1000 gives 0.25f. A zero or missing
    // condition yields 0f instead of dividing by zero.
    val eligibleCompleteRate = if (tradeVolumeCondition > PrexNumber.ZERO) (tradeVolume / tradeVolumeCondition).toFloat() else 0f

    val depositAmount = event.depositAmount?.toPrexNumber() ?: PrexNumber.ZERO
    val depositAmountCondition = event.depositAmountCondition?.toPrexNumber() ?: PrexNumber.ZERO
    val eligibleDepositCompleteRate = if (depositAmountCondition > PrexNumber.ZERO) (depositAmount / depositAmountCondition).toFloat() else 0f

    // A rate of 1.0f or more counts as complete. This one flag fills two constructor slots below.
    val isEligibleDepositComplete = eligibleDepositCompleteRate >= 1.0f

    // Arguments follow the constructor's parameter order
    return FlashPositionAirdropVO(
        event.id ?: 0L,
        event.currency ?: "",
        event.endAt?.toInstantFromNano() ?: Instant.DISTANT_FUTURE,
        event.startAt?.toInstantFromNano() ?: Instant.DISTANT_FUTURE,
        FlashPositionAirdropEventStatus.fromString(event.status ?: ""),
        event.rewardAmount?.toPrexNumber() ?: PrexNumber.ZERO,
        tradeVolume,
        tradeVolumeCondition,
        eligibleCompleteRate,
        eligibleCompleteRate >= 1.0f,
        depositAmount,
        depositAmountCondition,
        eligibleDepositCompleteRate,
        isEligibleDepositComplete,
        isEligibleDepositComplete,
        true,
    )
}
