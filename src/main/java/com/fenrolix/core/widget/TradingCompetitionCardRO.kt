package com.fenrolix.core.widget

import androidx.compose.runtime.Composable
import com.fenrolix.core.theme.PrexTheme

data class TradingCompetitionCardRO(
    val competitionUrl: String,
    val title: String,
    val subTitle: String,
    val period: String,
    val displayStatus: EventDisplayStatus
){
    enum class EventDisplayStatus {
        /**
         * 이벤트 대상 진입 가능 상태
         */
        OPEN,

        /**
         * 이벤트 대상 진입 가능 했으나, 이벤트 기간 전
         */
        REGISTERED_NOT_ONGOING,

        /**
         * 이벤트 참여 중 상태
         */
        ONGOING,

        /**
         * 이벤트 대상이 아니거나, 이벤트 기간 이후 + 기록 있음
         */
        ENTRY_CLOSED,

        /**
         * 이벤트 대상이 아니거나, 이벤트 기간 이후 + 기록 없음
         */
        CLOSED,

        /**
         * No event state to show. Only this value gets the neutral5 background.
         */
        NONE;

        @Composable
        fun cardStrokeColor() =
            when (this) {
                // Only OPEN is outlined in primary blue.
                OPEN -> PrexTheme.color.primaryBlue
                else -> PrexTheme.color.neutral4
            }

        @Composable
        fun cardBackgroundColor() =
            when (this) {
                NONE -> PrexTheme.color.neutral5
                else -> PrexTheme.color.black
            }

        @Composable
        fun cardForegroundColor() =
            when (this) {
                // Both closed states use half-transparent black. Every other state returns null.
                CLOSED, ENTRY_CLOSED -> PrexTheme.color.black.copy(alpha = .5f)
                else -> null
            }

    }

}
