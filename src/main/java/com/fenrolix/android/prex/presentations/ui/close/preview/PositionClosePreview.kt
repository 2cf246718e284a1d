/*
 * Renders the preview sheet for closing a position. The public composable collects the view
 * model's preview state and passes each snapshot, together with the action handler, to a private
 * layout that reads only plain values. That layout stacks a header with quantity and ticker, a row
 * with estimated price and PnL, an optional minimum-amount warning, a card that opens partial
 * close, and a card whose button closes the whole position. Which actions are usable comes only
 * from the emitted fields minPositionAmountErrorMsg, positionType and submitEnabled, so the view
 * model decides what the user may do by what it emits.
 */
package com.fenrolix.android.prex.presentations.ui.close.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.close.CloseAID
import com.fenrolix.android.prex.presentations.ui.close.CloseViewModel
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Entry point that connects the view model to the layout. The 16dp horizontal padding set here
 * applies to the whole column, so the inner cards only need fillMaxWidth to span the padded width.
 */
@Composable
fun PositionClosePreview(
    model: CloseViewModel,
    positionId: String,
    symbol: String,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default. Reading .value below subscribes this composable, so every new ClosePreviewRO
    // triggers a recomposition of the layout.
    val closePreviewState = model.closePreviewRO.collectAsStateWithLifecycle()

    // Overload resolution picks the private layout because of the preview and action parameters.
    // positionId and symbol are passed through unchanged so the partial-close callback knows which
    // position to open.
    PositionClosePreview(
        positionId = positionId,
        symbol = symbol,
        preview = closePreviewState.value,
        action = model.closePreviewUserAction,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    )
}

/**
 * Stateless layout driven only by its arguments, with no view model access. Any ClosePreviewRO can
 * render it, and every enabled or disabled state is derived here from that single snapshot.
 */
@Composable
private fun PositionClosePreview(
    positionId: String,
    symbol: String,
    preview: ClosePreviewRO,
    action: ClosePreviewUserAction,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        ClosePreviewHeader(
            absPositionValue = preview.absPositionValue,
            displayShortName = preview.displayShortName,
        )
        Spacer(modifier = Modifier.height(4.dp))
        ClosePreviewPnl(
            estimatedClosingPrice = preview.estimatedClosingPrice,
            unrealizedPnlValue = preview.unrealizedPnlValue,
            unrealizedPnlPercent = preview.unrealizedPnlPercent,
            status = preview.unrealizedPnlStatus,
        )
        Spacer(modifier = Modifier.size(24.dp))
        // The warning and the 8dp spacer after it appear only when the message is non-null.
        // maxLines is unbounded so a long message wraps fully instead of being cut. The same null
        // check also disables the custom-amount card below.
        preview.minPositionAmountErrorMsg?.let { error ->
            PrexText(
                text = error,
                modifier = Modifier,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.secondaryYellow,
                maxLines = Int.MAX_VALUE,
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
        // The card is enabled only when both conditions hold. For example, a Launch position with
        // no error message is still disabled, and a Normal position with an error message is also
        // disabled. The click lambda captures positionId and symbol from the caller.
        ClosePreviewCustomAmountBox(
            enabled = preview.minPositionAmountErrorMsg == null && preview.positionType == PositionType.Normal,
            type = preview.positionType,
            onSingleClick = {
                action.navigatePositionPartialClose(positionId, symbol)
            },
            modifier = Modifier
                .fillMaxWidth(),
        )
        Spacer(modifier = Modifier.size(8.dp))
        // This card ignores minPositionAmountErrorMsg. Its button depends only on submitEnabled,
        // so a full close can stay available while partial close is blocked.
        ClosePreviewImmediateCloseBox(
            modifier = Modifier.fillMaxWidth(),
            onSingleClickCloseButton = {
                action.clickPositionClosePosition()
            },
            type = preview.positionType,
            launchAirdropClosingAmount = preview.launchAirdropClosingAmount,
            submitEnabled = preview.submitEnabled
        )
        Spacer(modifier = Modifier.size(8.dp))
    }
}

/**
 * Shows the localized close label, the absolute quantity and the short name on one row with 3dp
 * gaps. The ticker's test tag is built from displayShortName through CloseAID, so the tag changes
 * with the symbol.
 */
@Composable
private fun ClosePreviewHeader(
    absPositionValue: String,
    displayShortName: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            text = stringResource(id = com.android.fenrolix.core.presentation.R.string.Common_r250401_Close),
            modifier = Modifier,
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.color.neutral1,
        )
        PrexText(
            text = absPositionValue,
            modifier = Modifier.taid("close_preview_quantity"),
            style = PrexTheme.typeScale.titleStrongXS,
            color = PrexTheme.color.neutral1,
        )
        PrexText(
            text = displayShortName,
            modifier = Modifier.taid(CloseAID.closePreviewTicker(displayShortName)),
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.color.neutral1,
        )
    }
}

/**
 * The value and the percent are both coloured by status.color(), so they always share one colour.
 * The labels are dimmed in neutral3.
 */
@Composable
private fun ClosePreviewPnl(
    estimatedClosingPrice: String,
    unrealizedPnlValue: String,
    unrealizedPnlPercent: String,
    status: PnlStatus,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A space is appended to the label because Arrangement.Start adds no gap between children,
        // and without it the label would touch the price.
        PrexText(
            text = stringResource(com.android.fenrolix.core.presentation.R.string.Position_close_r250401_Est_price_colon) + " ",
            modifier = Modifier,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral3,
        )
        PrexText(
            text = estimatedClosingPrice,
            modifier = Modifier.taid("close_preview_est_price"),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.white,
        )
        Spacer(modifier = Modifier.size(8.dp))
        PrexText(
            text = stringResource(com.android.fenrolix.core.presentation.R.string.Position_close_r250401_Pnl_colon) + " ",
            modifier = Modifier,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral3,
        )
        PrexText(
            text = unrealizedPnlValue,
            modifier = Modifier.taid("close_preview_pnl_value_no1"),
            style = PrexTheme.typeScale.textRegularM,
            color = status.color(),
        )
        Spacer(modifier = Modifier.width(4.dp))
        PrexText(
            text = unrealizedPnlPercent,
            modifier = Modifier.taid("close_preview_pnl_value_no2"),
            style = PrexTheme.typeScale.textRegularM,
            color = status.color(),
        )
    }
}

@Composable
private fun ClosePreviewCustomAmountBox(
    enabled: Boolean,
    type: PositionType,
    onSingleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each colour below is picked from the enabled flag alone, except the description colour,
    // which also looks at the position type.
    val container = when (enabled) {
        true -> PrexTheme.color.black
        false -> PrexTheme.color.neutral6
    }

    val titleColor = when (enabled) {
        true -> PrexTheme.color.white
        false -> PrexTheme.color.neutral4
    }

    // Disabled Normal positions get grey text, since the disabling cause is the minimum-amount
    // warning already shown above. Disabled non-Normal positions get yellow text, which highlights
    // the airdrop explanation chosen below. Enabled cards always use neutral3.
    val descriptionColor = when (enabled) {
        true -> PrexTheme.color.neutral3
        false -> when (type) {
            PositionType.Normal -> PrexTheme.color.neutral4
            else -> PrexTheme.color.secondaryYellow
        }
    }

    // When enabled, Color.Unspecified is passed as the tint. When disabled, neutral4 is used,
    // which matches the disabled title colour.
    val iconTint = when (enabled) {
        true -> Color.Unspecified
        false -> PrexTheme.color.neutral4
    }

    PrexCard(
        modifier,
        container,
        shape = RoundedCornerShape(8.dp),
    ) {
        // The click handler sits on the inner column and receives the same enabled flag, so a
        // disabled card does not react to taps even though it is still drawn.
        Column(
            modifier = Modifier
                .singleClickable(enabled = enabled, onClick = { onSingleClick() })
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexIcon(
                    resId = R.drawable.ic_close_custom_amount,
                    tint = iconTint,
                )
                Spacer(modifier = Modifier.width(11.dp))
                // weight(1f) gives the title the remaining row width, so long translations wrap
                // instead of pushing the row wider.
                PrexText(
                    text = stringResource(id = com.android.fenrolix.core.presentation.R.string.Position_close_r250401_Close_custom_quantity),
                    modifier = Modifier
                        .taid("close_preview_title_no1")
                        .weight(1f),
                    style = PrexTheme.typeScale.textStrongL,
                    color = titleColor,
                    maxLines = Int.MAX_VALUE,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The text depends only on type, not on enabled. A Normal position blocked by the
                // minimum-amount error still shows the normal description, but in grey.
                val discription = when (type) {
                    PositionType.Normal -> stringResource(id = com.android.fenrolix.core.presentation.R.string.Position_close_r250401_Close_custom_quantity_description)
                    else -> stringResource(id = com.android.fenrolix.core.presentation.R.string.Position_close_r250401_Close_custom_quantity_airdrop_disabled_discription)
                }
                PrexText(
                    text = discription,
                    modifier = Modifier
                        .taid("close_preview_description_no1")
                        .weight(1f),
                    style = PrexTheme.typeScale.textRegularL,
                    color = descriptionColor,
                    maxLines = Int.MAX_VALUE,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // This arrow icon uses the same tint as the leading icon, so both dim together
                // when the card is disabled.
                PrexIcon(
                    modifier = Modifier
                        .size(12.dp)
                        .taid("tab_close_custom_quantity"),
                    resId = R.drawable.ic_icon_ic_arrow,
                    tint = iconTint,
                )
            }
        }
    }
}

/**
 * Unlike the custom-amount card, this card always uses a black container. Only the button's
 * enabled state and text colour react to the preview.
 */
@Composable
private fun ClosePreviewImmediateCloseBox(
    modifier: Modifier = Modifier,
    onSingleClickCloseButton: () -> Unit,
    type: PositionType,
    launchAirdropClosingAmount: String,
    submitEnabled: Boolean,
) {
    // Only the text colour shows the disabled state, because the background stays the same in both
    // states (see the button colours below).
    val buttonTextColor = if (submitEnabled) {
        PrexTheme.color.white
    } else {
        PrexTheme.color.neutral3
    }
    PrexCard(
        modifier,
        PrexTheme.color.black,
        shape = RoundedCornerShape(8.dp),
    ) {
        Column(
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexIcon(
                    resId = R.drawable.ic_immediate_full_close,
                )
                Spacer(modifier = Modifier.width(11.dp))
                PrexText(
                    text = stringResource(id = com.android.fenrolix.core.presentation.R.string.Position_close_r250401_Immediate_full_close),
                    modifier = Modifier
                        .taid("close_preview_title_no2"),
                    style = PrexTheme.typeScale.textStrongL,
                    color = PrexTheme.color.white,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            PrexText(
                text = stringResource(id = com.android.fenrolix.core.presentation.R.string.Position_close_r250401_Immediate_full_close_description),
                modifier = Modifier.taid("close_preview_description_no2"),
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.color.neutral3,
                maxLines = Int.MAX_VALUE,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // disabledBackgroundColor is set to the same primaryBlue, so a disabled button keeps
            // its background and differs only through buttonTextColor. heightIn caps the button at
            // 46dp, which the two-line airdrop label must fit inside with 8dp vertical padding.
            Button(
                onClick = singleClickable { onSingleClickCloseButton() },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 46.dp)
                    .taid("tab_close_now"),
                enabled = submitEnabled,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    PrexTheme.color.primaryBlue,
                    disabledBackgroundColor = PrexTheme.color.primaryBlue,
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // Normal positions show a single close-now label. Launch and Manual positions show
                // a centred two-line label that includes the closing amount.
                when (type) {
                    PositionType.Normal -> {
                        PrexText(
                            text = stringResource(id = com.android.fenrolix.core.presentation.R.string.Position_close_r250401_Close_now),
                            color = buttonTextColor,
                            style = PrexTheme.typeScale.textStrongM,
                        )

                    }

                    PositionType.Launch, PositionType.Manual -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            PrexText(
                                text = stringResource(id = com.android.fenrolix.core.presentation.R.string.Position_close_r250401_Close_airdrop_button),
                                color = buttonTextColor,
                                style = PrexTheme.typeScale.textStrongM,
                            )
                            // launchAirdropClosingAmount is passed as the format argument of the
                            // subtext resource and inserted as an already formatted string.
                            PrexText(
                                text = stringResource(
                                    id = com.android.fenrolix.core.presentation.R.string.Position_close_r250401_Close_airdrop_button_subtext,
                                    launchAirdropClosingAmount
                                ),
                                color = buttonTextColor,
                                style = PrexTheme.typeScale.textRegularS,
                            )
                        }
                    }
                }
            }
        }
    }
}
