/*
 * Builds the custom-quantity partial-close screen for a position, rendering state from
 * `PositionPartialCloseViewModel` and sending user input back through its user-action object.
 * `PartialClosePage` collects `positionPartialCloseRO` with lifecycle awareness and passes that
 * snapshot down, so every child composable draws from the view model's current state. Edits, focus
 * changes, percent choices and the confirm tap go up only through
 * `PositionPartialCloseUserAction`, and the updated RO flows back down. The bottom area shows
 * either a wheel picker or a row of percent buttons, chosen by `ro.showPickerUI`. The "Close now"
 * button is enabled only when the RO reports no error and the local picker-settle flag is set.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.fenrolix.core.presentation.R.string as CoreLocalizable
import com.fenrolix.android.prex.presentations.ui.close.CloseAID
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.PrexWheelPicker
import com.fenrolix.core.component.PrexWheelPickerState
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.rememberPrexWheelPickerState
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import kotlinx.coroutines.delay

// 10% ~ 100% (10% 단위)

private val PercentPickerList = listOf(10, 20, 30, 40, 50, 60, 70, 80, 90, 100)
// 20, 50, 80, 100% 버튼

private val PercentButtonList = listOf(20f, 50f, 80f, 100f)

@Composable
fun PartialClosePage(
    viewModel: PositionPartialCloseViewModel,
) {
    // The system back press calls `navigateUp` on the view model, the same path as the close icon
    // in the app bar.
    BackHandler { viewModel.navigateUp() }

    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            PrexAppBar(
                modifier = Modifier.padding(horizontal = 16.dp),
                navigation = PrexAppBarNavigation.empty,
                actions = { _ ->
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier.clickable { viewModel.navigateUp() },
                    )
                },
            )
        },
    ) { padding ->
        val ro = viewModel.positionPartialCloseRO.collectAsStateWithLifecycle().value
        // `imePadding` lifts the whole column above the soft keyboard, so the quantity field and
        // the Close button stay visible while typing.
        val columnModifier = Modifier
            .imePadding()
            .padding(horizontal = 16.dp)
        // The RO is read once per recomposition of the scaffold content, and the same snapshot is
        // passed with the action handler. A new emission from the flow therefore redraws the whole
        // content tree.
        PartialClosePageContent(ro = ro, action = viewModel.positionPartialCloseUserAction, modifier = columnModifier)
    }
}

@Composable
private fun PartialClosePageContent(
    ro: PositionPartialCloseRO,
    action: PositionPartialCloseUserAction,
    modifier: Modifier = Modifier,
) {
    // The flag is remembered here, outside the picker `Box`, so it is shared by both percent-input
    // modes. It starts false, which keeps the Close button disabled on first display until the
    // effect below has waited out its delay.
    var enableCloseNow by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // `weight(1f)` gives this scrollable column all the height left after the percent area and
        // the button, which keeps those pinned at the bottom while long content scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            PrexText(
                text = stringResource(id = CoreLocalizable.Position_close_r250401_Close_custom_quantity),
                modifier = Modifier.taid("close_custom_quantity_title"),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.titleStrongS
            )
            // Padding on an empty `Spacer` is added on both sides, so this spacer takes 40dp of
            // vertical space, not 20dp.
            Spacer(modifier = Modifier.padding(20.dp))

            PartialCloseSymbolHeader(
                icon = ro.icon,
                displayShortName = ro.displayShortName,
                currentPriceText = ro.currentPriceText,
                side = ro.positionDisplaySide,
                leverageText = ro.leverageText,
            )

            // As above, 12dp of padding on each side gives a 24dp gap.
            Spacer(modifier = Modifier.padding(12.dp))

            // The field shows `ro.closeAmountInput`, and each keystroke goes only to the action.
            // The text on screen changes only when the view model publishes a new
            // `closeAmountInput`.
            PartialCloseAmountInput(
                value = ro.closeAmountInput,
                qtyPrecision = ro.qtyPrecision,
                onValueChange = { action.onInputCloseAmountChanged(it) },
                onFocusChanged = { action.onInputAmountFocusChanged(it) },
                errorMsg = ro.errorMsg,
                modifier = Modifier
                    .fillMaxWidth()
                    .taid("close_custom_quantity_text_field"),
            )

            Spacer(modifier = Modifier.height(12.dp))

            PartialClosePreviewBox(
                estimatedPnL = ro.estimatedPnLNumberText,
                status = ro.pnlStatus,
                entryPrice = ro.entryPriceText,
                fundsInvested = ro.investedFundsText,
                newLiqPrice = ro.newLiqPriceText,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        Box(modifier = Modifier.wrapContentHeight(), contentAlignment = Alignment.TopStart) {
            // This is seeded once from the RO string, and `remember` has no key, so later RO
            // changes do not reseed it. Only the `onSelected` handlers below update it. For
            // example, "50" gives 50, while "50.5" or an empty string fails `toIntOrNull` and
            // gives 0.
            var selectedPercent: Int by remember { mutableIntStateOf(ro.selectedPercent.toIntOrNull() ?: 0) }
            // Unlike `selectedPercent`, this value is keyed on `ro.selectedPercent`, so it tracks
            // the view model. For example, "80" becomes 80f and matches the 80f button. A value
            // that cannot be parsed becomes 0f, which matches no entry in `PercentButtonList`.
            val selectedFloatPercent = remember(ro.selectedPercent) { ro.selectedPercent.toFloatOrNull() ?: 0f }
            val pickerState = rememberPrexWheelPickerState(
                item = selectedPercent,
                list = PercentPickerList,
            )

            // Reading the scroll flag into a local and using it as the effect key restarts the
            // effect each time scrolling starts or stops.
            val scrollInProgress = pickerState.isScrollInProgress

            // Close button stays disabled while the picker scrolls and for a short moment after it stops
            LaunchedEffect(scrollInProgress) {
                // When a new scroll starts, the key change cancels the previous effect, including
                // a `delay` still pending. An enable from the last stop therefore cannot land in
                // the middle of a new scroll.
                if (pickerState.isScrollInProgress) {
                    enableCloseNow = false
                } else {
                    delay(300)
                    enableCloseNow = true
                }
            }

            // `showPickerUI` from the RO chooses between the wheel picker and the fixed percent
            // buttons. Both branches report the chosen percent through
            // `onSelectedClosePercentPicker`.
            if (ro.showPickerUI) {
                PartialClosePercentPicker(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .taid(CloseAID.closeCustomQuantityPercent(selectedPercent)),
                    state = pickerState,
                    onSelected = { percent ->
                        if (percent != selectedPercent) {
                            // The local value is updated before the action is called, and the `!=`
                            // guard above keeps repeated reports of the same item from reaching
                            // the view model twice. The test tag also reads `selectedPercent`, so
                            // it follows the new value.
                            selectedPercent = percent
                            action.onSelectedClosePercentPicker(percent)
                        }
                    }
                )
            } else {
                // The button row highlights from `selectedFloatPercent`, which comes from the RO.
                // A tapped button is highlighted only after the view model publishes the new
                // `selectedPercent`. The handler also copies the choice into the local
                // `selectedPercent` (for example, 80f becomes 80), keeping it in step with the
                // picker path.
                PartialClosePercentSelector(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                    percent = selectedFloatPercent,
                    onSelected = {
                        selectedPercent = it.toInt()
                        action.onSelectedClosePercentPicker(it.toInt())
                    },
                )
            }
        }

        // The button needs both conditions: the RO reports no error (`hasErrorMsg`), and the
        // picker-settle flag from the effect above is true.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .taid("tab_close_now"),
            enabled = !ro.hasErrorMsg && enableCloseNow,
            onClick = singleClickable { action.onClickCloseConfirm() },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.primaryBlue,
                disabledBackgroundColor = PrexTheme.color.neutral4,
                disabledContentColor = PrexTheme.color.neutral3,
            ),
            content = { Text(text = "Close now") },
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Draws the symbol row: icon, short name and current price on the left, then the side badge and
 * leverage badge pushed to the right.
 */
@Composable
private fun PartialCloseSymbolHeader(
    icon: String,
    displayShortName: String,
    currentPriceText: String,
    side: PositionDisplaySide,
    leverageText: String,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SymbolImage(
            modifier = Modifier
                .size(32.dp)
                .taid(CloseAID.closeCustomQuantityImage(displayShortName)),
            model = icon,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = displayShortName,
                modifier = Modifier.taid(CloseAID.closeCustomQuantityTicker(displayShortName)),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textStrongL,
            )
            PrexText(
                text = currentPriceText,
                modifier = Modifier.taid("close_custom_quantity_est_price_value"),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
        // The weighted spacer takes all free width, so the badges sit against the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        // The side badge is drawn only when `side.icon()` returns a resource. Its text is the enum
        // constant's `name`, and the icon is drawn after the badge's own content, with the same
        // color as the text and border.
        side.icon()?.let { icon ->
            PrexTextBadge(
                modifier = Modifier
                    .taid(CloseAID.markPositionType(side))
                    .wrapContentWidth(),
                text = side.name,
                textStyle = PrexTheme.typeScale.textXXS,
                textColor = side.color(),
                border = BorderStroke(width = 1.dp, color = side.color()),
            ) { content ->
                content()
                PrexIcon(
                    modifier = Modifier.size(7.dp, 4.38f.dp),
                    resId = icon,
                    tint = side.color(),
                )
            }
        }

        // This 4dp gap is always drawn, even when the side badge or the leverage badge is absent.
        Spacer(modifier = Modifier.width(4.dp))

        // An empty leverage string hides the leverage badge entirely rather than drawing an empty
        // outline.
        if (leverageText.isNotEmpty()) {
            PrexTextBadge(
                modifier = Modifier
                    .wrapContentWidth()
                    .taid("close_custom_quantity_leverage_value"),
                text = leverageText,
                textStyle = PrexTheme.typeScale.textXXS,
                border = BorderStroke(width = 1.dp, color = PrexTheme.color.neutral3),
            )
        }
    }
}

/**
 * Quantity field whose text is driven by `value`. Edits are forwarded through `onValueChange` and
 * are not stored locally, and focus changes are reported up.
 */
@Composable
private fun PartialCloseAmountInput(
    value: String,
    qtyPrecision: Int,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    errorMsg: String?,
    modifier: Modifier = Modifier,
) {
    // Keyed on `value`, the local state is recreated whenever the RO's input string changes.
    // Nothing else writes it, so it always mirrors the last value from the view model.
    var state by remember(value) { mutableStateOf(value) }
    val focusManager = LocalFocusManager.current
    // This is the keyboard inset in pixels, and it is 0 while the keyboard is hidden. Reading it
    // here recomposes this function as the keyboard opens or closes.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)

    // Drop focus once the keyboard has been closed
    LaunchedEffect(imeBottom) {
        // This also runs on first composition with the keyboard hidden. Clearing focus fires the
        // field's `onFocusChanged` with false, which reaches `onInputAmountFocusChanged`.
        if (imeBottom <= 0) focusManager.clearFocus()
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
        PrexText(
            text = stringResource(id = CoreLocalizable.Position_close_r250401_Close_quantity),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral1,
        )

        // `qtyPrecision` from the RO is passed as `maxFractionPart`, so the allowed decimal places
        // follow the position's own quantity precision.
        PrexDecimalTextField(
            modifier = Modifier
                .onFocusChanged { onFocusChanged(it.isFocused) }
                .taid("close_custom_quantity_close_quantity_value"),
            value = state,
            onValueChange = { onValueChange(it) },
            maxFractionPart = qtyPrecision,
        )

        // The message shows only when `errorMsg` is non-null. The Close button's enabled state
        // reads the separate `hasErrorMsg` flag, not this string.
        if (errorMsg != null) {
            PrexText(
                text = errorMsg,
                color = PrexTheme.color.productSellRed,
                style = PrexTheme.typeScale.textRegularM,
                maxLines = Int.MAX_VALUE,
                modifier = Modifier.taid("close_custom_quantity_text_field_below_message"),
            )
        }
    }
}

/**
 * Summary card with four label/value rows: estimated PnL colored by `PnlStatus`, entry price and
 * funds invested with a grey " USDT" suffix, and the new liquidation price in yellow. All values
 * arrive as preformatted strings.
 */
@Composable
private fun PartialClosePreviewBox(
    estimatedPnL: String,
    status: PnlStatus,
    entryPrice: String,
    fundsInvested: String,
    newLiqPrice: String,
    modifier: Modifier = Modifier,
) {
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.color.neutral5,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(12.dp),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each label has a single space appended, so label and value render as one line
                // without extra layout spacing.
                PrexText(
                    text = stringResource(id = CoreLocalizable.Position_r250401_Estimated_pnl_colon) + " ",
                    modifier = Modifier.padding(top = 1.dp),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM
                )
                // Only this value changes color, through `status.color()`. The other values use
                // fixed theme colors.
                PrexText(
                    text = estimatedPnL,
                    modifier = Modifier.taid("close_custom_quantity_value_no1"),
                    color = status.color(),
                    style = PrexTheme.typeScale.textRegularM
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = stringResource(id = CoreLocalizable.Position_r250401_Entry_price_colon) + " ",
                    modifier = Modifier.padding(top = 1.dp),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM
                )

                PrexText(
                    text = entryPrice,
                    modifier = Modifier.taid("close_custom_quantity_value_no2"),
                    color = PrexTheme.color.neutral1,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularM
                )

                PrexText(
                    text = " USDT",
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularM
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = stringResource(id = CoreLocalizable.Position_r250401_Funds_invested_colon) + " ",
                    modifier = Modifier.padding(top = 1.dp),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textRegularM
                )
                PrexText(
                    text = fundsInvested,
                    modifier = Modifier.taid("close_custom_quantity_value_no3"),
                    color = PrexTheme.color.neutral1,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularM
                )

                PrexText(
                    text = " USDT",
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularM
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = stringResource(id = CoreLocalizable.Position_r250401_Liquidation_price_colon) + " ",
                    modifier = Modifier.padding(top = 1.dp),
                    color = PrexTheme.color.secondaryYellow,
                    style = PrexTheme.typeScale.textRegularM
                )
                // This row has no currency suffix, unlike the entry-price and funds rows.
                PrexText(
                    text = newLiqPrice,
                    modifier = Modifier.taid("close_custom_quantity_value_no4"),
                    color = PrexTheme.color.secondaryYellow,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularM
                )
            }
        }
    }
}

/**
 * Wheel picker over `PercentPickerList`, 210dp tall, driven by the caller's
 * `PrexWheelPickerState`. Each item is labelled "$value %", for example "30 %". The selected item
 * uses the full `neutral1` color and the others 40% alpha.
 */
@Composable
private fun PartialClosePercentPicker(
    state: PrexWheelPickerState,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    PrexWheelPicker(
        modifier = modifier,
        list = PercentPickerList,
        height = 210f.dp,
        state = state,
        onItemSelected = onSelected,
        pickerItem = { isSelected, value ->
            val color = if (isSelected) PrexTheme.color.neutral1 else PrexTheme.color.neutral1.copy(alpha = 0.4f)
            Text(text = "$value %", color = color)
        }
    )
}

/**
 * One button per entry in `PercentButtonList`. A button's background is `neutral3` when its value
 * exactly equals `percent` and `neutral4` otherwise. Taps report the float value, for example 50f.
 */
@Composable
private fun PartialClosePercentSelector(
    percent: Float,
    onSelected: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    PrexPercentSelectorRow(
        list = PercentButtonList,
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        content = { percentage, _ ->
            Button(
                onClick = singleClickable { onSelected(percentage) },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = PrexTheme.color.neutral1,
                    backgroundColor = if (percentage == percent) PrexTheme.color.neutral3 else PrexTheme.color.neutral4,
                ),
                contentPadding = PaddingValues(0.dp),
                shape = RoundedCornerShape(4.dp),
            ) {
                // The float is truncated for display, so 50f shows as "50%", with no space, unlike
                // the picker's "50 %".
                PrexText(text = "${percentage.toInt()}%", color = PrexTheme.color.neutral1, style = PrexTheme.typeScale.textRegularM)
            }
        },
    )
}
