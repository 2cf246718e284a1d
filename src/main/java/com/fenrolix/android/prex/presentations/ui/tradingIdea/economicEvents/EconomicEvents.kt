/*
 * Maps an economic-events value object into a render object and draws it as a scrolling Compose
 * list. EconomicEventsVO.toRO converts each upcoming and past entry along with its list index, and
 * marks the result as loaded. EconomicEvents then shows a header and tab row. Below them it shows
 * the entries for the selected type, or an empty-state block when that list is empty. Tab clicks,
 * order checks and confirmations go out through callbacks, and the active tab is read only from
 * ro.currentType, so the caller must pass a new RO for a tab change to appear.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventType
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventsVO
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Each index is the entry's position within its own list, so upcoming and past entries both start
 * at 0. isLoaded is always true here, so a converted VO with both lists empty still reaches the
 * empty-state branch.
 */
fun EconomicEventsVO.toRO(): EconomicEventsRO = EconomicEventsRO(
  currentType = currentType,
  upcomingItems = upcomingItems.mapIndexed { idx, it -> it.toUpcomingRO(idx) },
  pastItems = pastItems.mapIndexed { idx, it -> it.toPastRO(idx) },
  isLoaded = true,
)

@Composable
fun EconomicEvents(
  modifier: Modifier = Modifier,
  ro: EconomicEventsRO,
  onChangeType: (EconomicEventType) -> Unit,
  onItemOrderClick: (title: String, timestamp: String) -> Boolean,
  onItemConfirmClick: (baseSymbol: String, title: String, timestamp: String) -> Unit,
) {
  LazyColumn(
    modifier = modifier
      .fillMaxSize(),
    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
  ) {
    // This item is emitted before the isLoaded check, so the title and tabs stay on screen even
    // when an RO has isLoaded false. showPlaceholder is fixed to false.
    item {
      TitleContent()
      EventTabRow(
        modifier = Modifier
          .padding(vertical = 16.dp),
        type = ro.currentType,
        showPlaceholder = false,
        onTabClick = { onChangeType(it) },
      )
    }

    // When isLoaded is false, nothing is added below the header: no rows and no empty-state block.
    if (ro.isLoaded) {
      when (ro.currentType) {
        EconomicEventType.Upcoming -> {
          if (ro.upcomingItems.isEmpty()) {
            item {
              EmptyUpcomingContent()
            }
          } else {
            // Only upcoming rows get callbacks. canOrder returns onItemOrderClick's Boolean for
            // this item's title and timestamp. onConfirm passes item.defaultTradeSymbol as
            // baseSymbol. No key is supplied, so rows are tracked by position in the list.
            items(
              items = ro.upcomingItems,
            ) { item ->
              EconomicEventItem(
                item,
                canOrder = { onItemOrderClick(item.title, item.timestamp) },
                onConfirm = {
                  onItemConfirmClick(item.defaultTradeSymbol, item.title, item.timestamp)
                },
              )
            }
          }
        }

        EconomicEventType.Past -> {
          if (ro.pastItems.isEmpty()) {
            item {
              EmptyPastContent()
            }
          } else {
            // Past rows pass no callbacks, so they use whatever defaults EconomicEventItem
            // declares.
            items(
              items = ro.pastItems,
            ) { item ->
              EconomicEventItem(item)
            }
          }

        }
      }
    }
  }
}

/**
 * Lays out the icon and the title 8dp apart, both tinted contentDefaultLevel4. The taid tag on the
 * title gives it a fixed identifier that other code can look it up by.
 */
@Composable
internal fun TitleHeader() {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    PrexIcon(
      modifier = Modifier.size(20.dp),
      resId = R.drawable.seed_lightning,
      tint = PrexTheme.fdsColor.contentDefaultLevel4,
    )
    PrexText(
      text = "Economic events",
      modifier = Modifier.taid("economic_event_title"),
      color = PrexTheme.fdsColor.contentDefaultLevel4,
      style = PrexTheme.typeScale.titleStrongS,
    )
  }
}

/**
 * Stacks TitleHeader above the description with a 4dp gap. It is private and is used only in the
 * first list item.
 */
@Composable
private fun TitleContent(
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    TitleHeader()
    PrexText(
      text = "Schedule your trades before announcements.",
      modifier = Modifier.taid("economic_event_description"),
      color = PrexTheme.fdsColor.contentDefaultLevel2,
      style = PrexTheme.typeScale.textRegularM,
    )
  }
}

/**
 * The heading is capped at two lines, which matches its single embedded line break. The body text
 * has no line cap, so it can wrap freely.
 */
@Composable
internal fun EmptyUpcomingContent(
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.padding(vertical = 24.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    PrexIcon(
      modifier = Modifier.size(24.dp),
      resId = R.drawable.seed_event_list,
      tint = PrexTheme.fdsColor.contentDefaultLevel4,
    )
    Spacer(Modifier.height(10.dp))
    PrexText(
      text = "No upcoming events.\nCheck back for updates.",
      color = PrexTheme.fdsColor.contentDefaultLevel4,
      textAlign = TextAlign.Center,
      maxLines = 2,
      style = PrexTheme.typeScale.titleStrongL,
    )
    Spacer(Modifier.height(4.dp))
    PrexText(
      text = "Plan your trades in advance for major events like rate decisions, jobs reports, and more.",
      color = PrexTheme.fdsColor.contentDefaultLevel2,
      textAlign = TextAlign.Center,
      maxLines = Int.MAX_VALUE,
      style = PrexTheme.typeScale.textRegularM,
    )
  }
}

/**
 * Uses the same icon, padding and spacing as EmptyUpcomingContent. The heading sets no maxLines,
 * so PrexText's own default applies.
 */
@Composable
internal fun EmptyPastContent(
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.padding(vertical = 24.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    PrexIcon(
      modifier = Modifier.size(24.dp),
      resId = R.drawable.seed_event_list,
      tint = PrexTheme.fdsColor.contentDefaultLevel4,
    )
    Spacer(Modifier.height(10.dp))
    PrexText(
      text = "No past events",
      color = PrexTheme.fdsColor.contentDefaultLevel4,
      textAlign = TextAlign.Center,
      style = PrexTheme.typeScale.titleStrongL,
    )
    Spacer(Modifier.height(4.dp))
    PrexText(
      text = "Refer to upcoming events to place scheduled orders.\nWe clean up our past events every week so you can focus on upcoming events.",
      color = PrexTheme.fdsColor.contentDefaultLevel2,
      textAlign = TextAlign.Center,
      maxLines = Int.MAX_VALUE,
      style = PrexTheme.typeScale.textRegularM,
    )
  }
}
