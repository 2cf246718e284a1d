/*
 * Builds the TP/SL explanation content and gives access to a remembered sheet manager.
 * TpSlDescBody lays out an intro paragraph and three bulleted notes in one column.
 * MarkPriceInformation shows a titled notice about mark-price liquidation, a tappable link and a
 * full-width image. rememberTpSlBottomSheetManager wraps the sheet controller from composition in
 * a TpSLSheetManager. None of these composables keep state of their own, and the only event they
 * pass out is the onLearnMarkPrice callback.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.LocalUserActionCounter
import com.fenrolix.core.component.UserActionCounter
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Adds no padding or width modifier of its own, so the caller sets the surrounding spacing and
 * width.
 */
@Composable
internal fun TpSlDescBody() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Int.MAX_VALUE as maxLines lets the paragraph wrap to any length, so no line cap cuts it
        // off.
        PrexText(
            text = "When you set a price, a conditional order will automatically close a position when it reaches a pre-defined price level.",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
        // The same 16dp gap goes between the intro and each bullet row, so the blocks stay evenly
        // spaced.
        Spacer(modifier = Modifier.height(16.dp))
        // Each bullet row pairs a short marker text with the note beside it. Top alignment keeps
        // the marker level with the first line when the note wraps.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The marker has no maxLines, unlike the note, because it is a single short string.
            PrexText(
                text = "  •  ",
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textRegularM,
            )
            PrexText(
                text = "This order is executed as a market order when the current price reaches the trigger price.",
                color = PrexTheme.color.neutral2,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PrexText(
                text = "  •  ",
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textRegularM,
            )
            PrexText(
                text = "Once the order is triggered, position will be entirely closed, but there can be cases of failure when there is lack of liquidity in the market.",
                color = PrexTheme.color.neutral2,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PrexText(
                text = "  •  ",
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textRegularM,
            )
            PrexText(
                text = "If the trigger price is set close to the liquidation price, the position can be liquidated if the mark price reaches the liquidation price.",
                color = PrexTheme.color.neutral2,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
    }
}

/**
 * Adds its own 16dp padding and fills the width, so it can be placed directly into a sheet without
 * a wrapper.
 */
@Composable
fun MarkPriceInformation(
    onLearnMarkPrice: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        PrexText(
            text = "Liquidation based on mark price",
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.titleStrongXS,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The embedded newline splits the message into two paragraphs inside one text element.
        PrexText(
            text = "Liquidation is based on the mark price, while TP/SL is activated based on the current price.\nIf TP/SL is set close to the liquidation price, high volatility can lead to liquidation before the price reaches the trigger.",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // This link is the only interactive element here. A tap only forwards to onLearnMarkPrice,
        // and any navigation is left to the caller.
        PrexText(
            text = "Learn more about mark price",
            modifier = Modifier.singleClickable {
                onLearnMarkPrice()
            },
            color = PrexTheme.color.neutral3,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Filling the width stretches the image across the padded column, below the link.
        PrexIcon(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(R.drawable.ic_png_bottom_img_tpsl),
        )
    }
}

/**
 * Both parameters default to composition locals, so callers inside the provided scope can call
 * this without arguments.
 */
@Composable
fun rememberTpSlBottomSheetManager(
    controller: SheetController = LocalSheetController.current,
    counter: UserActionCounter = LocalUserActionCounter.current,
): TpSLSheetManager {
    // Keyed on controller and counter, so a change to either creates a new manager, while
    // recompositions with the same pair reuse the existing one. Only the controller is passed to
    // the manager.
    return remember(controller, counter){
        TpSLSheetManager(controller)
    }
}
