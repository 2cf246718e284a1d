/*
 * Converts a nullable trading-competition payload into a TradingCompetitionVO. The VO then needs
 * no null checks for any field except hostName. The outer toVO drives the conversion and hands
 * nested parts to their own toVO: BannerUrls for the banner pair and TradingCompetitionTypeDto for
 * the type. Any absent or unmatched value becomes a fixed default rather than an error.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.challenge.EventStatus
import com.fenrolix.android.entities.challenge.TradingCompetitionRankBy
import com.fenrolix.android.entities.challenge.TradingCompetitionTypeVO
import com.fenrolix.android.entities.challenge.TradingCompetitionVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

data class TradingCompetitionDto(
    val competitionUrl: String?,
    val backgroundColorBanner: String?,
    val backgroundColorLeft: String?,
    val backgroundColorRight: String?,
    val bannerUrls: BannerUrls?,
    val competitionEndTime: String?,
    val competitionStartTime: String?,
    val competitionStatus: String?,
    val registrationStatus: String?,
    val isLeaderboardVisible: Boolean?,
    val noticeMarkdown: String?,
    val participationTime: String?,
    val prizePool: String?,
    val rankBy: String?,
    val registrationEndTime: String?,
    val registrationStartTime: String?,
    val title: String?,
    val hostName: String?,
    val competitionType: TradingCompetitionTypeDto?,
    val tradingSymbolList: List<String>?,
    val needInvitationCode: Boolean?,
) {
    /**
     * Each absent field gets a fixed default: strings become empty, times become
     * Instant.DISTANT_PAST, prizePool becomes PrexNumber.ZERO, booleans become false and lists
     * become empty. The status and rankBy strings match enum entry names ignoring case. A null
     * string fails every equals check, so it falls to UNKNOWN, as does unmatched text.
     * needInvitationCode uses == true so that null reads as false. hostName is passed through
     * still nullable.
     */
    fun toVO(): TradingCompetitionVO {
        return TradingCompetitionVO(
            competitionUrl = competitionUrl ?: "",
            backgroundColorBanner = backgroundColorBanner ?: "",
            backgroundColorLeft = backgroundColorLeft ?: "",
            backgroundColorRight = backgroundColorRight ?: "",
            bannerUrlsVO = bannerUrls?.toVO() ?: TradingCompetitionVO.BannerUrlsVO.Companion.empty(),
            competitionEndTime = competitionEndTime?.toInstantFromNano() ?: Instant.DISTANT_PAST,
            competitionStartTime = competitionStartTime?.toInstantFromNano() ?: Instant.DISTANT_PAST,
            competitionStatus = EventStatus.entries.firstOrNull { it.name.equals(competitionStatus, ignoreCase = true) } ?: EventStatus.UNKNOWN,
            registrationStatus = EventStatus.entries.firstOrNull { it.name.equals(registrationStatus, ignoreCase = true) } ?: EventStatus.UNKNOWN,
            isLeaderboardVisible = isLeaderboardVisible ?: false,
            noticeMarkdown = noticeMarkdown ?: "",
            participationTime = participationTime?.toInstantFromNano() ?: Instant.DISTANT_PAST,
            prizePool = prizePool?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO,
            rankBy = TradingCompetitionRankBy.entries.firstOrNull { it.name.equals(rankBy, ignoreCase = true) } ?: TradingCompetitionRankBy.UNKNOWN,
            registrationEndTime = registrationEndTime?.toInstantFromNano() ?: Instant.DISTANT_PAST,
            registrationStartTime = registrationStartTime?.toInstantFromNano() ?: Instant.DISTANT_PAST,
            title = title ?: "",
            hostName = hostName,
            competitionType = competitionType?.toVO() ?: TradingCompetitionTypeVO.UNKNOWN,
            tradingSymbolList = tradingSymbolList ?: emptyList(),
            needInvitationCode = needInvitationCode == true,
        )
    }

    /**
     * Each URL falls back to an empty string on its own, so a present desktop URL is kept even
     * when mobile is null.
     */
    data class BannerUrls(
        val desktop: String?,
        val mobile: String?,
    ) {
        fun toVO(): TradingCompetitionVO.BannerUrlsVO {
            return TradingCompetitionVO.BannerUrlsVO(
                desktop = desktop ?: "",
                mobile = mobile ?: "",
            )
        }
    }
}
