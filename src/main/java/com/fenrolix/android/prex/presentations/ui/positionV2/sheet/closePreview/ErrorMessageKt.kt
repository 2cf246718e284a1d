/*
 * Derives a warning for the close preview and draws it only when the warning is non-empty. The
 * warning is set when the position's quote-currency quantity is below the close minimum, so only a
 * full close is allowed. Otherwise the message is empty and nothing is rendered.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closePreview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal fun PositionItemVO.positionClosePreviewErrorMessageRO(): PositionClosePreviewErrorMessageRO {
    // A strict comparison, so a quantity of 5 against a minimum of 10 gives the warning, but a
    // quantity equal to the minimum does not.
    val isMinQtyLessThanMinMarginQty = qtyInQuoteCurrency < closeVO.marginMinInQuoteCurrency
    val errorMessage = if (isMinQtyLessThanMinMarginQty) {
        "Your amount of ${instrumentVO.displayShortName} is the minimum closable amount " +
                "and can only be fully closed"
    } else {
        ""
    }
    return PositionClosePreviewErrorMessageRO(errorMessage = errorMessage)
}

@Composable
internal fun PositionClosePreviewErrorMessage(
    modifier: Modifier = Modifier,
    ro: PositionClosePreviewErrorMessageRO,
) {
    if (ro.errorMessage.isNotEmpty()) {
        // Uses unlimited lines so a long warning wraps instead of being cut off.
        PrexText(
            text = ro.errorMessage,
            modifier = modifier,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentStateWarning,
            maxLines = Int.MAX_VALUE,
        )
    }
}
