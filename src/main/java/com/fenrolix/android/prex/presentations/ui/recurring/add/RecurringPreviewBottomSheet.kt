/*
 * Shows a bottom sheet that previews a recurring buy and asks the user to confirm it. The
 * SheetController extension opens the sheet and collects a StateFlow of RecurringPreviewRO inside
 * it, so the content recomposes each time the flow emits. RecurringPreviewBottomSheet reads that
 * snapshot and stacks a symbol header, a badge, an optional merge notice, an amount and frequency
 * card, and a confirm button, with private helpers building each piece. Confirming closes the
 * sheet through LocalSheetController first and only then calls UserAction.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.recurring.getFrequencyDescription
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes the flow rather than a single value, so changes emitted after the sheet opens still reach
 * its content.
 */
fun SheetController.openRecurringPreviewBottomSheet(
    roFlow: StateFlow<RecurringPreviewRO>,
    userAction : UserAction,
) {
    openSheet(
        sheet = CommonBottomSheet,
    ) {
        // A StateFlow always holds a value, so no initial value is needed. Collection follows the
        // lifecycle, and ro is re-read on each emission.
        val ro by roFlow.collectAsStateWithLifecycle()
        RecurringPreviewBottomSheet(
            ro = ro,
            action = userAction,
        )
    }
}

/**
 * Stateless: everything shown comes from ro, and the only outgoing event is the confirm click
 * routed to action.
 */
@Composable
internal fun RecurringPreviewBottomSheet(
    ro: RecurringPreviewRO,
    action: UserAction,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier.height(12.dp),
        )
        // Both arguments are Strings passed by position, image URL first and then currency name.
        // Swapping them still compiles but shows the wrong content.
        SymbolInfo(
            ro.symbolImageUrl,
            ro.currencyName,
        )
        Spacer(
            modifier = Modifier.size(8.dp),
        )
        PrexTextBadge(
            text = stringResource(R.string.Assets_r250401_Recurring),
            textColor = PrexTheme.fdsColor.contentDefaultLevel3,
            border = BorderStroke(1.dp, PrexTheme.fdsColor.contentDefaultLevel3),
        )
        Spacer(
            modifier = Modifier.size(20.dp),
        )
        // The notice appears only for a merged order, together with its trailing spacer. The
        // frequency text it receives is built the same way as the frequency row in the card below.
        if (ro.isMerge) {
            RecurringMergeNotice(
                frequency = ro.period.getFrequencyDescription(),
            )
            Spacer(
                modifier = Modifier.size(20.dp),
            )
        }
        // The card has two rows, amount and frequency. Each puts a label on the left and a
        // right-aligned value on the right.
        PrexCard(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = PrexTheme.fdsColor.bgDefaultLevel0,
            contentPadding = PaddingValues(12.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // ro.amount is shown exactly as given. No formatting or currency handling happens
                // here.
                RecurringInfoCardContent(
                    infoItemView = {
                        PrexText(
                            text = stringResource(id = R.string.Recurring_buy_r250401_Buy_amount),
                            style = PrexTheme.typeScale.textRegularM,
                            color = PrexTheme.fdsColor.contentDefaultLevel4,
                        )
                    },
                    infoValueView = {
                        PrexText(
                            modifier = Modifier.taid("order_recurring_preview_amount_value"),
                            text = ro.amount,
                            color = PrexTheme.fdsColor.contentDefaultLevel4,
                            style = PrexTheme.typeScale.textRegularM,
                        )
                    },
                )
                RecurringInfoCardContent(
                    infoItemView = {
                        PrexText(
                            text = stringResource(id = R.string.Assets_r250401_Frequency),
                            style = PrexTheme.typeScale.textRegularM,
                            color = PrexTheme.fdsColor.contentDefaultLevel4,
                        )
                    },
                    infoValueView = {
                        PrexText(
                            modifier = Modifier.taid("order_recurring_preview_frequency_value"),
                            text = ro.period.getFrequencyDescription(),
                            color = PrexTheme.fdsColor.contentDefaultLevel4,
                            style = PrexTheme.typeScale.textRegularM,
                        )
                    },
                )
            }
        }
        Spacer(
            modifier = Modifier.height(18.dp),
        )
        ConfirmButton(
            modifier = Modifier
                .fillMaxWidth()
                .taid("order_recurring_preview_buy_confirm"),
            currencyName = ro.currencyName,
            onPreviewBottomSheetConfirmButtonClick = remember(action) { { action.onPreviewBottomSheetConfirmButtonClick() } },
        )
    }
}

@Composable
private fun SymbolInfo(
    imageUrl: String,
    currencyName : String,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // With an empty URL, both the image and its spacer are skipped, so the title moves up. No
        // placeholder is drawn.
        if (imageUrl.isNotEmpty()) {
            SymbolImage(
                modifier = Modifier.size(51.dp),
                model = imageUrl,
            )
            Spacer(
                modifier = Modifier.size(8.5.dp),
            )
        }
        // The currency name is passed as a format argument to the localized title string.
        PrexText(
            text = stringResource(R.string.Recurring_buy_r250401_Set_recurring_symbol_buy, currencyName),
            textAlign = TextAlign.Center,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongS,
        )
    }
}

@Composable
private fun RecurringMergeNotice(frequency: String) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PrexIcon(
            modifier = Modifier.size(24.dp),
            resId = R.drawable.ion_information,
            tint = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The end padding keeps the text 20dp clear of the right edge. With maxLines set to
        // Int.MAX_VALUE, the merge description wraps over as many lines as it needs instead of
        // being cut off.
        PrexText(
            modifier = Modifier
                .padding(end = 20.dp)
                .taid("order_recurring_preview_description"),
            text = stringResource(
               R.string.Recurring_buy_r250401_Merged_order_with_existing_frequency_description,
                frequency,
            ),
            maxLines = Int.MAX_VALUE,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}

/**
 * Places a label and a value side by side. The label lambda runs in the Row scope. The value
 * lambda becomes the content of an inner Column that is end-aligned and spaces its children 4dp
 * apart.
 */
@Composable
private fun RecurringInfoCardContent(
    infoItemView: @Composable RowScope.() -> Unit,
    infoValueView: @Composable ColumnScope.() -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        infoItemView()
        // weight(1f) gives this column all the width left after the label. Long values therefore
        // wrap inside that space rather than pushing the label aside.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
            content = infoValueView,
        )
    }
}

@Composable
private fun ConfirmButton(
    modifier: Modifier = Modifier,
    currencyName: String,
    onPreviewBottomSheetConfirmButtonClick: () -> Unit,
) {
    // The controller comes from the composition local where the button sits, not from the receiver
    // of openRecurringPreviewBottomSheet.
    val controller = LocalSheetController.current
    // The click handler is the remembered lambda passed through singleClickable. The remember keys
    // make a new lambda only when the controller or the callback instance changes.
    Button(
        onClick = singleClickable(
            remember(controller, onPreviewBottomSheetConfirmButtonClick) {
                {
                    // The close request is issued before the user action runs. Any work the action
                    // starts therefore begins after the sheet was asked to close.
                    controller.closeSheet()
                    onPreviewBottomSheetConfirmButtonClick()
                }
            },
        ),
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.fdsColor.contentStatePositive,
            disabledContainerColor = PrexTheme.fdsColor.contentStatePositive,
        ),
        contentPadding = PaddingValues(vertical = 16.dp),
    ) {
        // The button label includes the currency name through the localized format string.
        PrexText(
            text = stringResource(R.string.Recurring_buy_r250401_Buy_symbol_button, currencyName),
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
    }
}
