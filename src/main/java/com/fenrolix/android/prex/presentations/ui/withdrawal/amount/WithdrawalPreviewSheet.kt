/*
 * Renders a withdrawal confirmation bottom sheet from one WithdrawalAmountRO: a coin header, the
 * amount, address, fee and total blocks, a notice, and cancel and confirm buttons.
 * WithdrawalPreviewSheet builds the frame and buttons and hands the middle to PreviewBody.
 * PreviewBody stacks AmountView, AddressView and PriceView, and PriceView appends NotiView. No
 * function here holds state or does arithmetic. Every value is a string already on the RO, shown
 * as given, and only the address-parameter row branches on data.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * 출금 확인 바텀시트.
 */
@Composable
internal fun WithdrawalPreviewSheet(
    ro: WithdrawalAmountRO,
    onCancelButtonClick: () -> Unit,
    onConfirmButtonClick: () -> Unit,
) {
    PrexTheme {
        // The sheet background is neutral5, the same colour as the cancel button's fill, so that
        // button stands apart only by its neutral3 border.
        Surface(
            color = PrexTheme.color.neutral5,
        ) {
            // This 16 dp horizontal padding applies to everything below, including PreviewBody's
            // children. AddressView adds a second 16 dp inside its own border.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.0.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                /* 상단 코인 심볼 */
                Spacer(
                    modifier = Modifier
                        .height(20.0.dp),
                )
                // Header row, in order: a 20 dp coin icon, an 8 dp gap, then the symbol title.
                Row(
                    modifier = Modifier
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // ro.icon is loaded asynchronously as an SVG. The currency's English name
                    // serves as its content description.
                    PrexAsyncSvgImage(
                        model = ro.icon,
                        modifier = Modifier
                            .size(20.0.dp),
                        contentDescription = ro.currencyEnglishName,
                    )
                    Spacer(
                        modifier = Modifier
                            .width(8.0.dp),
                    )
                    // The format string gets ro.currency as its only argument.
                    PrexText(
                        text = stringResource(R.string.Withdraw_r250401_Withdraw_symbol, ro.currency),
                        color = PrexTheme.color.white,
                        style = PrexTheme.typeScale.textStrongL,
                    )
                }
                Spacer(
                    modifier = Modifier
                        .height(24.0.dp),
                )
                // PreviewBody has no layout container of its own. Its children are emitted
                // straight into this Column and stack vertically because of that.
                PreviewBody(ro)
                Spacer(
                    modifier = Modifier
                        .height(20.0.dp),
                )
                // Each button has weight 1f, so the two split the leftover width evenly. For
                // example, a 360 dp sheet minus 32 dp padding leaves 328 dp, and minus the 8 dp
                // gap that gives 160 dp per button.
                Row (
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel only forwards to onCancelButtonClick. Hiding the sheet is up to the
                    // caller.
                    OutlinedButton(
                        onClick = onCancelButtonClick,
                        modifier = Modifier
                            .weight(1f)
                            .height(44.0.dp),
                        shape = RoundedCornerShape(8.0.dp),
                        border = BorderStroke(1.dp, PrexTheme.color.neutral3),
                        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = PrexTheme.color.neutral5),
                    ) {
                        PrexText(
                            text = stringResource(R.string.Common_r250401_Cancel),
                            color = PrexTheme.color.neutral1,
                            style = PrexTheme.typeScale.textStrongM,
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .width(8.0.dp),
                    )
                    // Confirm has a filled primaryBlue background with a border of the same
                    // colour, so it reads as the primary action.
                    OutlinedButton(
                        onClick = onConfirmButtonClick,
                        modifier = Modifier
                            .weight(1f)
                            .height(44.0.dp),
                        shape = RoundedCornerShape(8.0.dp),
                        border = BorderStroke(1.dp, PrexTheme.color.primaryBlue),
                        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = PrexTheme.color.primaryBlue),
                    ) {
                        PrexText(
                            text = stringResource(R.string.Common_r250401_Confirm),
                            color = PrexTheme.color.white,
                            style = PrexTheme.typeScale.textStrongM,
                        )
                    }
                }
                Spacer(
                    modifier = Modifier
                        .height(24.0.dp),
                )
            }
        }
    }
}

/**
 * Orders the three content blocks with 24 dp and 16 dp gaps between them. PriceView gets no
 * modifier and sets fillMaxWidth on itself.
 */
@Composable
private fun PreviewBody(
    ro: WithdrawalAmountRO,
) {
    AmountView(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        ro = ro,
    )
    Spacer(
        modifier = Modifier
            .height(24.0.dp),
    )
    AddressView(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        ro = ro,
    )
    Spacer(
        modifier = Modifier
            .height(16.0.dp),
    )
    PriceView(ro = ro)
}

/**
 * Centred two-line amount summary. The top line is the entered amount followed by the currency
 * code, e.g. "0.5 BTC".
 */
@Composable
private fun AmountView(
    modifier: Modifier = Modifier,
    ro: WithdrawalAmountRO
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrexText(
            text = "${ro.inputAmount} ${ro.currency}",
            style = PrexTheme.typeScale.titleStrongM
        )
        Spacer(
            modifier = Modifier
                .height(4.0.dp),
        )
        // The quote value always gets a literal "USDT" suffix, whatever ro.currency is.
        PrexText(
            text = "${ro.inputAmountInQuoteCurrency} USDT",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral3,
        )
    }
}

/**
 * Bordered box listing network, destination address and, depending on ro.addressParam, a tag or
 * memo row.
 */
@Composable
private fun AddressView(
    modifier: Modifier = Modifier,
    ro: WithdrawalAmountRO,
) {
    // The border is applied before the padding, so the 16 dp inset falls inside the rounded
    // outline.
    Column(
        modifier = modifier
            .border(
                width = 1.0.dp,
                color = PrexTheme.color.neutral4,
                shape = RoundedCornerShape(8.0.dp),
            )
            .padding(
                horizontal = 16.0.dp,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 16 dp top inset is fixed. The matching bottom inset only appears inside the
        // addressParam branch, so with NONE the box ends after the 8 dp gap below the address.
        Spacer(
            modifier = Modifier
                .height(16.0.dp),
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = stringResource(R.string.Deposit_r250401_Network),
                style = PrexTheme.typeScale.textStrongS,
            )
            // A weighted spacer in a Row with bounded width makes the Row take the full width and
            // pushes the value to the right edge.
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )
            PrexText(
                text = ro.blockchainNetwork,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
        Spacer(
            modifier = Modifier
                .height(8.0.dp),
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = stringResource(R.string.Deposit_r250401_To),
                style = PrexTheme.typeScale.textStrongS,
            )
            // The fixed 112 dp spacer is measured before the weighted one, so the address only
            // gets the width left after the label and 112 dp. With a 296 dp inner width and a 30
            // dp label, that is 154 dp, wrapped to at most 3 lines.
            Spacer(
                modifier = Modifier
                    .width(112.0.dp),
            )
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )
            PrexText(
                text = ro.address,
                style = PrexTheme.typeScale.textRegularM,
                maxLines = 3,
            )
        }
        Spacer(
            modifier = Modifier
                .height(8.0.dp),
        )
        // The extra row and the 16 dp bottom spacer are only emitted when addressParam is not
        // NONE.
        if (ro.addressParam != AddressParam.NONE) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Chooses the row label. Any value other than TAG or MEMO gives null, which leaves
                // the Row empty while the 16 dp spacer below is still emitted.
                val addressParamTitle = when (ro.addressParam) {
                    AddressParam.TAG -> stringResource(R.string.Withdraw_r250401_Destination_tag)
                    AddressParam.MEMO -> stringResource(R.string.Deposit_r250401_Memo)
                    else -> null
                }
                addressParamTitle?.let {
                    PrexText(
                        text = it,
                        style = PrexTheme.typeScale.textStrongS,
                    )
                    Spacer(
                        modifier = Modifier
                            .weight(1f),
                    )
                    // The value is chosen by the same addressParam as the label, so TAG always
                    // pairs with ro.tag and MEMO with ro.memo.
                    val addressParamValue = when (ro.addressParam) {
                        AddressParam.TAG -> ro.tag
                        AddressParam.MEMO -> ro.memo
                        else -> null
                    }
                    // A null tag or memo is shown as "-" rather than as an empty cell.
                    PrexText(
                        text = addressParamValue ?: "-",
                        style = PrexTheme.typeScale.textRegularM,
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .height(16.0.dp),
            )
        }
    }
}

/**
 * Fee and total rows, each with a label on the left and a right-aligned column holding the crypto
 * amount above its quote-currency string.
 */
@Composable
private fun PriceView(
    modifier: Modifier = Modifier,
    ro: WithdrawalAmountRO
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = stringResource(R.string.Withdraw_r250401_Fee),
                style = PrexTheme.typeScale.textStrongS,
            )
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // The amount and currency are joined with a space. The quote line below is shown
                // as-is, with no suffix added, unlike the hard-coded "USDT" in AmountView.
                PrexText(
                    text = "${ro.feeAmount} ${ro.currency}",
                    style = PrexTheme.typeScale.textRegularM,
                )
                PrexText(
                    text = ro.feeAmountInQuoteCurrency,
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularXS,
                )
            }
        }
        Spacer(
            modifier = Modifier
                .height(12.0.dp),
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = stringResource(R.string.Assets_r250401_Total),
                style = PrexTheme.typeScale.textStrongS,
            )
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                PrexText(
                    text = "${ro.totalAmount} ${ro.currency}",
                    style = PrexTheme.typeScale.textRegularM,
                )
                PrexText(
                    text = ro.totalAmountInQuoteCurrency,
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularXS,
                )
            }
        }
    }
    // This spacer and NotiView sit outside PriceView's Column. They are emitted into the caller's
    // Column, after the total row.
    Spacer(
        modifier = Modifier
            .height(16.0.dp),
    )
    NotiView()
}

/**
 * Protection icon with a grey notice text of up to 3 lines. It is shown for every addressParam
 * value, including NONE.
 */
@Composable
private fun NotiView() {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        PrexIcon(
            modifier = Modifier
                .size(24.0.dp),
            resId = com.android.fenrolix.core.presentation.R.drawable.ic_protection,
            tint = PrexTheme.color.neutral3,
        )
        // A 4 dp gap separates the 24 dp icon from the text. Row alignment Top keeps the icon
        // level with the first text line when the notice wraps.
        Spacer(
            modifier = Modifier
                .width(4.0.dp),
        )
        PrexText(
            text = stringResource(R.string.Withdraw_r250401_Destination_tag_required_input_notice),
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularS,
            maxLines = 3,
        )
    }
}
