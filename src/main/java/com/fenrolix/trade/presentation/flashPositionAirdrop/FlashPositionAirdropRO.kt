/*
 * Turns a flash position airdrop value into the render state of its card. The sealed interface has
 * three cases: Empty, Open and Joined. The ro mapper picks a case from the event status. It looks
 * up currency names and icons in the passed map, formats amounts as USDT strings and decides
 * visibility by comparing the current time with the event's start and end. The expansion flag and
 * the join request status are passed in by the caller and copied into the result unchanged.
 */
package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.annotation.DrawableRes
import com.fenrolix.android.prex.R
import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropEventStatus
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import kotlinx.datetime.Instant

/**
 * Every case exposes badge text and a visibility flag, so callers can read both without checking
 * which case they have.
 */
sealed interface FlashPositionAirdropRO {
    val statusBadgeText: String

    val isShow: Boolean

    /**
     * Returned for any status other than Open or Joined; the false visibility flag keeps the card
     * hidden.
     */
    data object Empty : FlashPositionAirdropRO {
        override val statusBadgeText: String = ""
        override val isShow: Boolean = false
    }

    /**
     * Visibility here depends on both the event's start and end times, and requestJoinStatus
     * reports the progress of the join call.
     */
    data class Open( // Flash Position Airdrop 이벤트가 열려있는 상태,
        override val statusBadgeText: String,
        override val isShow: Boolean,
        val eventEndTime: Instant,
        val title: String,
        @DrawableRes val eventImageResId: Int,
        val rewardPositionValue: String,
        val tradingCurrency: EventCurrency,
        val balanceCurrency: EventCurrency,
        val eventParticipationDescription: String,
        val requestJoinStatus: ApiResponseStatus
    ) : FlashPositionAirdropRO {
        data class EventCurrency(
            val name: String,
            val icon: String
        ) {
            companion object {
                /**
                 * Placeholder with blank name and icon, matching what ro produces when a currency
                 * is missing from the map.
                 */
                val empty = EventCurrency("", "")
            }
        }

        enum class RequestParticipateStatus {
            Initial, Loading, Success, Error
        }
    }

    /**
     * 이벤트에 참여해서 조건 달성중인 상태,
     * open 상태엣 클릭시
     * */
    data class Joined(
        override val statusBadgeText: String,
        override val isShow: Boolean,
        val eventEndTime: Instant,
        val rewardPositionValue: String,
        val tradingCurrency: EventCurrency,
        val balanceCurrency: EventCurrency,
        val eventQualifyDescription: String,
        val isCardExpanded: Boolean
    ) : FlashPositionAirdropRO {
        /**
         * True only when the card is visible and both the deposit and trading conditions are met;
         * it is declared in the body, so equals ignores it, but copy recomputes it.
         */
        val isMeetConditions: Boolean =
            isShow && balanceCurrency.isAchieved && tradingCurrency.isAchieved

        /**
         * Progress toward one qualifying condition: the target and the amount reached as display
         * strings, plus a rate and an achieved flag taken from the domain value.
         */
        data class EventCurrency(
            val name: String,
            val icon: String,
            val eventQualifyCondition: String,
            val threshold: String,
            val achievement: String,
            val achievementRate: Float,
            val isAchieved: Boolean,
            val moveToPageText: String,
        ) {
            companion object {
                val empty = EventCurrency("", "", "", "", "", 0f, false, "")
            }
        }
    }
}

/**
 * The mapper reads the clock, so calling it again at another time can flip isShow for the same
 * input.
 */
internal fun FlashPositionAirdropVO.ro(
    currencyMap: Map<String, CurrencyVO>,
    shouldExpand: Boolean,
    flashPositionAirdropJoinRequestStatus: ApiResponseStatus
): FlashPositionAirdropRO = when (status) {
    // Visible only strictly inside the window. With a start of 10:00 and an end of 10:00 the next
    // day, at 09:59 the value of now minus start is negative, so isShow is false; at 10:00
    // exactly, isPositive is also false.
    FlashPositionAirdropEventStatus.Open ->
        FlashPositionAirdropRO.Open(
            statusBadgeText = "Open",
            isShow = (currentDateTime() - eventStartAt).isPositive() && (eventEndAt - currentDateTime()).isPositive(),
            eventEndTime = eventEndAt,
            title = "⚡24 hr event⚡",
            eventImageResId = R.drawable.png_img_flash_position_airdrop_icon,
            rewardPositionValue = "${rewardAmount.toString(2, PrexRoundingType.amount)} USDT",
            tradingCurrency = FlashPositionAirdropRO.Open.EventCurrency(currencyMap[currency]?.currency.orEmpty(), currencyMap[currency]?.icon.orEmpty()),
            balanceCurrency = FlashPositionAirdropRO.Open.EventCurrency("USDT", currencyMap["USDT"]?.icon.orEmpty()),
            eventParticipationDescription = "Deposit and get free\nposition(s) with 10% of your\nnet deposit as margin!",
            requestJoinStatus = flashPositionAirdropJoinRequestStatus
        )
    // Only the end time is checked, so a joined card stays visible until the event ends.
    FlashPositionAirdropEventStatus.Joined ->
        FlashPositionAirdropRO.Joined(
            statusBadgeText = "Joined",
            isShow = (eventEndAt - currentDateTime()).isPositive(),
            eventEndTime = eventEndAt,
            rewardPositionValue = "${rewardAmount.toString(2, PrexRoundingType.amount)} USDT",
            isCardExpanded = shouldExpand,
            tradingCurrency = FlashPositionAirdropRO.Joined.EventCurrency(
                name = currencyMap[currency]?.currency.orEmpty(),
                icon = currencyMap[currency]?.icon.orEmpty(),
                threshold = "${tradeVolumeThreshold.toString(0, PrexRoundingType.amount)} USDT",
                achievement = tradeVolume.toUsdtAmountString(),
                achievementRate = tradeVolumeAchievementRate,
                isAchieved = isTradeVolumeAchieved,
                eventQualifyCondition = "Trading Volume",
                moveToPageText = "Trade now",
            ),
            balanceCurrency = FlashPositionAirdropRO.Joined.EventCurrency(
                name = "USDT",
                icon = currencyMap["USDT"]?.icon.orEmpty(),
                threshold = "${depositBalanceThreshold.toString(0, PrexRoundingType.amount)} USDT",
                achievement = depositBalance.toUsdtAmountString(),
                achievementRate = depositBalanceAchievementRate,
                isAchieved = isDepositBalanceAchieved,
                eventQualifyCondition = "deposit",
                moveToPageText = "Deposit now"
            ),
            eventQualifyDescription = "* Deposit at least ${depositBalanceThreshold.toString(0, PrexRoundingType.amount, true)} USDT to get the airdrop."
        )
    else -> FlashPositionAirdropRO.Empty
}
