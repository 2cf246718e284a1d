package com.fenrolix.trade.presentation.flashPositionAirdrop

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
 * Screen state for the airdrop card. ro() builds Open or Joined from the event status, and maps
 * every other status to Empty.
 */
sealed interface FlashPositionAirdropRO {
    data class Open( // Flash Position Airdrop 이벤트가 열려있는 상태,
        val state: String,
        val isRemainEvent: Boolean,
        val eventEndAt: Instant,
        val eventTitle: String,
        val eventBannerImage: Int,
        val rewardAmount: String,
        val eventCurrency: EventCurrency,
        val usdtCurrency: EventCurrency,
        val message: String,
        val apiStatus: ApiResponseStatus,
    ): FlashPositionAirdropRO {
        data class EventCurrency(
            val currencyName: String,
            val currencyIcon: String,
        )
    }

    /**
     * 이벤트에 참여해서 조건 달성중인 상태,
     * open 상태엣 클릭시
     * */
    data class Joined(
        val state: String,
        val isRemainEvent: Boolean,
        val eventEndAt: Instant,
        val eventTitle: String,
        val eventCurrency: EventCurrency,
        val usdtCurrency: EventCurrency,
        val remainderText: String,
        val isLogin: Boolean,
    ): FlashPositionAirdropRO {
        /**
         * Computed once, when the object is built. It needs both requirements met and the event
         * still running. It does not change as time passes, so map again to refresh it.
         */
        val isMeetConditions: Boolean =
            isRemainEvent && usdtCurrency.isAchieved && eventCurrency.isAchieved

        data class EventCurrency(
            val currencyName: String,
            val currencyIcon: String,
            val achieveDescription: String,
            val requirementValue: String,
            val valueToCompare: String,
            val achievementRate: Float,
            val isAchieved: Boolean,
            val l1Description: String,
        )
    }
    data object Empty: FlashPositionAirdropRO
}

/**
 * Reads the clock on each call, so isRemainEvent is a snapshot taken at mapping time. A currency
 * missing from currencies gives an empty name or icon, not an error.
 */
internal fun FlashPositionAirdropVO.ro(
    currencies: Map<String, CurrencyVO>,
    isLoggedIn: Boolean,
    apiStatus: ApiResponseStatus
): FlashPositionAirdropRO = when (status) {
    FlashPositionAirdropEventStatus.Open ->
        FlashPositionAirdropRO.Open(
            state = "Open",
            isRemainEvent = (currentDateTime() - eventStartAt).isPositive() && (eventEndAt - currentDateTime()).isPositive(),
            eventEndAt = eventEndAt,
            eventTitle = "⚡24 hr event⚡",
            eventBannerImage = R.drawable.png_img_flash_position_airdrop_icon,
            rewardAmount = "${rewardAmount.toString(2, PrexRoundingType.amount, removeTrailingZeros = true)} USDT",
            eventCurrency = FlashPositionAirdropRO.Open.EventCurrency(currencies[currency]?.currency.orEmpty(), currencies[currency]?.icon.orEmpty()),
            usdtCurrency = FlashPositionAirdropRO.Open.EventCurrency("USDT", currencies["USDT"]?.icon.orEmpty()),
            message = "Deposit and get free\nposition(s) with 10% of your\nnet deposit as margin!",
            apiStatus = apiStatus
        )
    FlashPositionAirdropEventStatus.Joined ->
        FlashPositionAirdropRO.Joined(
            state = "Joined",
            isRemainEvent = (eventEndAt - currentDateTime()).isPositive(),
            eventEndAt = eventEndAt,
            eventTitle = "${rewardAmount.toString(2, PrexRoundingType.amount, removeTrailingZeros = true)} USDT",
            isLogin = isLoggedIn,
            eventCurrency = FlashPositionAirdropRO.Joined.EventCurrency(
                currencyName = currencies[currency]?.currency.orEmpty(),
                currencyIcon = currencies[currency]?.icon.orEmpty(),
                requirementValue = "${tradeVolumeThreshold.toUsdtAmountString(withDecimals = false)} USDT",
                valueToCompare = tradeVolume.toUsdtAmountString(),
                achievementRate = tradeVolumeAchievementRate,
                isAchieved = isTradeVolumeAchieved,
                achieveDescription = "Trading Volume",
                l1Description = "Trade now",
            ),
            usdtCurrency = FlashPositionAirdropRO.Joined.EventCurrency(
                currencyName = "USDT",
                currencyIcon = currencies["USDT"]?.icon.orEmpty(),
                requirementValue = "${depositBalanceThreshold.toUsdtAmountString(withDecimals = false)} USDT",
                valueToCompare = depositBalance.toUsdtAmountString(),
                achievementRate = depositBalanceAchievementRate,
                isAchieved = isDepositBalanceAchieved,
                achieveDescription = "deposit",
                l1Description = "Deposit now"
            ),
            remainderText = "* Deposit at least ${depositBalanceThreshold.toString(0, PrexRoundingType.amount, true)} USDT to get the airdrop."
        )
    else -> FlashPositionAirdropRO.Empty
}
