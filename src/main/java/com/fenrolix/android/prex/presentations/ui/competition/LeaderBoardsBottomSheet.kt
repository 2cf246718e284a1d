/*
 * Renders a bottom sheet that lists the competitions the user takes part in, with one clickable
 * tile per competition. LeaderBoardsBottomSheet draws a fixed header and passes the list to
 * ParticipatedCompetitionInfoList, which scrolls and calls ParticipatedCompetitionInfoItem for
 * each entry. That function picks an upcoming, P&L or volume layout from the entry's flags and
 * rankBy. All three layouts fill the same CompetitionBox slots for title, detail and trailing
 * chevron, and every tile click forwards the entry's competitionUrl to onCompetitionClick. The
 * list index travels down to each tile only to build taid ids through ChallengeAID.
 */
package com.fenrolix.android.prex.presentations.ui.competition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.challenge.TradingCompetitionRankBy
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.challenge.ChallengeAID
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Lays out, top to bottom, a close icon, a title, a subtitle, the last-update line and the
 * competition list. Only the list scrolls, so the header stays in view. onClose and
 * onCompetitionClick are only forwarded; the sheet keeps no state of its own.
 */
@Composable
fun LeaderBoardsBottomSheet(
    competitions: List<ParticipatedCompetitionInfo>,
    onCompetitionClick: (String) -> Unit,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
    ) {
        // align(Alignment.End) pushes the close icon to the right edge of the column. Because
        // singleClickable comes after padding in the chain, the clickable area is the icon itself
        // and leaves out the 16dp margins.
        PrexIcon(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.End)
                .padding(top = 16.dp, end = 16.dp)
                .singleClickable { onClose() }
                .taid("x_icon"),
            resId = R.drawable.ic_btn_close
        )
        Spacer(modifier = Modifier.height(8.dp))

        PrexText(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .taid("challenge_band_ranking_title"),
            text = "Your challenge scoreboard",
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.color.white
        )
        Spacer(modifier = Modifier.height(8.dp))

        PrexText(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = "Performance in your participating challenges",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral3
        )
        Spacer(modifier = Modifier.height(2.dp))
        // The update time is read from the first entry only, so competitions must not be empty:
        // first() throws NoSuchElementException on an empty list. The other entries' update times
        // are never shown.
        PrexText(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .taid("challenge_band_ranking_description"),
            text = "Latest update: ${competitions.first().formattedLastUpdateTime} UTC",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral3
        )
        Spacer(modifier = Modifier.height(16.dp))

        // weight(1f, fill = false) caps the list at the height left under the header without
        // forcing it to take all of that height. A short list leaves the sheet wrapped to its
        // content, and a long list is bounded and scrolls.
        ParticipatedCompetitionInfoList(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .weight(1f, fill = false),
            competitions = competitions,
            onCompetitionClick = onCompetitionClick
        )
    }
}

/**
 * Stacks one tile per competition in a vertically scrolling column, keeping list order, and passes
 * each entry's position as its index.
 */
@Composable
private fun ParticipatedCompetitionInfoList(
    modifier: Modifier,
    competitions: List<ParticipatedCompetitionInfo>,
    onCompetitionClick: (String) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The scroll position is remembered across recompositions, so refreshed data keeps the
        // user's place in the list.
        val scrollState = rememberScrollState()

        // The 32dp bottom padding comes after verticalScroll, so it is part of the scrolled
        // content: the last tile can scroll clear of the sheet's bottom edge. spacedBy puts 12dp
        // between tiles but none before the first or after the last.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            competitions.forEachIndexed { index, competition ->
                ParticipatedCompetitionInfoItem(
                    index = index,
                    info = competition,
                    onCompetitionClick = onCompetitionClick
                )
            }
        }
    }
}

/**
 * Chooses a tile layout by checking the flags in order, so an entry with both isUpcoming and
 * isInProgress set shows as upcoming. An entry with neither flag set renders nothing and leaves no
 * gap.
 */
@Composable
private fun ParticipatedCompetitionInfoItem(
    index: Int,
    info: ParticipatedCompetitionInfo,
    onCompetitionClick: (String) -> Unit
) {
    when {
        info.isUpcoming -> UpcomingCompetitionItem(index, info, onCompetitionClick)
        info.isInProgress -> {
            when (info.rankBy) {
                TradingCompetitionRankBy.PNL -> PnlCompetitionInfo(index, info, onCompetitionClick)
                TradingCompetitionRankBy.VOLUME -> VolumeCompetitionInfo(index, info, onCompetitionClick)
                // In-progress entries with an unknown rank type produce no tile. Because the when
                // over rankBy is exhaustive, a new TradingCompetitionRankBy value will not compile
                // until it is handled here.
                TradingCompetitionRankBy.UNKNOWN -> { /* Do nothing */ }
            }
        }
    }
}

/**
 * Upcoming tiles show the start time instead of a ranking, since no rank or score values are read
 * for them.
 */
@Composable
private fun UpcomingCompetitionItem(
    index: Int,
    info: ParticipatedCompetitionInfo,
    onCompetitionClick: (String) -> Unit
) {
    // maxLines = Int.MAX_VALUE lets long titles wrap over as many lines as they need instead of
    // being cut off. The same setting is repeated in every layout.
    CompetitionBox(
        titleContent = {
            PrexText(
                text = info.title,
                modifier = Modifier.taid(ChallengeAID.challengeBandRankingText(index)),
                maxLines = Int.MAX_VALUE,
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM
            )
        },
        detailContent = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexIcon(resId = R.drawable.ic_clock_24)
                Spacer(Modifier.width(4.dp))
                PrexText(
                    modifier = Modifier.taid(ChallengeAID.challengeBandRankingValueNo3(index)),
                    text = "Start date ${info.formattedStartDateTime} UTC",
                    color = PrexTheme.color.white,
                    style = PrexTheme.typeScale.textRegularM
                )
            }
        },
        trailingContent = {
            PrexIcon(
                modifier = Modifier
                    .size(20.dp)
                    .taid(ChallengeAID.challengeBandRankingWv(index)),
                resId = R.drawable.ic_icon_chevron_right,
                tint = PrexTheme.color.white
            )
        },
        onClick = { onCompetitionClick(info.competitionUrl) }
    )
}

/**
 * P&L tile: shows a rank and then the P&L value, colored by the entry's pnlStatus through the
 * color() extension.
 */
@Composable
private fun PnlCompetitionInfo(
    index: Int,
    info: ParticipatedCompetitionInfo,
    onCompetitionClick: (String) -> Unit
) {
    CompetitionBox(
        titleContent = {
            PrexText(
                text = info.title,
                modifier = Modifier.taid(ChallengeAID.challengeBandRankingText(index)),
                maxLines = Int.MAX_VALUE,
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM
            )
        },
        detailContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The inner Row does the actual layout. fillMaxWidth here makes it span the full
                // detail width, which lets the Ellipsis overflow on the P&L value take effect.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PrexText(
                        text = "\uD83D\uDC51",
                        style = PrexTheme.typeScale.titleStrongXS,
                        color = PrexTheme.color.neutral2
                    )
                    Spacer(Modifier.width(4.dp))
                    PrexText(
                        modifier = Modifier.taid(ChallengeAID.challengeBandRankingValueNo1(index)),
                        text = info.rankingText,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.color.neutral2
                    )
                    Spacer(Modifier.width(16.dp))
                    PrexText(
                        text = "P&L",
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.color.neutral2
                    )
                    Spacer(Modifier.width(6.dp))
                    // The text color depends on pnlStatus, not on the pnlText string, so the two
                    // have to agree for the color to match the value shown.
                    PrexText(
                        modifier = Modifier.taid(ChallengeAID.challengeBandRankingValueNo2(index)),
                        text = info.pnlText,
                        style = PrexTheme.typeScale.textRegularM,
                        color = info.pnlStatus.color(),
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        },
        trailingContent = {
            PrexIcon(
                modifier = Modifier
                    .size(20.dp)
                    .taid(ChallengeAID.challengeBandRankingWv(index)),
                resId = R.drawable.ic_icon_chevron_right,
                tint = PrexTheme.color.white
            )
        },
        onClick = { onCompetitionClick(info.competitionUrl) }
    )
}

/**
 * Volume tile: the same layout as the P&L tile, but with a "Vol" label and volumeText. Both are
 * drawn in white rather than in a status color, because volume carries no status here.
 */
@Composable
private fun VolumeCompetitionInfo(
    index: Int,
    info: ParticipatedCompetitionInfo,
    onCompetitionClick: (String) -> Unit
) {
    CompetitionBox(
        titleContent = {
            PrexText(
                text = info.title,
                modifier = Modifier.taid(ChallengeAID.challengeBandRankingText(index)),
                maxLines = Int.MAX_VALUE,
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM
            )
        },
        detailContent = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(
                    text = "\uD83D\uDC51",
                    style = PrexTheme.typeScale.titleStrongXS,
                    color = PrexTheme.color.neutral2
                )
                Spacer(Modifier.width(4.dp))
                PrexText(
                    modifier = Modifier.taid(ChallengeAID.challengeBandRankingValueNo1(index)),
                    text = info.rankingText,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral2
                )
                Spacer(Modifier.width(16.dp))
                PrexText(
                    text = "Vol",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.white
                )
                Spacer(Modifier.width(6.dp))
                // The test id is the same challengeBandRankingValueNo2 id used for the P&L value,
                // so tests find the score at one id whatever the rank type.
                PrexText(
                    modifier = Modifier.taid(ChallengeAID.challengeBandRankingValueNo2(index)),
                    text = info.volumeText,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.white,
                    overflow = TextOverflow.Ellipsis
                )
            }
        },
        trailingContent = {
            PrexIcon(
                modifier = Modifier
                    .size(20.dp)
                    .taid(ChallengeAID.challengeBandRankingWv(index)),
                resId = R.drawable.ic_icon_chevron_right,
                tint = PrexTheme.color.white
            )
        },
        onClick = { onCompetitionClick(info.competitionUrl) }
    )
}

/**
 * A shared tile frame: a title over a detail row on the left, a trailing slot on the right, and
 * the whole tile clickable. The three layouts differ only in the content lambdas they pass in.
 */
@Composable
private fun CompetitionBox(
    titleContent: @Composable () -> Unit,
    detailContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // clip comes before background, so the background is drawn with 4dp rounded corners.
    // singleClickable comes before padding, so the 16dp padding is clickable as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(PrexTheme.color.neutral7)
            .singleClickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the spacer and the trailing
        // content. Long titles then wrap instead of pushing the chevron off the tile.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            titleContent()
            Spacer(Modifier.height(8.dp))
            detailContent()
        }
        Spacer(Modifier.width(8.dp))
        trailingContent()
    }
}
