/*
 * Decides whether a missions season is finished and draws a heading block that differs by that
 * result. headerRO reduces a season and the user's progress to a HeaderRO with the season number,
 * the spark reward and a completed flag. Header reads only that flag to choose between the
 * progressing layout, which shows the reward through SparkInfo, and the completed layout, which
 * shows a congratulation and a card with the earned sparks. Both layouts get their label strings
 * from the remembered helpers seasonText and sparkText.
 */
package com.fenrolix.challenge.presentation.mission.season

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.entities.challenge.MissionsSeasonVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R

// The season counts as completed once every mission has a progress entry completed by now.
internal fun MissionsSeasonVO.headerRO(
    progress: MissionsProgressVO,
): HeaderRO {
    // Reading the clock once means every mission is compared against the same instant. If items is
    // empty, all returns true, so a season with no missions counts as completed.
    val currentDateTime = currentDateTime()
    return HeaderRO(
        season = seq,
        sparks = sparks,
        completed = items.all { item ->
            progress.missions.firstOrNull {
                // A match needs the same id and a completedAt no later than now, so an entry
                // stamped in the future does not count yet. Example: items A and B, with progress
                // holding only A completed an hour ago, gives completed = false.
                it.id == item.id && it.completedAt <= currentDateTime
            } != null
        },
    )
}

/**
 * The caller's modifier goes to the root Column of whichever layout is chosen, so size and padding
 * apply the same way in both states.
 */
@Composable
internal fun Header(
    modifier: Modifier = Modifier,
    ro: HeaderRO,
) {
    if (ro.completed) {
        CompletedHeader(modifier, ro)
    } else {
        ProgressingHeader(modifier, ro)
    }
}

@Composable
private fun ProgressingHeader(
    modifier: Modifier = Modifier,
    ro: HeaderRO,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            seasonText(ro),
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        // The gap here is 4dp, while the one before the call to action below is 16dp.
        Spacer(Modifier.height(4.dp))
        SparkInfo(
            Modifier.fillMaxWidth(),
            ro.sparks,
        )
        Spacer(Modifier.height(16.dp))
        PrexText(
            "Get started today and earn your sparks.",
            style = PrexTheme.typeScale.textRegularL,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
        )
    }
}

@Composable
private fun CompletedHeader(
    modifier: Modifier = Modifier,
    ro: HeaderRO,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column all the width the spacer and emoji leave, so long
            // text wraps instead of pushing the emoji out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PrexText(
                    seasonText(ro),
                    style = PrexTheme.typeScale.textStrongL,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
                Spacer(Modifier.height(4.dp))
                // maxLines = 3 caps this heading, so on very narrow widths any text beyond three
                // lines is not shown.
                PrexText(
                    "Kudos to you for completing all missions!",
                    style = PrexTheme.typeScale.titleStrongM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    maxLines = 3,
                )
            }
            Spacer(Modifier.width(8.dp))
            // Aligned to the row's bottom, the emoji sits level with the last line of the text
            // column however many lines that column wraps to. A line height of 69.6sp is 1.2 times
            // the 58sp font size.
            PrexText(
                "👏",
                style = PrexTheme.typeScale.displayStrongXXL.copy(
                    fontSize = 58.sp,
                    lineHeight = 69.6.sp,
                ),
                modifier = Modifier.align(Alignment.Bottom),
            )
        }
        Spacer(Modifier.height(16.dp))
        PrexCard(
            shape = RoundedCornerShape(4.dp),
            backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            // FlowRow lets the sentence wrap onto a second line inside the card when the width
            // runs out, rather than squeezing its parts.
            FlowRow() {
                PrexText(
                    "You earned",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentAccentInfo,
                )
                Spacer(Modifier.width(4.dp))
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = R.drawable.bolt_icon,
                    tint = PrexTheme.fdsColor.contentAccentInfo,
                )
                Spacer(Modifier.width(2.dp))
                PrexText(
                    ro.sparks.sparkText(),
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentAccentInfo,
                )
                // The full stop is a separate text so it directly follows the spark count; inside
                // a FlowRow it can wrap onto a new line alone.
                PrexText(
                    ".",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentAccentInfo,
                )
            }
        }
    }
}

@Composable
private fun SparkInfo(
    modifier: Modifier = Modifier,
    sparks: Int,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            "Complete all missions",
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        // The reward line is split into text, icon and count so the bolt icon can sit inline;
        // FlowRow moves pieces that do not fit to the next line.
        FlowRow(modifier = Modifier.fillMaxWidth()) {
            PrexText(
                "to earn your",
                style = PrexTheme.typeScale.titleStrongM,
                color = PrexTheme.fdsColor.contentAccentInfo,
            )
            Spacer(Modifier.width(6.dp))
            PrexIcon(
                modifier = Modifier.size(24.dp),
                resId = R.drawable.bolt_icon,
                tint = PrexTheme.fdsColor.contentAccentInfo,
            )
            Spacer(Modifier.width(2.dp))
            PrexText(
                sparks.sparkText(),
                style = PrexTheme.typeScale.titleStrongM,
                color = PrexTheme.fdsColor.contentAccentInfo,
            )
            PrexText(
                "!",
                style = PrexTheme.typeScale.titleStrongM,
                color = PrexTheme.fdsColor.contentAccentInfo,
            )
        }
    }
}

/**
 * Keyed on the season number, the label string is rebuilt only when the season changes, not on
 * every recomposition.
 */
@Composable
private fun seasonText(ro: HeaderRO): String = remember(ro.season) {
    "Season ${ro.season}"
}

/**
 * Only counts above 1 take the plural: 3 gives "3 Sparks", 1 gives "1 Spark", and 0 or a negative
 * value also takes the singular form.
 */
@Composable
private fun Int.sparkText() = remember(this) {
    "$this${if (this > 1) " Sparks" else " Spark"}"
}
