/*
 * Draws an economic events section in Compose: a header with a calendar icon, a title, a "See all"
 * link and a short description, then one row per event. Each event value object becomes a row
 * model through toRO, which also passes in the event's list index. The section takes
 * selectedIndices, which matches those same indices and sets which rows start expanded. It sends
 * each row's expand, order and confirm callbacks back to the caller, keyed by the event's title
 * and timestamp.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents.UpcomingEconomicEventItem
import com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents.toRO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.text.FDSText

/**
 * Each event gets its list position, so the first is 0 and the second is 1; these positions are
 * the ones selectedIndices refers to.
 */
internal fun List<EconomicEventItemVO>.toRO(): EconomicEventsSectionRO {
    return EconomicEventsSectionRO(
        items = mapIndexed { index, item -> item.toRO(index) }
    )
}

@Composable
internal fun EconomicEventsSection(
    modifier: Modifier = Modifier,
    ro: EconomicEventsSectionRO,
    selectedIndices: Set<Int> = emptySet(),
    onTitleClick: () -> Unit,
    onItemClick: (title: String, timestamp: String) -> Unit,
    isChecked: (title: String, timestamp: String) -> Boolean,
    onTradeClick: (defaultTradeSymbol: String, title: String, timestamp: String) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleContent(
            onSeeAllClick = { onTitleClick() },
        )

        // Fixed gap between the header and the first event row.
        Spacer(modifier = Modifier.height(16.dp))

        // With three items and selectedIndices = {0, 2}, the first and third rows start expanded.
        // onItemClick fires only when show is true, so the caller hears nothing when a row
        // collapses. The order callback passes the row's title and timestamp to isChecked, and the
        // confirm callback also passes its defaultTradeSymbol.
        ro.items.forEachIndexed { index, item ->
            UpcomingEconomicEventItem(
                ro = item,
                initialExpanded = index in selectedIndices,
                onExpandedChange = { show -> if (show) onItemClick(item.title, item.timestamp) },
                onSingClickOrder = { isChecked(item.title, item.timestamp) },
                onSingClickConfirm = { onTradeClick(item.defaultTradeSymbol, item.title, item.timestamp) },
            )
        }
    }
}

@Composable
private fun TitleContent(
    modifier: Modifier = Modifier,
    onSeeAllClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            PrexIcon(
                modifier = Modifier.size(20.dp),
                resId = com.fenrolix.android.prex.R.drawable.ic_event_calendar,
                tint = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            // weight(1f) lets the title fill the free width, which pushes "See all" to the end of
            // the row.
            PrexText(
                text = "Economic events",
                modifier = Modifier
                    .weight(1f)
                    .taid("economic_event_title"),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.titleStrongS,
            )
            // Only this text is clickable in the header, and its click reaches the caller's
            // onTitleClick.
            FDSText(
                text = "See all",
                modifier = Modifier
                    .taid("economic_event_see_all")
                    .singleClickable { onSeeAllClick() },
                style = PrexTheme.typeScale.monospaceUnderlineTextStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
        PrexText(
            text = "Schedule your trades before announcements.",
            modifier = Modifier.taid("economic_event_description"),
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}
