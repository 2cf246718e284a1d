/*
 * Turns a season and the user's mission progress into a completed-versus-total count, then draws
 * that count as a bar with a caption beneath it. progressRO keeps only the progress entries that
 * are already finished and belong to this season, and pairs their count with the season's item
 * count. Progress draws the bar from the completed fraction and passes the same ProgressRO to
 * ProgressText, which writes "N Complete / T". The private extensions cache their derived values
 * with remember, keyed on total and completed, so they recompute only when either of those
 * changes.
 */
package com.fenrolix.challenge.presentation.mission.season

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.entities.challenge.MissionsSeasonVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.core.component.PrexHorizontalProgressBar
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// Counts missions of this season that were completed up to now.
internal fun MissionsSeasonVO.progressRO(progress: MissionsProgressVO): ProgressRO {
    val now = currentDateTime()

    // A mission counts only if its completion time is not later than now and its id matches an
    // item of this season; distinctBy then counts a repeated id once. Example: items 1, 2 and 3
    // with finished entries 2, 2 and 5 give one completed.
    val completed = progress.missions.filter { mission ->
        mission.completedAt <= now && items.any { it.id == mission.id }
    }.distinctBy { it.id }.size

    return ProgressRO(
        total = items.size,
        completed = completed,
    )
}

@Composable
internal fun Progress(
    modifier: Modifier = Modifier,
    ro: ProgressRO,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both gradient stops use the same color, so the filled part is drawn as one solid color
        // over the level-2 background.
        PrexHorizontalProgressBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp),
            progress = ro.progress(),
            shape = RoundedCornerShape(50),
            progressBarColor = Brush.linearGradient(
                colors = listOf(
                    PrexTheme.fdsColor.contentAccentInfo,
                    PrexTheme.fdsColor.contentAccentInfo,
                ),
            ),
            color = PrexTheme.fdsColor.bgDefaultLevel2,
        )
        Spacer(Modifier.height(6.dp))
        ProgressText(
            modifier = Modifier.fillMaxWidth(),
            ro = ro,
        )
    }
}

@Composable
private fun ProgressText(
    modifier: Modifier = Modifier,
    ro: ProgressRO,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PrexText(
            text = ro.completeText(),
            color = ro.completedTextColor(),
            style = PrexTheme.typeScale.textRegularM,
        )
        PrexText(
            text = " / ",
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.textRegularM,
        )
        PrexText(
            text = ro.totalText(),
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}

@Composable
private fun ProgressRO.progress(): Float {
    return remember(total, completed) {
        // Fraction of completed over total; for example, 3 of 4 gives 0.75.
        completed.toFloat().div(total)
    }
}

@Composable
private fun ProgressRO.completeText(): String {
    return remember(total, completed) {
        "$completed Complete"
    }
}

@Composable
private fun ProgressRO.completedTextColor(): Color {
    // Shows the completed count in the accent color once at least one mission is done; a count of
    // zero stays in the default text color.
    return if (completed > 0) {
        PrexTheme.fdsColor.contentAccentInfo
    } else {
        PrexTheme.fdsColor.contentDefaultLevel1
    }
}

@Composable
private fun ProgressRO.totalText(): String {
    return remember(total, completed) {
        "$total"
    }
}
