/*
 * Decides from a position item whether a custom-quantity (partial) close may start, and draws that
 * choice as a clickable card. positionClosePreviewPartialCloseBoxRO reduces the item to an enabled
 * flag plus the position type. PositionClosePreviewPartialCloseBox reads only that object. Its
 * private helpers pick the background, the text and icon colours, and the description from the
 * flag and the type. Clicks are gated by the same flag, so the look and the behaviour stay in
 * step.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

// Partial close is only allowed for normal positions whose quantity reaches the minimum margin.
fun PositionItemVO.positionClosePreviewPartialCloseBoxRO(): PositionClosePreviewPartialCloseBoxRO {
    // Uses >= against the close minimum, so a quantity equal to the minimum is enabled. With a
    // minimum of 10, a quantity of 10 is enabled and 9.99 is not. A Launch or Manual position is
    // disabled whatever its quantity.
    val enabled = positionVO.positionType == PositionType.Normal &&
        qtyInQuoteCurrency >= closeVO.marginMinInQuoteCurrency
    // The type is carried along as well as the flag, so the description and its colour can tell a
    // non-Normal position apart from a Normal one held back by quantity.
    return PositionClosePreviewPartialCloseBoxRO(enabled, positionVO.positionType)
}

@Composable
internal fun PositionClosePreviewPartialCloseBox(
    modifier: Modifier = Modifier,
    ro: PositionClosePreviewPartialCloseBoxRO,
    onClick: () -> Unit,
) {
    PrexCard(
        modifier = modifier,
        backgroundColor = backgroundColor(ro),
        shape = RoundedCornerShape(8.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .singleClickable(
                    enabled = ro.enabled,
                    onClick = onClick,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all width left after the 12dp arrow and the 8dp
            // gap, so long text wraps instead of pushing the arrow out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Title(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = ro.enabled,
                )
                PrexText(
                    text = description(ro),
                    modifier = Modifier.taid("close_preview_description_no1"),
                    color = descriptionColor(ro),
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularL,
                )
            }

            PrexIcon(
                modifier = Modifier
                    .size(12.dp)
                    .taid("tab_close_custom_quantity"),
                resId = R.drawable.ic_icon_ic_arrow,
                tint = iconTint(ro.enabled),
            )
        }
    }
}

@Composable
private fun Title(
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    // Enabled and disabled titles use different content levels, in step with the icon tint.
    val contentColor = if (enabled) PrexTheme.fdsColor.contentDefaultLevel4 else PrexTheme.fdsColor.contentDefaultLevel1
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(21.dp),
            resId = R.drawable.ic_close_custom_amount,
            tint = iconTint(enabled),
        )
        PrexText(
            text = "Close custom quantity",
            modifier = Modifier
                .taid("close_preview_title_no1")
                .weight(1f),
            color = contentColor,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textStrongL,
        )
    }
}

@Composable
private fun backgroundColor(ro: PositionClosePreviewPartialCloseBoxRO): Color {
    return if (ro.enabled) PrexTheme.fdsColor.bgDefaultLevel0 else PrexTheme.fdsColor.bgDefaultLevel1
}

@Composable
private fun descriptionColor(ro: PositionClosePreviewPartialCloseBoxRO): Color {
    // Branch order matters. Enabled comes first, and only Normal positions can be enabled. A
    // Normal position that is below the minimum falls through to the else branch. A Launch or
    // Manual position gets the warning colour.
    return when {
        ro.enabled -> PrexTheme.fdsColor.contentDefaultLevel3
        ro.positionType != PositionType.Normal -> PrexTheme.fdsColor.contentStateWarning
        else -> PrexTheme.fdsColor.contentDefaultLevel2
    }
}

@Composable
private fun iconTint(enabled: Boolean): Color {
    // When enabled, the tint is Color.Unspecified rather than a theme colour. When disabled, it is
    // contentDefaultLevel2, the same colour as a disabled Normal description.
    return if (enabled) Color.Unspecified else PrexTheme.fdsColor.contentDefaultLevel2
}

@Composable
private fun description(ro: PositionClosePreviewPartialCloseBoxRO): String {
    // Keyed only on positionType, so the text is rebuilt only when the type changes. A Normal
    // position disabled by quantity still gets the Normal text.
    return remember(ro.positionType) {
        // This when is the value of the lambda, so it must cover every PositionType. Adding a new
        // type needs a branch here.
        when (ro.positionType) {
            PositionType.Normal -> "Select the quantity you want to close and review before closing."
            PositionType.Launch, PositionType.Manual -> "Closing custom quantity is disabled.\nUnavailable for airdropped positions."
        }
    }
}

//---------------------------------
// Preview
//---------------------------------
@Preview
@Composable
private fun Preview() {
    PositionCardPreviewTheme {
        // The card's state comes from the mock item through the real mapping, so the preview shows
        // whatever that mock's type and quantities produce.
        PositionClosePreviewPartialCloseBox(
            ro = mockPositionItemVO.positionClosePreviewPartialCloseBoxRO(),
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun PreviewFromMockVO() {
    PositionCardPreviewTheme {
        // This preview also builds its state from mockPositionItemVO through the same mapping.
        PositionClosePreviewPartialCloseBox(
            ro = mockPositionItemVO.positionClosePreviewPartialCloseBoxRO(),
            onClick = {},
        )
    }
}
