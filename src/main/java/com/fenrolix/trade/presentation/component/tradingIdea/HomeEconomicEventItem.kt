/*
 * Turns economic-event value objects into render objects and draws one event entry in Compose: a
 * title block with an accent bar, date and title, an optional row of actual, forecast and previous
 * values, the description, an order button and a divider. Data goes from EconomicEventItemVO
 * through toRO into HomeEconomicEventItemRO, and every private composable reads only that object.
 * The order button takes its sheet controller from LocalSheetController, which the preview
 * supplies through CompositionLocalProvider. Clicking it opens a confirm sheet only when
 * visibleConfirmBottomSheet returns true, and the order callback is handed to that sheet instead
 * of being called directly.
 */
package com.fenrolix.trade.presentation.component.tradingIdea

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventActualType
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventValuesVO
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyyHHmmssUTCxxx
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

/**
 * The caller supplies index. The date is formatted here once, so the composables only show a ready
 * string. A null eventValues falls back to HomeEconomicEventValueItemRO.empty instead of null, so
 * later code can read eventValue without null checks. visible is always set to true.
 */
fun EconomicEventItemVO.toRO(index: Int): HomeEconomicEventItemRO {
    return HomeEconomicEventItemRO(
        index = index,
        timestamp = timestamp,
        eventDateTime = dateTimeInstant.formatMMMdyyyyHHmmssUTCxxx(),
        title = title,
        description = content,
        eventValue = eventValues?.toRO() ?: HomeEconomicEventValueItemRO.empty,
        defaultTradeSymbol = defaultTradeSymbol,
        visible = true,
    )
}

/**
 * Copies actual, actualType, forecast and previous unchanged and always marks the values as
 * visible. Empty strings pass through as they are, and the UI later shows them as "-".
 */
fun EconomicEventValuesVO.toRO(): HomeEconomicEventValueItemRO {
    return HomeEconomicEventValueItemRO(
        visible = true,
        actual = actual,
        actualType = actualType,
        forecast = forecast,
        previous = previous,
    )
}

/**
 * By default the confirm sheet is allowed and the order callback does nothing. The children are
 * laid out top to bottom with 16dp gaps, in the fixed order title, values, description, button,
 * divider.
 */
@Composable
fun HomeEconomicEventItem(
    ro: HomeEconomicEventItemRO,
    visibleConfirmBottomSheet: () -> Boolean = { true },
    onClickOrder: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Title(ro)

        Values(ro)

        Description(ro)

        // The two lambdas only forward to the parameters, so the current callbacks run when the
        // click happens.
        OrderButton(ro, { visibleConfirmBottomSheet() }, { onClickOrder() })

        PrexDivider(
            color = PrexTheme.fdsColor.borderDefaultLevel1,
        )
    }
}

@Composable
private fun Title(
    ro: HomeEconomicEventItemRO,
) {
    // height(IntrinsicSize.Min) sizes the row to its tallest child, the text column, so the bar's
    // fillMaxHeight matches the text height instead of taking the full height bound of the parent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // spread vertically
        Box(
            modifier = Modifier
                .width(8.dp)
                .fillMaxHeight()
                .background(PrexTheme.fdsColor.bgAccentPrimary, RoundedCornerShape(3.dp))
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            PrexText(
                text = ro.eventDateTime,
                modifier = Modifier.taid("market_economic_event_list_item_start_time"),
                style = PrexTheme.typeScale.textStrongS,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )

            // A long title is cut to two lines and ends with an ellipsis.
            PrexText(
                text = ro.title,
                modifier = Modifier.taid("market_economic_event_list_item_title"),
                style = PrexTheme.typeScale.titleStrongXS,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}


@Composable
private fun Values(
    ro: HomeEconomicEventItemRO,
) {
    // The whole row is skipped when visibleEventValue is false. Otherwise each empty value is
    // shown as "-".
    if (ro.visibleEventValue) Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp, horizontal = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        ValueItem(
            "Actual",
            actual = ro.eventValue.actual.ifEmpty { "-" },
            color = ro.eventValue.actualType.textColor(ro.eventValue.actual)
        )

        ValueItem(
            "Forecast",
            ro.eventValue.forecast.ifEmpty { "-" },
            color = ro.eventValue.forecast.textColor()
        )

        ValueItem(
            "Previous",
            ro.eventValue.previous.ifEmpty { "-" }, color = ro.eventValue.previous.textColor()
        )
    }
}

/**
 * The empty check comes first, so it wins over the type. For example, Positive with "" gives
 * contentDefaultLevel1, while Positive with "2.1%" gives contentAccentBuy and Negative with "2.1%"
 * gives contentAccentSell. Neutral and any other type fall back to level 4.
 */
@Composable
private fun EconomicEventActualType.textColor(
    actual: String,
) = when {
    actual.isEmpty() -> PrexTheme.fdsColor.contentDefaultLevel1
    this == EconomicEventActualType.Neutral -> PrexTheme.fdsColor.contentDefaultLevel4
    this == EconomicEventActualType.Negative -> PrexTheme.fdsColor.contentAccentSell
    this == EconomicEventActualType.Positive -> PrexTheme.fdsColor.contentAccentBuy
    else -> PrexTheme.fdsColor.contentDefaultLevel4
}

@Composable
private fun String.textColor() = when {
    isEmpty() -> PrexTheme.fdsColor.contentDefaultLevel1
    else -> PrexTheme.fdsColor.contentDefaultLevel4
}

@Composable
private fun ValueItem(
    title: String,
    actual: String,
    color: Color = PrexTheme.fdsColor.contentDefaultLevel4,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is both the visible label and the key passed to the Accessibility taid
        // builders. Changing the text "Actual", "Forecast" or "Previous" therefore also changes
        // the tags of both texts.
        PrexText(
            text = title,
            modifier = Modifier.taid(Accessibility.marketEconomicEventListItemRate(title)),
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel1
        )
        PrexText(
            text = actual,
            modifier = Modifier.taid(Accessibility.marketEconomicEventListItemRatePercentage(title)),
            style = PrexTheme.typeScale.textStrongM,
            color = color,
        )
    }
}

@Composable
private fun Description(
    ro: HomeEconomicEventItemRO,
) {
    // maxLines is Int.MAX_VALUE, so the description wraps to full length with no cut-off.
    PrexText(
        text = ro.description,
        modifier = Modifier.taid("market_market_news_description"),
        style = PrexTheme.typeScale.textRegularM,
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        maxLines = Int.MAX_VALUE
    )
}

@Composable
private fun OrderButton(
    ro: HomeEconomicEventItemRO,
    visibleConfirmBottomSheet: () -> Boolean,
    onSingConfirm: () -> Unit,
) {
    // The controller is read during composition and captured by the click lambda, so the sheet
    // opens on the controller provided at this point.
    val controller = LocalSheetController.current
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .taid("market_schedule_order"),
        onClick = singleClickable {
            // When visibleConfirmBottomSheet returns false the click does nothing at all. The
            // sheet shows the formatted event time, and onSingConfirm runs only from the sheet's
            // onSingleConfirm.
            if (visibleConfirmBottomSheet()) controller.openSheet(CommonBottomSheet) {
                EconomicEventConfirmSheet(
                    eventDateTime = ro.eventDateTime,
                    onSingleConfirm = { onSingConfirm() }
                )
            }
        },
        hierarchy = ButtonHierarchy.Secondary,
        colorSet = DefaultButtonColorSet.Neutral,
        state = ButtonState.Enabled,
        size = ButtonSize.Large(false),
    ) {
        PrexText(
            text = stringResource(R.string.Trade_r250401_Order),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongS,
        )
    }
}

@Composable
@Preview
fun HomeEconomicEventItem_Preview() {
    // The preview builds its own sheet state and controller so that LocalSheetController has a
    // value to provide.
    val sheetState = rememberBottomSheetState()
    // remember is keyed on sheetState, so the same controller is kept across recompositions for as
    // long as the state is unchanged.
    val sheetController = remember(sheetState) {
        SheetController(sheetState)
    }
    PrexTheme {
        // The provider body is empty, so the preview draws no event item.
        CompositionLocalProvider(LocalSheetController provides sheetController) {
        }
    }
}
