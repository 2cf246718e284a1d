/*
 * Renders the outcome screen of a currency conversion from the conversionResultRO state of
 * ConversionViewModel, showing nothing, a success layout or an error layout. ConversionResultPage
 * collects that state, closes any open sheet on entry, and passes the result to
 * ConversionSuccessContent or ConversionErrorContent inside a padded full-size column. Both
 * layouts share one vertical shape: fixed top spacing, a status icon, a title, a body framed by
 * dividers, a weighted spacer and a bottom button. Each button or card callback leads back into
 * the view model through done, navigateEarnTab or navigateUp. FlipsterEarnPromotionPanel is a
 * clickable card that the success layout adds only when promotion text is present.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.domain.domain.wallet.dialog.ConversionErrorType
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionAID
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionViewModel
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Entry point for the result screen; it reads all of its data and sends all of its actions through
 * the given ConversionViewModel and does not keep its own state.
 */
@Composable
fun ConversionResultPage(viewModel: ConversionViewModel) {
    // Collecting with lifecycle awareness stops the flow while the screen is below the started
    // state; each new value recomposes the page and can switch between the Empty, Success and
    // Error branches below.
    val conversionResultRO by viewModel.conversionResultRO.collectAsStateWithLifecycle()
    val controller = LocalSheetController.current
    // Keyed on a constant, so this runs once when the page enters the composition and does not run
    // again on recomposition. It closes whatever sheet the shared LocalSheetController is showing.
    LaunchedEffect(true) { controller.closeSheet() }
    DisposableEffect(true) {
        onDispose {
            // An error result is cleared when the page leaves the composition
            if (conversionResultRO is ConversionResultRO.Error) {
                viewModel.clearConversionResult()
            }
        }
    }
    // The column fills the scaffold so that the weighted spacers inside the success and error
    // layouts have the full height to push the bottom button down against.
    PrexScaffold {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
           when (val ro = conversionResultRO) {
                // Empty draws nothing, leaving only the blank scaffold until a Success or Error
                // result arrives.
                ConversionResultRO.Empty -> {}
                is ConversionResultRO.Success -> ConversionSuccessContent(
                    success = ro,
                    onDone = { viewModel.done() },
                    onEarnClick = { viewModel.navigateEarnTab(ro.flipsterEarnPromotionText!!) },
                )
                is ConversionResultRO.Error -> ConversionErrorContent(ro) { viewModel.navigateUp() }
            }
        }
    }
}

/**
 * Declared on ColumnScope so it can use Modifier.weight inside the page's column; the weighted
 * Spacer near the end depends on this receiver.
 */
@Composable
private fun ColumnScope.ConversionSuccessContent(
    success: ConversionResultRO.Success,
    onDone: () -> Unit,
    onEarnClick: () -> Unit,
) {
    // The 108 dp top gap and the 20 and 24 dp gaps below match the error layout, so both outcomes
    // place the icon and title at the same height.
    Spacer(modifier = Modifier.height(108.dp))
    PrexIcon(resId = R.drawable.ic_icon_success)
    Spacer(modifier = Modifier.height(20.dp))
    PrexText(
        stringResource(CoreR.string.Convert_r250401_Conversion_complete),
        modifier = Modifier.taid("conversion_complete_title"),
        style = PrexTheme.typeScale.titleStrongS,
        color = PrexTheme.color.primaryBlue,
        maxLines = Int.MAX_VALUE
    )
    Spacer(modifier = Modifier.height(24.dp))
    // Indented by 14 dp more than the page column; its two dividers frame the From and To summary
    // as one block.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
    ) {
        Divider(color = PrexTheme.color.neutral4, thickness = 1.dp)
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp), contentAlignment = Alignment.TopStart, content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both halves use weight(1f) with 24 dp spacing, so they split the width evenly
                // whatever the currency or amount length. The taid tags are built from
                // success.fromCurrency through ConversionAID, so they change with the currency
                // shown.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        PrexText(
                            stringResource(CoreR.string.Convert_r250401_From),
                            style = PrexTheme.typeScale.textRegularS,
                            color = PrexTheme.color.neutral2
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        PrexText(
                            success.fromCurrency,
                            modifier = Modifier.taid(ConversionAID.completeConvertFromTicker(success.fromCurrency)),
                            style = PrexTheme.typeScale.textStrongL,
                            color = PrexTheme.color.neutral2
                        )
                        PrexText(
                            success.fromAmount,
                            modifier = Modifier.taid(ConversionAID.completeConvertFromValueNo1(success.fromCurrency)),
                            style = PrexTheme.typeScale.textRegularM,
                            color = PrexTheme.color.neutral3
                        )
                    },
                    modifier = Modifier.weight(1f)
                )
                // Mirrors the From column with toCurrency and toAmount; its taid tags are keyed on
                // success.toCurrency.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        PrexText(
                            stringResource(CoreR.string.Deposit_r250401_To),
                            style = PrexTheme.typeScale.textRegularS,
                            color = PrexTheme.color.neutral2
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        PrexText(
                            success.toCurrency,
                            modifier = Modifier.taid(ConversionAID.completeConvertToTicker(success.toCurrency)),
                            style = PrexTheme.typeScale.textStrongL,
                            color = PrexTheme.color.neutral2
                        )
                        PrexText(
                            success.toAmount,
                            modifier = Modifier.taid(ConversionAID.completeConvertToValueNo1(success.toCurrency)),
                            style = PrexTheme.typeScale.textRegularM,
                            color = PrexTheme.color.neutral3
                        )
                    },
                    modifier = Modifier.weight(1f)
                )
            }
        })
        Divider(color = PrexTheme.color.neutral4, thickness = 1.dp)
    }
    // Takes up all leftover height in the page column, so the optional promotion panel and the
    // Done button sit at the bottom of the screen however short the summary is.
    Spacer(Modifier.weight(1f))
    // Copied into a local so that the null check smart-casts it to a non-null String for the
    // panel's parameter.
    val flipsterEarnPromotionText = success.flipsterEarnPromotionText
    if (flipsterEarnPromotionText != null) {
        FlipsterEarnPromotionPanel(
            flipsterEarnPromotionText = flipsterEarnPromotionText,
            onClick = onEarnClick,
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    // Done runs onDone through singleClickable; the page passes viewModel.done() as onDone.
    Button(
        onClick = singleClickable(onDone),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        modifier = Modifier
            .fillMaxWidth()
            .taid("tab_done"),
        colors = ButtonDefaults.buttonColors(backgroundColor = PrexTheme.color.primaryBlue)
    ) { PrexText(stringResource(CoreR.string.Wallet_r241224_done), style = PrexTheme.typeScale.textStrongM) }
    // Bottom margin below the button, matching the one in the error layout.
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * Public card that shows one promotion line with a leading icon badge and a trailing chevron; a
 * tap on any part of the card calls onClick through singleClickable.
 */
@Composable
fun FlipsterEarnPromotionPanel(
    flipsterEarnPromotionText: String,
    onClick: () -> Unit,
) {
    PrexCard(
        modifier = Modifier
            .singleClickable(onClick),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // The text has weight(1f), so it takes the width left over after the 32 dp badge, two 8 dp
        // spacers and the 20 dp chevron. The chevron therefore stays at the end while long text
        // wraps onto as many lines as it needs.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(color = PrexTheme.fdsColor.bgDefaultLevel0, shape = CircleShape),
                    contentAlignment = Alignment.Center,
                    content = {
                        PrexIcon(
                            resId = R.drawable.ic_currency_stable_1,
                            tint = PrexTheme.fdsColor.contentDefaultLevel4,
                        )
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                PrexText(
                    text = flipsterEarnPromotionText,
                    style = PrexTheme.typeScale.textStrongM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    maxLines = Int.MAX_VALUE,
                    modifier = Modifier
                        .weight(1f)
                        .taid("tab_conversion_now_earning_value")
                )
                Spacer(modifier = Modifier.width(8.dp))
                PrexIcon(
                    resId = R.drawable.ic_icon_chevronright,
                    tint = PrexTheme.fdsColor.contentDefaultLevel3,
                    modifier = Modifier
                        .size(20.dp)
                )
            }
        )
    }
}

/**
 * Uses the same column structure as the success layout, but its body is one centred message and
 * its single button calls onDismiss, which the page wires to viewModel.navigateUp().
 */
@Composable
private fun ColumnScope.ConversionErrorContent(e: ConversionResultRO.Error, onDismiss: () -> Unit) {
    Spacer(modifier = Modifier.height(108.dp))
    PrexIcon(resId = R.drawable.ic_icon_error)
    Spacer(modifier = Modifier.height(20.dp))
    PrexText("Error", style = PrexTheme.typeScale.titleStrongS, color = PrexTheme.color.neutral1)
    Spacer(modifier = Modifier.height(24.dp))
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
    ) {
        Divider(color = PrexTheme.color.neutral4, thickness = 1.dp)
        Spacer(modifier = Modifier.height(16.dp))
        // The message comes from e.errorType. When errorType is null or its message is null, the
        // Elvis operator falls back to ConversionErrorType.defaultErrorMessage, so this box always
        // shows some text.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp), contentAlignment = Alignment.TopStart, content = {
            PrexText(
                e.errorType?.message ?: ConversionErrorType.defaultErrorMessage,
                modifier = Modifier.fillMaxWidth(),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textRegularM,
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE,
            )
        })
        // The 16 dp spacers above and below the message pad it evenly between the two dividers.
        Spacer(modifier = Modifier.height(16.dp))
        Divider(color = PrexTheme.color.neutral4, thickness = 1.dp)
    }
    // Pushes the Dismiss button to the bottom in the same way as the weighted spacer in the
    // success layout.
    Spacer(Modifier.weight(1f))
    Button(
        onClick = singleClickable(onDismiss),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        modifier = Modifier
            .fillMaxWidth()
            .taid("tab_dismiss"),
        colors = ButtonDefaults.buttonColors(backgroundColor = PrexTheme.color.primaryBlue)
    ) { PrexText(stringResource(CoreR.string.Common_r250424_Dismiss), style = PrexTheme.typeScale.textStrongM) }
    Spacer(modifier = Modifier.height(24.dp))
}
