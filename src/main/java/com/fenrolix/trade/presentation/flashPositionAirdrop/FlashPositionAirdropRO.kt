package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.annotation.DrawableRes
import com.fenrolix.android.entities.common.http.ApiResponseStatus
import kotlinx.datetime.Instant

sealed interface FlashPositionAirdropRO {
    val statusBadgeText: String

    /**
     * Empty fixes this to false; Open and Joined take it from the caller, so those can also be
     * hidden.
     */
    val isShow: Boolean

    /**
     * Hidden state with a blank badge, so a `when` over this sealed interface always has a no-card
     * branch.
     */
    data object Empty : FlashPositionAirdropRO {
        override val statusBadgeText: String = ""
        override val isShow: Boolean = false
    }

    data class Open(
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
                val empty = EventCurrency("", "")
            }
        }

        enum class RequestParticipateStatus {
            Initial, Loading, Success, Error
        }
    }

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
         * Distinct from Open.EventCurrency despite the same simple name, so code handling both
         * variants must qualify which one it means.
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
                /**
                 * Placeholder with every text blank, zero rate and not achieved.
                 */
                val empty = EventCurrency("", "", "", "", "", 0f, false, "")
            }
        }
    }
}
