/*
 * Builds the bottom-sheet content for the TP/SL screen: two read-only info sheets and a set of
 * confirm/cancel warning sheets. RemoveTpSlNoticeSheet and CloseToOrderPriceNoticeSheet only work
 * out a title and message from the category and position side, then hand them to
 * TpSlWarningBottomSheet. TpSlWarningBottomSheet and LiquidationNoticeSheet lay out the same way:
 * a yellow icon title, a wrapping body and two equal-width buttons. Their only shared state is the
 * sheet controller read from LocalSheetController. Each of their button handlers calls
 * closeSheet() first and then the caller's callback.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Static explanation of the two ways of entering a TP/SL amount and of the zero rule. It takes no
 * parameters or callbacks, so nothing in it reacts to taps.
 */
@Composable
fun TpSlInfoSheet() {
    // background comes before padding in the modifier chain, so the neutral5 fill covers the
    // padded area as well as the content.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        content = {
            Column {
                // Heading row: a 14dp icon, a 4dp gap and a label. The same pattern is repeated
                // for the "%" section further down.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    PrexIcon(
                        modifier = Modifier.size(14.dp),
                        resId = R.drawable.ic_info_work_actionguide,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    PrexText(
                        text = "Amount in USDC",
                        style = PrexTheme.typeScale.textStrongM,
                        color = PrexTheme.color.neutral2,
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // maxLines = Int.MAX_VALUE lets the body text wrap to as many lines as it needs.
                // The headings leave maxLines at PrexText's default.
                PrexText(
                    text = "TP/SL amount entered in USDC is calculated based on 100% position size",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.color.neutral1,
                    maxLines = Int.MAX_VALUE,
                )
                // The 24dp gap separates the USDC section from the "%" section. The 10dp gaps
                // inside each section keep a heading close to its body.
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    PrexIcon(
                        modifier = Modifier.size(14.dp),
                        resId = R.drawable.ic_info_work_actionguide,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    PrexText(
                        text = "Amount in %",
                        style = PrexTheme.typeScale.textStrongM,
                        color = PrexTheme.color.neutral2,
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                PrexText(
                    text = "TP/SL amount entered in % represents expected P&L returns based on its current position size.",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.color.neutral1,
                    maxLines = Int.MAX_VALUE,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // This closing note is drawn in neutral2 rather than the neutral1 used for the two
                // body paragraphs, so it stands apart from them.
                PrexText(
                    text = "Set TP/SL amount to 0 to disable Take Profit / Stop Loss",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.color.neutral2,
                    maxLines = Int.MAX_VALUE,
                )
            }

        },
    )
}

/**
 * Unlike the other sheets in this file, it is a bare Column with its own 16dp padding rather than
 * a CommonBottomSheetView, so the caller decides how it is hosted. A tap on the link only forwards
 * to onClickMarkPriceLink and does not close any sheet here.
 */
@Composable
fun MarkPriceInfoSheet(
    onClickMarkPriceLink: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(8.dp))
        // Every element in this sheet carries its own taid id string. The ids differ from each
        // other, so changing one affects only that element.
        PrexText(
            modifier = Modifier.taid(id = "tab_mark_price_title"),
            text = "Liquidation based on mark price",
            style = PrexTheme.typeScale.titleStrongXS,
            color = PrexTheme.color.white,
        )
        Spacer(Modifier.height(24.dp))
        // The embedded \n forces a line break between the two sentences. Unbounded maxLines keeps
        // the longer second sentence from being cut off.
        PrexText(
            modifier = Modifier.taid(id = "tab_mark_price_description_no1"),
            text = "Liquidation is based on the mark price, while TP/SL is activated based on the current price.\n" +
                    "If TP/SL is set close to the liquidation price, high volatility can lead to liquidation before the price reaches the trigger.",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(Modifier.height(24.dp))
        // The link text sets no style, so it falls back to PrexText's default style. It is drawn
        // in neutral3, next to the neutral2 description above it.
        PrexText(
            modifier = Modifier
                .singleClickable {
                    // Runs through singleClickable rather than a plain click modifier. The sheet
                    // is left open, so any navigation or dismissal belongs to the callback.
                    onClickMarkPriceLink()
                }
                .taid(id = "tab_mark_price_link"),
            text = "Learn more about mark price",
            color = PrexTheme.color.neutral3,
        )
        Spacer(Modifier.height(24.dp))
        // The image is loaded with painterResource rather than resId, and fillMaxWidth stretches
        // it to the sheet's inner width.
        PrexIcon(
            modifier = Modifier
                .fillMaxWidth()
                .taid(id = "tab_mark_price_description_no2"),
            painter = painterResource(R.drawable.ic_png_bottom_img_tpsl),
        )
    }
}

/**
 * Warns that the trigger price is near liquidation. Cancel and Proceed both close the sheet before
 * calling their callback. The underlined "mark price" fragment calls onSingleClickMarkPriceLink
 * without closing the sheet, so that callback runs while the sheet is still showing.
 */
@Composable
fun LiquidationNoticeSheet(
    onSingleCancelButtonClick: () -> Unit,
    onSingleProceedButtonClick: () -> Unit,
    onSingleClickMarkPriceLink: () -> Unit,
) {
    // Read once during composition and captured by both button lambdas. closeSheet() therefore
    // acts on whichever controller is provided above this composable.
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexIcon(
                    modifier = Modifier.size(24.dp),
                    resId = R.drawable.ic_error_notice_fill,
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexText(
                    text = "Liquidation notice",
                    color = PrexTheme.color.secondaryYellow,
                    style = PrexTheme.typeScale.titleStrongXS,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                // The sentence is split into five separate PrexText fragments inside a FlowRow
                // with 3dp gaps. Lines wrap only between fragments, which lets the last fragment
                // be tappable and underlined on its own.
                PrexText(
                    text = "Your trigger price",
                    color = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.textRegularM,
                )
                PrexText(
                    text = "is close to liquidation price.",
                    color = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.textRegularM,
                )
                PrexText(
                    text = "Liquidation can",
                    color = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.textRegularM,
                )
                PrexText(
                    text = "happen if it reaches",
                    color = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.textRegularM,
                )
                // This is the only interactive fragment. It uses textStrongM and an underline
                // while the other fragments use textRegularM, so it reads as a link inside the
                // sentence.
                PrexText(
                    modifier = Modifier.singleClickable { onSingleClickMarkPriceLink() },
                    text = "mark price",
                    decoration = TextDecoration.Underline,
                    color = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.textStrongM,
                    maxLines = Int.MAX_VALUE,
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Both buttons use weight(1f), so they split the row width equally around the 8dp
                // spacer. closeSheet() is called before the callback, so the sheet is already
                // dismissed when onSingleCancelButtonClick runs.
                OutlinedButton(
                    onClick = {
                        sheetController.closeSheet()
                        onSingleCancelButtonClick()
                    },
                    modifier = Modifier.weight(1f),
                    border = BorderStroke(
                        width = 1.dp,
                        color = PrexTheme.color.neutral3,
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = PrexTheme.color.neutral5,
                    ),
                    contentPadding = PaddingValues(vertical = 16.dp),
                    content = {
                        PrexText(
                            text = "Cancel",
                            style = PrexTheme.typeScale.textStrongM,
                            color = PrexTheme.color.neutral2,
                        )
                    },
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Proceed follows the same order as Cancel: close the sheet first, then invoke
                // onSingleProceedButtonClick. It is a filled primaryBlue button, while Cancel is
                // an outlined neutral one.
                Button(
                    onClick = {
                        sheetController.closeSheet()
                        onSingleProceedButtonClick()
                    },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = PrexTheme.color.primaryBlue,
                    ),
                    contentPadding = PaddingValues(vertical = 16.dp),
                    content = {
                        PrexText(
                            text = "Proceed",
                            style = PrexTheme.typeScale.textStrongM,
                            color = PrexTheme.color.white,
                        )
                    },
                )
            }
        },
    )
}

/**
 * The title and the question both interpolate category.pageTitleText. trailing and the button
 * labels keep their defaults, so the buttons read "Cancel" and "Proceed".
 */
@Composable
fun RemoveTpSlNoticeSheet(
    category: TpSlPageCategory,
    onSingleCancelButtonClick: () -> Unit,
    onSingleProceedButtonClick: () -> Unit,
) {
    TpSlWarningBottomSheet(
        title = "Remove ${category.pageTitleText}",
        content = "Are you sure you want to remove ${category.pageTitleText}?",
        onSingleCancelButtonClick = onSingleCancelButtonClick,
        onSingleProceedButtonClick = onSingleProceedButtonClick,
    )
}

/**
 * Only picks the wording. Layout and the close-then-callback behaviour come from
 * TpSlWarningBottomSheet.
 */
@Composable
fun CloseToOrderPriceNoticeSheet(
    side: PositionDisplaySide,
    category: TpSlPageCategory,
    onSingleCancelButtonClick: () -> Unit,
    onSingleProceedButtonClick: () -> Unit,
) {
    // Both when blocks here are used as values and have no else branch, so they must cover every
    // case of TpSlPageCategory and PositionDisplaySide. A newly added case will not compile until
    // it is handled here.
    val title = when (category) {
        TpSlPageCategory.TAKE_PROFIT -> "Take Profit close to the order price"
        TpSlPageCategory.STOP_LOSS -> "Stop Loss close to the order price"
        TpSlPageCategory.NONE -> "Trigger price close to the order price"
    }
    // The direction depends on both inputs. For example, TAKE_PROFIT with Long gives "at or above"
    // and STOP_LOSS with Long gives "at or below", and Short flips each of these. A None side
    // drops the direction clause, and the NONE category ignores side entirely.
    val message = when (category) {
        TpSlPageCategory.TAKE_PROFIT -> when (side) {
            PositionDisplaySide.Long -> "Your Take Profit may be canceled if your order gets executed at or above the trigger price."
            PositionDisplaySide.Short -> "Your Take Profit may be canceled if your order gets executed at or below the trigger price."
            PositionDisplaySide.None -> "Your Take Profit may be canceled"
        }
        TpSlPageCategory.STOP_LOSS -> when (side) {
            PositionDisplaySide.Long -> "Your Stop Loss may be canceled if your order gets executed at or below the trigger price."
            PositionDisplaySide.Short -> "Your Stop Loss may be canceled if your order gets executed at or above the trigger price."
            PositionDisplaySide.None -> "Your Stop Loss may be canceled"
        }
        TpSlPageCategory.NONE -> "Your Take Profit or Stop Loss may be canceled"
    }
    TpSlWarningBottomSheet(
        title = title,
        content = message,
        onSingleCancelButtonClick = onSingleCancelButtonClick,
        onSingleProceedButtonClick = onSingleProceedButtonClick,
    )
}

/**
 * Generic two-button warning sheet used by the removal and order-price notices. The leftButtonText
 * and buttonText defaults are what both of those callers show. A non-null trailing composable is
 * placed after the body text in the same FlowRow, so it can sit on the body's line if space
 * allows.
 */
@Composable
fun TpSlWarningBottomSheet(
    title: String,
    content: String,
    trailing: @Composable (() -> Unit)? = null,
    leftButtonText: String = "Cancel",
    buttonText: String = "Proceed",
    onSingleCancelButtonClick: () -> Unit,
    onSingleProceedButtonClick: () -> Unit,
) {
    // Captured by both button handlers below, the same way as in LiquidationNoticeSheet.
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexIcon(
                    modifier = Modifier.size(24.dp),
                    resId = R.drawable.ic_error_notice_fill,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // title is drawn without a maxLines override, unlike the body text below it, so it
                // keeps PrexText's default line limit.
                PrexText(
                    text = title,
                    color = PrexTheme.color.secondaryYellow,
                    style = PrexTheme.typeScale.titleStrongXS,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            FlowRow {
                // Unbounded maxLines lets long generated messages, such as the order-price
                // warnings, wrap fully.
                PrexText(
                    text = content,
                    color = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.textRegularM,
                    maxLines = Int.MAX_VALUE,
                )
                // When trailing is null, only the body text is placed in the FlowRow.
                if (trailing != null) {
                    trailing()
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Cancel closes the sheet, then calls onSingleCancelButtonClick. Its label comes
                // from leftButtonText, so callers can rename it without touching the layout.
                OutlinedButton(
                    onClick = {
                        sheetController.closeSheet()
                        onSingleCancelButtonClick()
                    },
                    modifier = Modifier.weight(1f),
                    border = BorderStroke(
                        width = 1.dp,
                        color = PrexTheme.color.neutral3,
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = PrexTheme.color.neutral5,
                    ),
                    contentPadding = PaddingValues(vertical = 16.dp),
                    content = {
                        PrexText(
                            text = leftButtonText,
                            style = PrexTheme.typeScale.textStrongM,
                            color = PrexTheme.color.neutral2,
                        )
                    },
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Proceed closes the sheet, then calls onSingleProceedButtonClick, with its label
                // taken from buttonText. weight(1f) on both buttons keeps their widths equal,
                // whatever the label lengths.
                Button(
                    onClick = {
                        sheetController.closeSheet()
                        onSingleProceedButtonClick()
                    },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = PrexTheme.color.primaryBlue,
                    ),
                    contentPadding = PaddingValues(vertical = 16.dp),
                    content = {
                        PrexText(
                            text = buttonText,
                            style = PrexTheme.typeScale.textStrongM,
                            color = PrexTheme.color.white,
                        )
                    },
                )
            }
        },
    )
}
