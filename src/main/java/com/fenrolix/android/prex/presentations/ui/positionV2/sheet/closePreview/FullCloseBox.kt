/*
 * Builds and draws a card that offers an immediate full close of a position. A PositionItemVO is
 * mapped into a PositionClosePreviewFullCloseBoxRO. The RO's enabled flag drives every colour
 * choice through the private extension helpers and also enables or disables the button. Its
 * positionType picks the button label: a single "Close now" line for Normal, or a two-line airdrop
 * text showing the formatted closing amount and quote currency for Launch and Manual. Two previews
 * render the card, one from hand-built ROs and one from the mock item.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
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

/**
 * The mapper always sets enabled to true, so a disabled card can only come from copying the
 * result, as the mock preview does. The closing amount is closeVO.closeMarginInQuoteCurrency
 * formatted by toUsdtAmountString with roundingMode = true and trim = false. It is stored as a
 * ready-made string, so the composables never format numbers themselves.
 */
internal fun PositionItemVO.positionClosePreviewFullCloseBoxRO() : PositionClosePreviewFullCloseBoxRO {
    return PositionClosePreviewFullCloseBoxRO(
        enabled = true,
        positionType = positionVO.positionType,
        closingAmount = closeVO.closeMarginInQuoteCurrency.toUsdtAmountString(
            roundingMode = true,
            trim = false,
        ),
        quoteCurrency = instrumentVO.quoteCurrency,
    )
}

/**
 * The caller owns the RO and the click handler, and this composable keeps no state of its own.
 * With enabled false, the card background, the description colour, the title, the icon tint and
 * the button all switch to their dimmer variants together.
 */
@Composable
fun PositionClosePreviewFullCloseBox(
    modifier: Modifier = Modifier,
    ro: PositionClosePreviewFullCloseBoxRO,
    onClick: () -> Unit
) {
    PrexCard(
        modifier = modifier,
        backgroundColor = ro.backgroundColor(),
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Title(
                modifier = Modifier.fillMaxWidth(),
                enabled = ro.enabled,
            )

            // The description takes its colour from titleColor. With maxLines set to Int.MAX_VALUE
            // it wraps fully instead of being cut off on narrow widths.
            PrexText(
                text = "This will immediately close your entire position.",
                style = PrexTheme.typeScale.textRegularL,
                color = ro.titleColor(),
                maxLines = Int.MAX_VALUE,
                modifier = Modifier.taid("close_preview_description_no2")
            )

            // onClick is wrapped by singleClickable before it reaches the Button. heightIn caps
            // the button at 46dp, so a taller two-line airdrop label must fit within that limit.
            // disabledContainerColor applies whenever ro.enabled is false.
            Button(
                onClick = singleClickable(onClick),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 46.dp)
                    .taid("tab_close_now"),
                enabled = ro.enabled,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = PrexTheme.fdsColor.contentAccentInfo,
                    disabledContainerColor = PrexTheme.fdsColor.bgDefaultLevel3,
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            ){
                // Normal positions get a single fixed label. Launch and Manual share the airdrop
                // label, which shows the amount the user receives.
                when (ro.positionType) {
                    PositionType.Normal -> {
                        PrexText(
                            text = "Close now",
                            style = PrexTheme.typeScale.textStrongM,
                            color = ro.buttonTextColor(),
                        )
                    }

                    PositionType.Launch, PositionType.Manual -> {
                        AirdropCloseText(ro)
                    }
                }
            }
        }
    }
}

/**
 * When enabled, the icon gets Color.Unspecified as its tint and the text gets the strongest
 * content colour. When disabled, both use contentDefaultLevel2.
 */
@Composable
private fun Title(
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    val textColor = if (enabled) PrexTheme.fdsColor.contentDefaultLevel5
                    else PrexTheme.fdsColor.contentDefaultLevel2
    val iconColor = if (enabled) Color.Unspecified
                    else PrexTheme.fdsColor.contentDefaultLevel2
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexIcon(
            modifier = Modifier.size(21.dp),
            resId = R.drawable.ic_immediate_full_close,
            tint = iconColor
        )

        // weight(1f) gives the title whatever width is left after the 21dp icon and the 8dp gap.
        // It can therefore wrap onto several lines rather than pushing the icon out of the row.
        PrexText(
            text = "Immediate full close",
            style = PrexTheme.typeScale.textStrongL,
            color = textColor,
            maxLines = Int.MAX_VALUE,
            modifier = Modifier
                .taid("close_preview_title_no2")
                .weight(1f)
        )
    }
}

@Composable
private fun AirdropCloseText(ro: PositionClosePreviewFullCloseBoxRO) {
    val textColor = ro.buttonTextColor()

    val closingAmount = ro.closingAmount
    val quoteCurrency = ro.quoteCurrency
    // The sentence is rebuilt only when closingAmount or quoteCurrency changes. For example,
    // "1.00" and "REWARD POINT" give "Receive a total of 1.00 REWARD POINT".
    val receiveAmountText = remember(closingAmount, quoteCurrency) {
        "Receive a total of ${ro.closingAmount} ${ro.quoteCurrency}"
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrexText(
            text = "Close your airdrop",
            style = PrexTheme.typeScale.textStrongM,
            color = textColor,
        )
        PrexText(
            text = receiveAmountText,
            color = textColor,
            style = PrexTheme.typeScale.textRegularS,
        )
    }
}

/**
 * An enabled card uses bgDefaultLevel0 and a disabled card uses bgDefaultLevel1.
 */
@Composable
private fun PositionClosePreviewFullCloseBoxRO.backgroundColor() : Color {
    return if (enabled) PrexTheme.fdsColor.bgDefaultLevel0
    else PrexTheme.fdsColor.bgDefaultLevel1
}

/**
 * Used for the description text: level 3 when enabled, level 1 when disabled.
 */
@Composable
private fun PositionClosePreviewFullCloseBoxRO.titleColor() : Color {
    return if (enabled) PrexTheme.fdsColor.contentDefaultLevel3
    else PrexTheme.fdsColor.contentDefaultLevel1
}

/**
 * Shared by the "Close now" label and both airdrop lines, so all button text dims together when
 * the card is disabled.
 */
@Composable
private fun PositionClosePreviewFullCloseBoxRO.buttonTextColor() : Color {
    return if (enabled) PrexTheme.fdsColor.contentDefaultLevel5
    else PrexTheme.fdsColor.contentDefaultLevel1
}

/**
 * This preview covers a disabled Normal card showing "-" as a placeholder amount, then enabled
 * Launch and Manual cards whose airdrop labels show their amounts.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    PositionCardPreviewTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            PositionClosePreviewFullCloseBox(
                ro = PositionClosePreviewFullCloseBoxRO(
                    enabled = false,
                    positionType = PositionType.Normal,
                    closingAmount = "-",
                    quoteCurrency = "USDT"
                ),
                onClick = {},
            )

            PositionClosePreviewFullCloseBox(
                ro = PositionClosePreviewFullCloseBoxRO(
                    enabled = true,
                    positionType = PositionType.Launch,
                    closingAmount = "1.00",
                    quoteCurrency = "REWARD POINT"
                ),
                onClick = {},
            )

            PositionClosePreviewFullCloseBox(
                ro = PositionClosePreviewFullCloseBoxRO(
                    enabled = true,
                    positionType = PositionType.Manual,
                    closingAmount = "2.00",
                    quoteCurrency = "REWARD POINT"
                ),
                onClick = {},
            )
        }
    }
}

/**
 * This preview runs the real mapper on mockPositionItemVO, so it shows the formatted closing
 * amount and the mock's quote currency.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_FromMockVO() {
    PositionCardPreviewTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val basePositionItemVO = mockPositionItemVO
            val positionClosePreviewFullCloseBoxRO = basePositionItemVO.positionClosePreviewFullCloseBoxRO()
            PositionClosePreviewFullCloseBox(
                ro = positionClosePreviewFullCloseBoxRO,
                onClick = {},
            )

            // The nested copy changes only positionVO.positionType to Manual, which switches the
            // button to the airdrop label while keeping the mock's amounts.
            val manualPositionItemVOMockPositionV1 = mockPositionItemVO.copy(positionVO = mockPositionItemVO.positionVO.copy(positionType = PositionType.Manual))
            val manualPositionClosePreviewFullCloseBoxRO = manualPositionItemVOMockPositionV1.positionClosePreviewFullCloseBoxRO()
            PositionClosePreviewFullCloseBox(
                ro = manualPositionClosePreviewFullCloseBoxRO,
                onClick = {},
            )

            // The mapper always yields enabled = true, so the disabled look is shown by copying
            // the first RO.
            PositionClosePreviewFullCloseBox(
                ro = positionClosePreviewFullCloseBoxRO.copy(enabled = false),
                onClick = {},
            )
        }
    }
}
