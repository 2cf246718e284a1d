/*
 * Renders a mission season screen and builds the model it shows. SeasonContent stacks a full-width
 * header above a card, and the card holds a Missions title, the progress block and one row per
 * item in list order. A click on an item's link is passed to the given UserAction as
 * onClickChallengeNow with an id. The ro extension turns a season and a progress value into
 * SeasonContentRO, and it hands that same progress to the header, the progress block and every
 * item mapping.
 */
package com.fenrolix.challenge.presentation.mission.season

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.entities.challenge.MissionsSeasonVO
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The caller's modifier applies only to the outer column, while the header and the card each fill
 * the full width on their own.
 */
@Composable
fun SeasonContent(
    modifier: Modifier = Modifier,
    ro: SeasonContentRO,
    action: UserAction
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.headerRO
        )

        Spacer(modifier = Modifier.height(24.dp))

        ContentCard(
            progressRO = ro.progressRO,
            items = ro.items,
            userAction = action
        )
    }
}

@Composable
private fun ContentCard(
    progressRO: ProgressRO,
    items: List<ItemRO>,
    userAction: UserAction
) {
    PrexCard(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        shape = RoundedCornerShape(16.dp),
        contentPadding = PaddingValues(20.dp),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrexText(
                text = "Missions",
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                style = PrexTheme.typeScale.titleStrongXS
            )

            Spacer(modifier = Modifier.height(20.dp))

            Progress(
                modifier = Modifier.fillMaxWidth(),
                ro = progressRO
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Draws one row per item in the order given, so an empty list leaves only the title
            // and progress in the card; each row adds 12 dp above and below, so neighbouring rows
            // sit 24 dp apart.
            items.forEach {
                Item(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    ro = it,
                    onLinkClick = { userAction.onClickChallengeNow(it.id) }
                )
            }
        }
    }
}

fun MissionsSeasonVO.ro(progress: MissionsProgressVO): SeasonContentRO {
    // sortedBy is stable and false sorts before true, so items [A done, B open, C open] come out
    // as [B, C, A].
    return SeasonContentRO(
        seq = seq,
        headerRO = headerRO(progress),
        progressRO = progressRO(progress),
        // Incomplete missions are listed before completed ones
        items = items
            .map { it.ro(progress) }
            .sortedBy { it.isCompleted }
    )
}
