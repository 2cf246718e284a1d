/*
 * Holds one trading competition as an immutable value: banner colours and URLs, registration and
 * competition time windows, statuses, prize pool, ranking rule, symbols and invitation
 * requirement. Two derived values are computed lazily from the constructor fields. The companion
 * empty() factories build a neutral instance with empty strings, DISTANT_PAST times, UNKNOWN
 * enums, zero prize and no host.
 */
package com.fenrolix.android.entities.challenge

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class TradingCompetitionVO(
    val competitionUrl: String,
    val backgroundColorBanner: String,
    val backgroundColorLeft: String,
    val backgroundColorRight: String,
    val bannerUrlsVO: BannerUrlsVO,
    val competitionEndTime: Instant,
    val competitionStartTime: Instant,
    val competitionStatus: EventStatus,
    val registrationStatus: EventStatus,
    val isLeaderboardVisible: Boolean,
    val noticeMarkdown: String,
    val participationTime: Instant,
    val prizePool: PrexNumber,
    val rankBy: TradingCompetitionRankBy,
    val registrationEndTime: Instant,
    val registrationStartTime: Instant,
    val title: String,
    val hostName: String?,
    val competitionType: TradingCompetitionTypeVO,
    val tradingSymbolList: List<String>,
    val needInvitationCode: Boolean,
) {
    /**
     * True only when participationTime is later than Instant.DISTANT_PAST, so the DISTANT_PAST
     * value set by empty() reads as not participated; computed once on first read.
     */
    val isParticipated: Boolean by lazy { participationTime > Instant.DISTANT_PAST }
    /**
     * Computed once from the eventDisplayStatus() extension on this instance; since both lazy
     * values are declared in the body, neither takes part in the generated equals, hashCode or
     * copy.
     */
    val eventDisplayStatus: EventDisplayStatus by lazy { this@TradingCompetitionVO.eventDisplayStatus() }

    data class BannerUrlsVO(
        val desktop: String,
        val mobile: String,
    ) {
        companion object {
            fun empty(): BannerUrlsVO = BannerUrlsVO(
                desktop = "",
                mobile = "",
            )
        }
    }

    companion object {
        fun empty() = TradingCompetitionVO(
            competitionUrl = "",
            backgroundColorBanner = "",
            backgroundColorLeft = "",
            backgroundColorRight = "",
            bannerUrlsVO = BannerUrlsVO.empty(),
            competitionEndTime = Instant.DISTANT_PAST,
            competitionStartTime = Instant.DISTANT_PAST,
            competitionStatus = EventStatus.UNKNOWN,
            registrationStatus = EventStatus.UNKNOWN,
            isLeaderboardVisible = false,
            noticeMarkdown = "",
            participationTime = Instant.DISTANT_PAST,
            prizePool = PrexNumber.ZERO,
            rankBy = TradingCompetitionRankBy.UNKNOWN,
            registrationEndTime = Instant.DISTANT_PAST,
            registrationStartTime = Instant.DISTANT_PAST,
            title = "",
            hostName = null,
            competitionType = TradingCompetitionTypeVO.UNKNOWN,
            tradingSymbolList = emptyList(),
            needInvitationCode = false,
        )
    }
}
