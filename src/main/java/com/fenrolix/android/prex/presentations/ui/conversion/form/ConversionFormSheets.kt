/*
 * Builds the bottom sheet that previews a currency conversion before the user confirms it.
 * ConversionPreviewSheet reads the state held in ro, stacks a "from" card and a "to" card built
 * with ConversionCurrencyCard, and ends with one of two confirm buttons. Which button appears
 * depends on whether the initiate status is loaded with its timer expired. Closing and confirming
 * are passed up through onClose and onConfirm. ConversionCurrencyCardValue is internal, so code
 * elsewhere can draw a card value with fixed-size grey placeholders while the figures are not yet
 * known.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.entities.conversion.isLoadedAndTimerExpired
import com.fenrolix.android.entities.conversion.isLoading
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Renders the sheet from ro on every recomposition and keeps no state of its own. The
 * preview-started hook on action is its only call into the form logic, and both buttons forward
 * clicks to the same onConfirm.
 */
@Composable
fun ConversionPreviewSheet(
    ro: ConversionFormRO,
    action: ConversionFormUserAction,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
) {
    // LifecycleEventEffect runs each time the lifecycle owner reaches ON_START, not only on first
    // composition. Returning to the app from the background therefore calls onPreviewSheetStarted
    // again.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        action.onPreviewSheetStarted()
    }

    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
    ) {
        PrexIcon(
            modifier = Modifier.singleClickable { onClose() }.align(Alignment.End).taid("x_icon"),
            resId = R.drawable.ic_btn_close,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Title(stringResource(CoreR.string.Convert_r250401_Your_conversion))

        Spacer(modifier = Modifier.height(40.dp))

        // The currency slot for the "from" card receives ConversionPreviewRowContent(ro) directly.
        // The other three slots wrap a .Content() call in a lambda.
        ConversionCurrencyCard(
            title = stringResource(CoreR.string.Convert_r250401_From),
            currency = ConversionPreviewRowContent(ro),
            amount = { ConversionPreviewCardRow(ro).Content() },
        )

        Spacer(modifier = Modifier.height(8.dp))

        ConversionCurrencyCard(
            title = stringResource(CoreR.string.Deposit_r250401_To),
            currency = { ConversionPreviewToCurrencyTitle(ro).Content() },
            amount = { ConversionPreviewAmountCardRow(ro).Content() },
        )

        Spacer(modifier = Modifier.height(24.dp))

        PrexText(
            text = stringResource(CoreR.string.Convert_r250401_Conversion_5_seconds_notice),
            color = PrexTheme.color.neutral3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularS,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // If the status is loaded and its timer has expired, the outlined button is shown and
        // forwards clicks with no loading or waiting checks. In every other state, including
        // loading, the timer button is used and it gates the click itself.
        if (ro.conversionInitiateStatus.isLoadedAndTimerExpired) {
            ExpiredPreviewConfirmButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .taid("tab_conversion_fail"),
                text = ro.previewBottomSheetButtonText,
                onClick = onConfirm,
            )
        } else {
            TimerPreviewConfirmButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .taid("tab_confirm"),
                text = ro.previewBottomSheetButtonText,
                isLoading = ro.conversionInitiateStatus.isLoading,
                isTimerWaiting = ro.isConfirmWaiting,
                onClick = onConfirm,
            )
        }
    }
}

/**
 * Lays out a titled card whose row puts the currency slot first and the amount slot second. Both
 * slots receive RowScope, so they can use row modifiers such as weight.
 */
@Composable
private fun ConversionCurrencyCard(
    modifier: Modifier = Modifier,
    title: String,
    currency: @Composable RowScope.() -> Unit,
    amount: @Composable RowScope.() -> Unit,
) {
    PrexCard(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 90.dp),
        backgroundColor = PrexTheme.color.neutral7,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // SpaceBetween only has an effect when the card grows past its content, for example up to
        // the 90 dp minimum. The title then stays at the top and the row sits at the bottom.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = title,
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textRegularM,
            )

            // SpaceBetween pushes the currency slot to the start edge and the amount slot to the
            // end edge. The 42 dp minimum keeps the row the same height whether it shows
            // placeholders or real values.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 42.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                currency()
                amount()
            }
        }
    }
}

/**
 * Shows a value and a sub-value right-aligned in a column. When isPlaceholder is true, neither
 * content lambda is composed and grey rounded boxes take their place.
 */
@Composable
internal fun ConversionCurrencyCardValue(
    isPlaceholder: Boolean,
    valueContent: @Composable () -> Unit,
    subValueContent: @Composable () -> Unit,
) {
    @Composable
    fun Placeholder(
        modifier: Modifier,
    ) {
        Box(
            modifier = modifier.background(
                color = PrexTheme.color.neutral5,
                shape = RoundedCornerShape(4.dp),
            ),
        )
    }

    Column(
        horizontalAlignment = Alignment.End,
    ) {
        // The two placeholders are 115 by 20 dp and 80 by 18 dp. They mirror the two text lines,
        // so the column keeps a similar shape when the real content loads.
        if (isPlaceholder) {
            Placeholder(
                modifier = Modifier.size(width = 115.dp, height = 20.dp),
            )
        } else {
            valueContent()
        }

        if (isPlaceholder) {
            Placeholder(
                modifier = Modifier.size(width = 80.dp, height = 18.dp),
            )
        } else {
            subValueContent()
        }
    }
}

/**
 * Shown only in the expired state. Every click passes through singleClickable(onClick), and its
 * neutral colours set it apart from the blue timer button.
 */
@Composable
private fun ExpiredPreviewConfirmButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = singleClickable(onClick),
        modifier = modifier,
        border = BorderStroke(width = 1.dp, color = PrexTheme.color.neutral3),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = PrexTheme.color.neutral5),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    ) {
        PrexText(
            text = text,
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textStrongM,
        )
    }
}

/**
 * A primary button that can show a spinner. Its look depends on isLoading, and isTimerWaiting only
 * adds the spinner and blocks the click.
 */
@Composable
private fun TimerPreviewConfirmButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean,
    isTimerWaiting: Boolean,
    onClick: () -> Unit,
) {
    // Loading greys out both the background and the text. Timer waiting alone keeps the blue
    // background even though clicks are ignored.
    val containerColor = if (isLoading) PrexTheme.color.neutral4 else PrexTheme.color.primaryBlue
    val textColor = if (isLoading) PrexTheme.color.neutral3 else PrexTheme.color.neutral1
    // Clicks are ignored while loading or waiting for the timer
    val actualOnClick = remember(isLoading, isTimerWaiting) {
        if (!isLoading && !isTimerWaiting) {
            singleClickable(onClick)
        } else {
            singleClickable { }
        }
    }

    Button(
        onClick = actualOnClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    ) {
        PrexText(
            text = text,
            color = textColor,
            style = PrexTheme.typeScale.textStrongM,
            modifier = Modifier.wrapContentSize(),
        )

        // The spinner follows the label inside the button's row, with a 4 dp gap. It appears only
        // while the timer is waiting, not while loading.
        if (isTimerWaiting) {
            Spacer(modifier = Modifier.width(4.dp))
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = PrexTheme.color.neutral1,
                strokeWidth = 2.dp,
            )
        }
    }
}
