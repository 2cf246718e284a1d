/*
 * Draws a feed post card for the insight page. It builds a rounded, filled background modifier and
 * a separate rounded border modifier, attaches a click handler to the border one, and passes both,
 * plus the state, to FeedPostCard.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.FeedPostCard
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.FeedPostCardState
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable

@Composable
internal fun InsightPageFeedCardContent(state: FeedPostCardState) {
    val cardModifier = Modifier
        .fillMaxWidth()
        .background(PrexTheme.fdsColor.bgDefaultLevel1, RoundedCornerShape(8.dp))
        .padding(16.dp)
    val borderModifier = Modifier.border(
        1.dp,
        PrexTheme.fdsColor.borderDefaultLevel2,
        RoundedCornerShape(8.dp),
    )
    // Keyed on state, so the same handler object is reused across recompositions until the state
    // changes, which keeps the click modifier's input stable.
    val onClick = remember(state) { InsightPageFeedCardClick(state) }
    FeedPostCard(
        cardModifier,
        borderModifier.singleClickable(onClick = onClick),
        state,
    )
}
