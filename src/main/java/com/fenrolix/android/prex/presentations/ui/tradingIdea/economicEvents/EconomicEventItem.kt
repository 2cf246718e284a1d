/*
 * Turns economic-event value objects into render objects and draws them as Compose cards, either
 * as a list row or as a pager page. A value object passes through toRO, which makes the index
 * 1-based, formats the event instant, and falls back to the empty value item when the event has no
 * values. EconomicEventItem and its pager variant then build the card from that render object:
 * title, optional values row, description and order button. The order button reads the sheet
 * controller from localSheetController, and the preview supplies one through
 * CompositionLocalProvider before composing an item.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventActualType
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventValuesVO
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyyHHmmssUTCxxx
import com.fenrolix.android.prex.presentations.ui.tradingIdea.Accessibility
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.localSheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

/**
 * Upcoming events are marked with isPast = false, so boxColor draws their label bar in the accent
 * color.
 */
internal fun EconomicEventItemVO.toUpcomingRO(index: Int): EconomicEventItemRO {
    return toRO(index = index, isPast = false)
}

internal fun EconomicEventItemVO.toPastRO(index: Int): EconomicEventItemRO {
    return toRO(index = index, isPast = true)
}

/**
 * The index is shifted to 1-based here, so list position 0 becomes index 1. Every accessibility id
 * inside the item is keyed on this shifted value. When eventValues is null, the shared empty value
 * item from the companion is used in its place.
 */
fun EconomicEventItemVO.toRO(index: Int, isPast: Boolean): EconomicEventItemRO {
    return EconomicEventItemRO(
        timestamp = timestamp,
        index = index + 1,
        eventDateTime = dateTimeInstant.formatMMMdyyyyHHmmssUTCxxx(),
        title = title,
        description = content,
        isPast = isPast,
        eventValue = eventValues?.toRO() ?: EconomicEventValueItemRO.Companion.empty,
        defaultTradeSymbol = defaultTradeSymbol,
    )
}

/**
 * A present values object is always marked visible. Its actual type is kept so textColor can color
 * the actual figure.
 */
fun EconomicEventValuesVO.toRO(): EconomicEventValueItemRO {
    return EconomicEventValueItemRO(
        visible = true,
        actual = actual,
        forecast = forecast,
        previous = previous,
        actualType = actualType,
    )
}

/**
 * List-row variant: a full-width card with 24dp vertical padding, children spaced 16dp apart, and
 * a divider closing each row. Unlike the pager variant, it includes the Values row.
 */
@Composable
fun EconomicEventItem(
    ro: EconomicEventItemRO,
    canOrder: () -> Boolean = { true },
    onConfirm: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)
            .taid(Accessibility.economicEventListItem(index = ro.index)),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        Title(ro = ro)

        Values(ro = ro)

        Description(ro = ro)

        // The new lambdas forward to canOrder and onConfirm. Because of this, canOrder is asked
        // again on each click rather than evaluated once during composition.
        OrderButton(ro = ro, canOrder = { canOrder() }, onSingConfirm = { onConfirm() })

        PrexDivider(color = PrexTheme.fdsColor.borderDefaultLevel1)
    }
}

/**
 * Pager-page variant: it takes its size from the caller's modifier and adds TitleHeader at the
 * top. It has no Values row and no divider, and spaces its children with explicit 16dp spacers.
 */
@Composable
fun EconomicEventItemInForHorizontalPager(
    modifier: Modifier = Modifier,
    ro: EconomicEventItemRO,
    canOrder: () -> Boolean = { true },
    onConfirm: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .taid(Accessibility.economicEventListItem(index = ro.index)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        TitleHeader()
        Spacer(modifier = Modifier.height(16.dp))

        Title(ro = ro)
        Spacer(modifier = Modifier.height(16.dp))

        // The 50dp minimum keeps the space below a short or empty description from collapsing.
        Description(modifier = Modifier.heightIn(min = 50.dp), ro = ro)

        Spacer(modifier = Modifier.height(16.dp))

        // The weighted spacer takes the height left over in the Column, which pushes the order
        // button to the bottom of the page.
        Spacer(modifier = Modifier.weight(1f))

        OrderButton(ro = ro, canOrder = { canOrder() }, onSingConfirm = { onConfirm() })
    }
}

@Composable
private fun Title(
    ro: EconomicEventItemRO,
) {
    // IntrinsicSize.Min limits the row to its content's height, so the label bar's fillMaxHeight
    // matches the height of the date and title column.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .width(8.dp)
                .taid(Accessibility.economicEventLabel(!ro.isPast))
                .fillMaxHeight()
                .background(color = boxColor(ro.isPast), shape = RoundedCornerShape(3.dp))
        )

        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = ro.eventDateTime,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongS,
                modifier = Modifier.taid(Accessibility.economicEventListItemStartTime(index = ro.index)),
            )

            // Long titles are cut at two lines and end with an ellipsis.
            PrexText(
                text = ro.title,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.titleStrongXS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.taid(Accessibility.economicEventListItemTitle(index = ro.index)),
            )
        }
    }
}

@Composable
private fun boxColor(isPast: Boolean): Color {
    // Past events get the muted level-3 background, and upcoming events get the primary accent.
    return if (isPast) PrexTheme.fdsColor.bgDefaultLevel3
    else PrexTheme.fdsColor.bgAccentPrimary
}

@Composable
private fun Values(
    ro: EconomicEventItemRO,
) {
    // When visibleEventValue is false, the whole values row is left out, along with its padding.
    if (ro.visibleEventValue) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            ValueItem(
                index = ro.index, label = "Actual",
                value = ro.eventValue.actual.ifEmpty { "-" },
                color = textColor(ro.eventValue.actualType, ro.eventValue.actual)
            )

            ValueItem(
                index = ro.index, label = "Forecast",
                value = ro.eventValue.forecast.ifEmpty { "-" },
                color = textColor(ro.eventValue.forecast),
            )

            ValueItem(
                index = ro.index, label = "Previous",
                value = ro.eventValue.previous.ifEmpty { "-" },
                color = textColor(ro.eventValue.previous),
            )
        }
    }
}

/**
 * An empty value is checked first, so an empty actual with a Positive type still comes out as
 * level 1. Otherwise, Negative maps to the sell accent and Positive to the buy accent. Neutral and
 * any other type use the default level-4 content color.
 */
@Composable
private fun textColor(type: EconomicEventActualType, value: String): Color {
    return when {
        value.isEmpty() -> PrexTheme.fdsColor.contentDefaultLevel1
        type == EconomicEventActualType.Neutral -> PrexTheme.fdsColor.contentDefaultLevel4
        type == EconomicEventActualType.Negative -> PrexTheme.fdsColor.contentAccentSell
        type == EconomicEventActualType.Positive -> PrexTheme.fdsColor.contentAccentBuy
        else -> PrexTheme.fdsColor.contentDefaultLevel4
    }
}

/**
 * Forecast and previous values are never colored by direction. Only emptiness changes their color.
 */
@Composable
private fun textColor(value: String): Color {
    return if (value.isEmpty()) PrexTheme.fdsColor.contentDefaultLevel1
    else PrexTheme.fdsColor.contentDefaultLevel4
}

/**
 * The label also serves as the rate key in both accessibility ids. Renaming "Actual", "Forecast"
 * or "Previous" therefore changes the ids as well as the text shown.
 */
@Composable
private fun ValueItem(
    index: Int,
    label: String,
    value: String,
    color: Color = PrexTheme.fdsColor.contentDefaultLevel4,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        PrexText(
            text = label,
            modifier = Modifier.taid(Accessibility.economicEventListItemRate(index = index, rate = label)),
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.textRegularS,
        )

        PrexText(
            text = value,
            modifier = Modifier.taid(Accessibility.economicEventListItemRatePercentage(index = index, rate = label)),
            color = color,
            style = PrexTheme.typeScale.textStrongM,
        )
    }
}

@Composable
private fun Description(
    modifier: Modifier = Modifier,
    ro: EconomicEventItemRO,
) {
    // Int.MAX_VALUE lifts the line limit, so the full description is shown. The caller's modifier,
    // such as the pager's minimum height, is applied before the accessibility tag.
    PrexText(
        text = ro.description, maxLines = Int.MAX_VALUE,
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        style = PrexTheme.typeScale.textRegularM,
        modifier = modifier.taid(Accessibility.economicEventListItemDetail(index = ro.index))
    )
}

@Composable
private fun OrderButton(
    ro: EconomicEventItemRO,
    canOrder: () -> Boolean,
    onSingConfirm: () -> Unit,
) {
    // The composition local is read on every composition, even when the button is hidden.
    val sheetController = localSheetController.current
    if (ro.visibleOrderButton) {
        // The button is always drawn as Enabled. Ordering is gated only inside the click handler
        // through canOrder, so a refused click gives no visual change.
        Button(
            modifier = Modifier.fillMaxWidth().taid(Accessibility.economicEventListItemButtonOrder(index = ro.index)),
            onClick = singleClickable {
                // The confirm sheet only opens when ordering is currently allowed
                if (canOrder()) sheetController.openSheet(sheet = CommonBottomSheet) {
                    // The sheet is given the event's formatted time and a lambda that calls the
                    // caller's confirm callback.
                    EconomicEventConfirmSheet(eventDateTime = ro.eventDateTime, onSingleConfirm = { onSingConfirm() })
                }
            },
            hierarchy = ButtonHierarchy.Secondary,
            colorSet = DefaultButtonColorSet.Neutral,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(hasIcon = false),
        ) {
            PrexText(
                text = "Order",
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
    }
}

@Composable
@Preview
fun EconomicEventItem_Preview() {
    // The bottom-sheet state and the controller remembered against it are set up before the theme,
    // so the provider below can hand the controller to OrderButton.
    val state = rememberBottomSheetState()
    val sheetController = remember(state) { SheetController(state) }
    PrexTheme {
        CompositionLocalProvider(localSheetController provides sheetController) {
            // The preview passes index 0 directly, skipping toRO's shift. It uses a past event
            // with the empty value item.
            EconomicEventItem(
                ro = EconomicEventItemRO(
                    timestamp = "",
                    index = 0,
                    eventDateTime = "Aug, 21, 2025 02:04:02",
                    title = "10-Year Note Auction",
                    description = "This is the event description",
                    isPast = true,
                    eventValue = EconomicEventValueItemRO.Companion.empty,
                    defaultTradeSymbol = "",
                )
            )
        }
    }
}
