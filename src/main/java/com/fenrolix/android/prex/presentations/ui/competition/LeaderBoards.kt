/*
 * Draws a one-line competition band whose layout depends on how many competitions the user has
 * joined. LeaderBoard wraps every variant in LeaderBoardBox and picks one of three layouts. More
 * than one entry shows a count sentence and a button that opens a bottom sheet listing all
 * entries. Exactly one entry shows either its start time, when upcoming, or its rank with a PnL or
 * volume figure, when in progress. Every "View" action ends in the caller's onClickViewMore with a
 * competition URL.
 */
package com.fenrolix.android.prex.presentations.ui.competition

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.challenge.TradingCompetitionRankBy
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * LeaderBoardBox always receives isVisible, even when the content lambda draws nothing. Content is
 * drawn for an empty list only in the sense that nothing is drawn inside the box.
 */
@Composable
fun LeaderBoard(
    isVisible: Boolean,
    leaderBoardUiData: LeaderBoardUiData,
    onClickViewMore: (competitionUrl: String) -> Unit,
) {
    LeaderBoardBox(isVisible) {
        val participatedCompetitions = leaderBoardUiData.participatedCompetitions
        // Branches are tested by list size. So 3 entries take the count layout, 1 entry takes a
        // single-competition layout, and 0 entries fall through to the empty else branch.
        when {
            participatedCompetitions.size > 1 -> {
                ParticipatedCompetitionCountInfo(
                    participatedCompetitions = participatedCompetitions,
                    onClickViewMore = onClickViewMore
                )
            }

            participatedCompetitions.size == 1 -> {
                val info = participatedCompetitions[0]
                // isUpcoming is tested before isInProgress, so an entry flagged as both gets the
                // upcoming layout. An entry flagged as neither draws nothing.
                if (info.isUpcoming) {
                    UpcomingCompetition(
                        info = participatedCompetitions[0],
                        onClickViewMore = onClickViewMore
                    )
                } else if (info.isInProgress) {
                    ParticipatedCompetitionInfo(
                        info = participatedCompetitions[0],
                        onClickViewMore = onClickViewMore
                    )
                } else {
                    // no-op
                }
            }

            else -> {}
        }
    }
}

/**
 * Builds an annotated sentence from four styled spans. For 3 competitions it reads "Competing in 3
 * challenges!🔥", with the count in yellow at the smaller S size. The spaces around the number come
 * only from the count span, so the plain-text spans must not add their own.
 */
@Composable
private fun ParticipatedCompetitionCountInfo(
    participatedCompetitions: List<ParticipatedCompetitionInfo>,
    onClickViewMore: (competitionUrl: String) -> Unit,
) {
    // The controller is read from the composition local during composition, because it cannot be
    // read inside the click lambda that later opens the sheet.
    val sheetController = LocalSheetController.current
    Row (
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        PrexText(
            string = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = PrexTheme.color.white,
                        fontSize = PrexTheme.typeScale.textRegularM.fontSize,
                        fontWeight = PrexTheme.typeScale.textRegularM.fontWeight,
                        fontFamily = PrexTheme.typeScale.textRegularM.fontFamily
                    )
                ) {
                    append("Competing in")
                }
                withStyle(
                    style = SpanStyle(
                        color = PrexTheme.color.secondaryYellow,
                        fontSize = PrexTheme.typeScale.textRegularS.fontSize,
                        fontWeight = PrexTheme.typeScale.textRegularS.fontWeight,
                        fontFamily = PrexTheme.typeScale.textRegularS.fontFamily
                    )
                ) {
                    append(" ${participatedCompetitions.size} ")
                }
                withStyle(
                    style = SpanStyle(
                        color = PrexTheme.color.white,
                        fontSize = PrexTheme.typeScale.textRegularM.fontSize,
                        fontWeight = PrexTheme.typeScale.textRegularM.fontWeight,
                        fontFamily = PrexTheme.typeScale.textRegularM.fontFamily
                    )
                ) {
                    append("challenges!")
                }
                withStyle(
                    style = SpanStyle(
                        color = PrexTheme.color.white,
                        fontSize = PrexTheme.typeScale.textRegularL.fontSize,
                        fontWeight = PrexTheme.typeScale.textRegularL.fontWeight,
                        fontFamily = PrexTheme.typeScale.textRegularL.fontFamily
                    )
                ) {
                    append("🔥")
                }
            },
            modifier = Modifier
                .taid("challenge_band_description"),
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textRegularM
        )
        // The weighted spacer takes up the free width, which pushes the button to the trailing
        // edge of the row.
        Spacer(modifier = Modifier.weight(1f))
        // The click lambda is remembered on the controller, the list and the callback. The same
        // instance is reused across recompositions until one of these changes.
        ViewMoreButton(
            text = "View ranking",
            modifier = Modifier
                .taid("tab_challenge_band_ranking"),
            onClick = remember(sheetController, participatedCompetitions, onClickViewMore) {
                {
                    // The sheet body is a composable lambda, so the remember calls inside it run
                    // within the sheet's own composition and not within this row.
                    sheetController.openSheet(CommonBottomSheet) {
                        // Choosing a competition first forwards its URL and then closes the sheet.
                        // onClose only dismisses the sheet and forwards nothing.
                        LeaderBoardsBottomSheet(
                            competitions = participatedCompetitions,
                            onCompetitionClick = remember(onClickViewMore, sheetController) {
                                {
                                    onClickViewMore(it)
                                    sheetController.closeSheet()
                                }
                            },
                            onClose = remember(sheetController) {
                                {
                                    sheetController.closeSheet()
                                }
                            }
                        )
                    }
                }
            }
        )
    }
}

/**
 * Routes an in-progress competition to a layout by its ranking metric. UNKNOWN falls into an empty
 * branch, so the band stays blank for it.
 */
@Composable
private fun ParticipatedCompetitionInfo(
    info: ParticipatedCompetitionInfo,
    onClickViewMore: (competitionUrl: String) -> Unit,
) {
    when (info.rankBy) {
        TradingCompetitionRankBy.PNL -> {
            PnlCompetitionInfo(info = info, onClickViewMore = onClickViewMore)
        }

        TradingCompetitionRankBy.VOLUME -> {
            VolumeCompetitionInfo(info = info, onClickViewMore = onClickViewMore)
        }

        TradingCompetitionRankBy.UNKNOWN -> {
            // no-op
        }
    }
}

/**
 * Layout order: a 16dp inset, the rank, 8dp, a delimiter, 8dp, then the PnL box, which gets both
 * the status and the text. The "View ranking" button appears only when showViewRanksBtn is true,
 * and it sends this competition's URL.
 */
@Composable
private fun PnlCompetitionInfo(
    info: ParticipatedCompetitionInfo,
    onClickViewMore: (competitionUrl: String) -> Unit,
) {
    Row (
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        RankingBox(text = info.rankingText)
        Spacer(modifier = Modifier.width(8.dp))
        Delimiter()
        Spacer(modifier = Modifier.width(8.dp))
        PnlBox(status = info.pnlStatus, text = info.pnlText)
        Spacer(modifier = Modifier.weight(1f))
        if (info.showViewRanksBtn) {
            ViewMoreButton(
                text = "View ranking",
                modifier = Modifier
                    .taid("tab_challenge_band_ranking"),
                onClick = remember(info, onClickViewMore) {
                    {
                        onClickViewMore(info.competitionUrl)
                    }
                }
            )
        }
    }
}

/**
 * Mirrors PnlCompetitionInfo step for step, except that VolumeBox takes only the text. A spacing
 * or button change made in one of these layouts has to be repeated in the other to keep both bands
 * aligned.
 */
@Composable
private fun VolumeCompetitionInfo(
    info: ParticipatedCompetitionInfo,
    onClickViewMore: (competitionUrl: String) -> Unit,
) {
    Row (
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        RankingBox(text = info.rankingText)
        Spacer(modifier = Modifier.width(8.dp))
        Delimiter()
        Spacer(modifier = Modifier.width(8.dp))
        VolumeBox(text = info.volumeText)
        Spacer(modifier = Modifier.weight(1f))
        if (info.showViewRanksBtn) {
            ViewMoreButton(
                text = "View ranking",
                modifier = Modifier
                    .taid("tab_challenge_band_ranking"),
                onClick = remember(info, onClickViewMore) {
                    {
                        onClickViewMore(info.competitionUrl)
                    }
                }
            )
        }
    }
}

/**
 * Shows a clock emoji and the start time for a competition that has not begun. " UTC" is appended
 * to formattedStartDateTime as given, so that string must already be in UTC.
 */
@Composable
private fun UpcomingCompetition(
    info: ParticipatedCompetitionInfo,
    onClickViewMore: (competitionUrl: String) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        PrexText(
            text = "🕔",
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.titleStrongXS
        )
        Spacer(modifier = Modifier.width(4.dp))
        PrexText(
            modifier = Modifier
                .taid("challenge_band_description"),
            text = "Start date ${info.formattedStartDateTime} UTC",
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textRegularM
        )
        Spacer(modifier = Modifier.weight(1f))
        // The button is gated on the same showViewRanksBtn flag as the ranking layouts. Here it is
        // labelled "View detail" and uses its own test tag, but it still sends competitionUrl.
        if (info.showViewRanksBtn) {
            ViewMoreButton(
                text = "View detail",
                modifier = Modifier
                    .taid("tab_challenge_band_view_detail"),
                onClick = remember(info, onClickViewMore) {
                    {
                        onClickViewMore(info.competitionUrl)
                    }
                }
            )
        }
    }
}
