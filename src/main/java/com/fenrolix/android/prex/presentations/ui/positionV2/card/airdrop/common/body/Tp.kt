/*
 * Formats a position's take-profit trigger price into display text and shows it either as a titled
 * box item in a position card action row or as a label row with a disabled text button.
 * airdropCardTpRO builds an AirdropCardTpRO only when a trigger price exists, so a null result
 * lets callers leave the take-profit element out. airdropTp and AirdropCardTpRow both read
 * LocalPositionCardItemIndex to tag the price text with Accessibility.openTpValue, so each card in
 * a list gets its own id. The previews render both layouts with fixed sample text inside
 * PositionCardPreviewTheme.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.body

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.kotlinUtils.number.replaceNegativeToHyphen
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRowScope
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLinkNumber2
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.library.fds.parts.textButton.TextButtonState

/**
 * The price uses the instrument's pricePrecision as decimals, pads trailing zeros, adds commas and
 * passes the text through replaceNegativeToHyphen. "Set price" is used only if the formatted
 * result is null.
 */
internal fun PositionItemVO.airdropCardTpRO(): AirdropCardTpRO? {
    if (tpVO?.triggerPrice != null) {
        return AirdropCardTpRO(
            tpPrice = tpVO?.triggerPrice?.toString(
                decimals = instrumentVO.pricePrecision,
                padZeros = true,
                useComma = true,
                formatter = replaceNegativeToHyphen,
            ) ?: "Set price"
        )
    } else {
        return null
    }
}

internal fun PositionCardActionRowScope.airdropTp(ro: AirdropCardTpRO) {
    item {
        // The index is read inside the item content because a composition local needs a composable
        // context. It keeps the value's accessibility id distinct for each card.
        val itemIndex = LocalPositionCardItemIndex.current
        // subtitleModifier2 is the one applied to the price value, while subtitleModifier is left
        // at its default, so only the value is tagged.
        AirdropCardTpBox(
            subtitleModifier2 = Modifier.taid(
                Accessibility.openTpValue(itemIndex),
            ),
            title = "Take profit",
            subtitle = ro.tpPrice,
        )
    }
}

@Composable
internal fun AirdropCardTpRow(modifier: Modifier = Modifier, ro: AirdropCardTpRO) {
    val index = LocalPositionCardItemIndex.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        modifier = modifier,
    ) {
        PrexText(
            text = stringResource(com.android.fenrolix.core.presentation.R.string.Assets_r250401_Tp),
            style = PrexTheme.typeScale.textStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel1,
        )

        // The weighted spacer takes all leftover width, which keeps the label at the start and the
        // price button at the end of the row.
        Spacer(
            modifier = Modifier.weight(1f),
        )

        // The price is shown for display only, so the button stays disabled.
        TextButton(
            hierarchy = TextButtonHierarchy.Secondary,
            size = TextButtonSize.Small,
            state = TextButtonState.Disabled,
            onClick = {},
            content = {
                Content(
                    modifier = Modifier.taid(
                        Accessibility.openTpValue(index)
                    ),
                    text = ro.tpPrice,
                )
            }
        )
    }
}

@Composable
private fun AirdropCardTpBox(
    modifier: Modifier = Modifier,
    subtitleModifier: Modifier = Modifier,
    subtitleModifier2 : Modifier = Modifier,
    title: String,
    subtitle: String,
) {
    // widthIn keeps the box between 80dp and 136dp, and IntrinsicSize.Max sizes it to its widest
    // child within that range. A short title and value still get 80dp, and a long price stops at
    // 136dp. The background comes before the padding, so the rounded fill also covers the padded
    // area.
    Column(
        modifier = modifier
            .widthIn(min = 80.dp, max = 136.dp)
            .width(IntrinsicSize.Max)
            .fillMaxHeight()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(5.dp),
            )
            .padding(horizontal = 12.dp)
            .padding(
                top = 8.dp,
                bottom = 10.dp,
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = title,
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            modifier = subtitleModifier,
        )

        // With one line and an ellipsis, a price wider than the 136dp cap is cut short instead of
        // wrapping.
        TextLinkNumber2(
            text = subtitle,
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            modifier = subtitleModifier2,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Preview
@Composable
private fun AirdropCardActionRowPreview() {
    PositionCardPreviewTheme {
        // The sample RO is built by hand, so the preview does not need a PositionItemVO or price
        // formatting.
        AirdropCardTpRow(
            modifier = Modifier
                .padding(horizontal = 12.dp),
            ro = AirdropCardTpRO(
                tpPrice = "40000 USDT"
            )
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun AirdropCardTpBoxPreview() {
    PositionCardPreviewTheme {
        AirdropCardTpBox(
            title = "Take profit",
            subtitle = "40000 USDT",
        )
    }
}
