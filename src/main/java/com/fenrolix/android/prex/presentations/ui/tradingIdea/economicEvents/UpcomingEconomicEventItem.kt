/*
 * Converts an economic event entity into a display model and renders it as one collapsible list
 * row. `toRO` fills the model and `UpcomingEconomicEventItem` holds the row's expanded state. The
 * header row flips that state and turns a chevron to match it. When expanded, the row shows the
 * actual, forecast and previous values, the full description and an order button. The order button
 * opens a confirmation bottom sheet only if the caller's order callback returns true. Test ids for
 * every element are built from the row index, so one index must not be given to two rows.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventActualType
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyyHHmmssUTCxxx
import com.fenrolix.android.prex.presentations.ui.tradingIdea.Accessibility
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

/**
 * Maps the entity into the row model. The position is stored one higher than the given index, so
 * list index 0 becomes row index 1. A null `eventValues` becomes `EconomicEventValueItemRO.empty`
 * rather than null.
 */
fun EconomicEventItemVO.toRO(index: Int): UpcomingEconomicEventItemRO = UpcomingEconomicEventItemRO(
    index = index + 1,
    timestamp = this.timestamp,
    eventDateTime = this.dateTimeInstant.formatMMMdyyyyHHmmssUTCxxx(),
    title = this.title,
    description = this.content,
    eventValue = this.eventValues?.toRO() ?: EconomicEventValueItemRO.empty,
    defaultTradeSymbol = this.defaultTradeSymbol
)

/**
 * The caller can only push the row open through `initialExpanded`. It learns about later toggles
 * through `onExpandedChange`. `onSingClickOrder` decides whether the confirmation sheet opens, and
 * `onSingClickConfirm` is passed on to that sheet.
 */
@Composable
fun UpcomingEconomicEventItem(
    ro: UpcomingEconomicEventItemRO,
    initialExpanded: Boolean = false,
    onExpandedChange: (Boolean) -> Unit = {},
    onSingClickOrder: () -> Boolean = { true },
    onSingClickConfirm: () -> Unit = {}
) {
    // The expansion flag survives recreation through `rememberSaveable`. Because it is keyed on
    // `ro.stateValue`, a change of that value drops the flag back to collapsed.
    val isExpanded = rememberSaveable(ro.stateValue) { mutableStateOf(false) }
    // The target angle turns the chevron upside down while expanded. The animation moves toward it
    // over 300 ms, so a quick double tap reverses partway through.
    val rotation = if (isExpanded.value) 180f else 0f
    val iconDegree = animateFloatAsState(
        targetValue = rotation,
        animationSpec = tween(durationMillis = 300),
        label = "UpcomingEconomicEventItemIconDegree",
    )
    // Expand the item when it is requested to start expanded
    LaunchedEffect(initialExpanded) {
        // The effect only ever sets the flag to true. If `initialExpanded` later becomes false,
        // the effect reruns but leaves an open row open.
        if (initialExpanded) {
            isExpanded.value = true
        }
    }
    // The outer column stacks the header, the optional body and a divider with 16 dp gaps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .taid(id = Accessibility.economicEventListItem(ro.index)),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The header's minimum intrinsic height lets the accent bar inside stretch exactly to the
        // height of the text beside it.
        Title(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .singleClickable {
                    // The flag is flipped before the callback runs, so `onExpandedChange` gets the
                    // new state. For example, tapping a closed row reports true.
                    isExpanded.value = !isExpanded.value
                    onExpandedChange.invoke(isExpanded.value)
                },
            ro = ro,
            rotation = iconDegree.value,
            iconModifier = Modifier.taid(
                id = Accessibility.economicEventListItemButtonOpenClose(
                    isExpanded.value,
                    ro.index
                )
            )
        )
        // The body grows in vertically when opened. With `ExitTransition.None` it vanishes at once
        // on close, while the chevron still animates back.
        AnimatedVisibility(
            visible = isExpanded.value,
            enter = expandVertically(),
            exit = ExitTransition.None
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The values, description and order button appear together and keep this
                // top-to-bottom order inside the body.
                Values(ro)
                Description(ro)
                OrderButton(ro, onSingClickOrder = onSingClickOrder, onSingClickConfirm = onSingClickConfirm)
            }
        }
        // The divider is outside the animated body, so it shows in both states.
        PrexDivider(color = PrexTheme.fdsColor.bgDefaultLevel2)
    }
}

/**
 * The header is a row of accent bar, text column and chevron. `rotation` is the animated angle
 * supplied by the parent.
 */
@Composable
private fun Title(
    modifier: Modifier = Modifier,
    ro: UpcomingEconomicEventItemRO,
    rotation: Float,
    iconModifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This bar relies on the parent's intrinsic height. Without that, `fillMaxHeight` would
        // not be bounded by the text column.
        Box(
            Modifier
                .width(8.dp)
                .fillMaxHeight()
                .background(
                    color = PrexTheme.fdsColor.bgAccentPrimary,
                    shape = RoundedCornerShape(3.dp)
                )
        )
        // Weight 1 lets the text take all width left after the bar and the 20 dp icon.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            PrexText(
                text = ro.eventDateTime,
                style = PrexTheme.typeScale.textStrongS,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                modifier = Modifier.taid(
                    id = Accessibility.economicEventListItemStartTime(ro.index)
                )
            )
            // Titles longer than two lines are cut with an ellipsis. The full text is not shown
            // anywhere in the row.
            PrexText(
                text = ro.title,
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.taid(
                    id = Accessibility.economicEventListItemTitle(ro.index)
                )
            )
        }
        // The modifier passed in carries the open/close test id, and size and rotation are added
        // to it here.
        PrexIcon(
            resId = com.fenrolix.android.prex.R.drawable.ic_system_chevron_down_large,
            modifier = iconModifier
                .size(20.dp)
                .rotate(rotation)
        )
    }
}

@Composable
internal fun Values(ro: UpcomingEconomicEventItemRO) {
    // The whole values row is skipped when `visibleEventValue` is false. No placeholder takes its
    // space.
    if (ro.visibleEventValue) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp, horizontal = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Only the actual value is coloured by its type. An empty string is shown as "-" while
            // the colour is still chosen from the empty original.
            ValueItem(
                index = ro.index,
                label = "Actual",
                value = ro.eventValue.actual.ifEmpty { "-" },
                color = textColor(type = ro.eventValue.actualType,value = ro.eventValue.actual)
            )
            ValueItem(
                index = ro.index,
                label = "Forecast",
                value = ro.eventValue.forecast.ifEmpty { "-" },
                color = textColor(ro.eventValue.forecast)
            )
            ValueItem(
                index = ro.index,
                label = "Previous",
                value = ro.eventValue.previous.ifEmpty { "-" },
                color = textColor(ro.eventValue.previous)
            )
        }
    }
}

/**
 * An empty value wins over any type, so an empty `Positive` value still gets
 * `contentDefaultLevel1`. Non-empty values are coloured by neutral, negative or positive, and any
 * other type falls to the default branch.
 */
@Composable
private fun textColor(type: EconomicEventActualType, value: String) = when {
    value.isEmpty() -> PrexTheme.fdsColor.contentDefaultLevel1
    type == EconomicEventActualType.Neutral -> PrexTheme.fdsColor.contentDefaultLevel4
    type == EconomicEventActualType.Negative -> PrexTheme.fdsColor.contentAccentSell
    type == EconomicEventActualType.Positive -> PrexTheme.fdsColor.contentAccentBuy
    else -> PrexTheme.fdsColor.contentDefaultLevel1
}

/**
 * For forecast and previous, only emptiness matters. The colour depends on that and not on the
 * value's sign or size.
 */
@Composable
private fun textColor(value: String) = when {
    value.isEmpty() -> PrexTheme.fdsColor.contentDefaultLevel1
    else -> PrexTheme.fdsColor.contentDefaultLevel4
}

/**
 * The label is both the visible caption and part of the two test ids. Renaming a label therefore
 * changes those ids.
 */
@Composable
private fun ValueItem(
    index: Int,
    label: String,
    value: String,
    color: Color = PrexTheme.fdsColor.contentDefaultLevel4
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrexText(
            text = label,
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            modifier = Modifier.taid(id = Accessibility.economicEventListItemRate(index, label))
        )
        PrexText(
            text = value,
            style = PrexTheme.typeScale.textStrongM,
            color = color,
            modifier = Modifier.taid(id = Accessibility.economicEventListItemRatePercentage(index, label))
        )
    }
}

/**
 * Setting `maxLines` to `Int.MAX_VALUE` lets the description wrap without ever being cut off,
 * unlike the two-line title.
 */
@Composable
internal fun Description(ro: UpcomingEconomicEventItemRO) {
    PrexText(
        text = ro.description,
        style = PrexTheme.typeScale.textRegularM,
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        maxLines = Int.MAX_VALUE,
        modifier = Modifier.taid(id = Accessibility.economicEventListItemDetail(ro.index))
    )
}

@Composable
internal fun OrderButton(ro: UpcomingEconomicEventItemRO, onSingClickOrder: () -> Boolean, onSingClickConfirm: () -> Unit) {
    // The sheet controller is read from the composition, so this button needs a
    // `LocalSheetController` provider above it.
    val controller = LocalSheetController.current
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .taid(id = Accessibility.economicEventListItemButtonOrder(ro.index)),
        onClick = singleClickable {
            // The order callback runs first and acts as a gate. If it returns false, nothing opens
            // and the confirm callback is not reached.
            if (onSingClickOrder.invoke()) {
                // The sheet gets the formatted event time and the caller's confirm callback.
                // Confirming in it is the only way `onSingClickConfirm` is invoked.
                controller.openSheet(sheet = CommonBottomSheet) {
                    EconomicEventConfirmSheet(
                        eventDateTime = ro.eventDateTime,
                        onSingleConfirm = onSingClickConfirm
                    )

                }
            }
        },
        hierarchy = ButtonHierarchy.Secondary,
        colorSet = DefaultButtonColorSet.Neutral,
        state = ButtonState.Enabled,
        size = ButtonSize.Large(hasIcon = false)
    ) { Text("Order") }
}

/**
 * The preview shows the sample model with every callback left at its default. In that state the
 * row starts collapsed and the order button always opens the sheet.
 */
@Composable
fun UpcomingEconomicEventItem_Preview() {
    // No expansion flag is passed, so the preview starts closed until the header is tapped.
    UpcomingEconomicEventItem(ro = UpcomingEconomicEventItemRO.preview)
}
