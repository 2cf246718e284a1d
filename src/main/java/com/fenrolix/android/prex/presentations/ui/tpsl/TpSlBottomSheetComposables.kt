/*
 * Keeps the TP/SL bottom sheet's composable content as stored lambdas: an info body drawn in a
 * BottomSheetScope, and Cancel/Proceed labels drawn in a RowScope. Each val holds one lambda
 * instance for the object's lifetime, so callers get the same reference every time. The info body
 * stacks a title, a 24dp gap, a bulleted paragraph, a 16dp gap and a note, with both paragraphs in
 * neutral2 and no line cap.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.BottomSheetScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

object TpSlBottomSheetComposables {
  // Content of the TP/SL info bottom sheet.
  internal val infoSheetContent: @Composable BottomSheetScope.() -> Unit = {
    Title(text = "Take Profit / Stop Loss", modifier = Modifier.taid("tpsl_order_form_info_title"))
    Spacer(Modifier.height(24.dp))
    PrexText(text = "  •  The take profit / stop loss order will execute as a market order when the current price hits the trigger price. However, it may fail to trigger if there isn't enough market liquidity.", modifier = Modifier.taid("tpsl_order_form_info_description_no1"), color = (PrexTheme.color.neutral2), maxLines = Int.MAX_VALUE, style = (PrexTheme.typeScale.textRegularM))
    Spacer(Modifier.height(16.dp))
    PrexText(text = "Note: If the trigger price is too close to the liquidation price, your position may be liquidated before the stop loss activates.", modifier = Modifier.taid("tpsl_order_form_info_description_no2"), color = (PrexTheme.color.neutral2), maxLines = Int.MAX_VALUE, style = (PrexTheme.typeScale.textRegularM))
  }
  /**
   * Cancel label in textStrongM with neutral2, whereas the Proceed labels use white.
   */
  internal val cancelText: @Composable RowScope.() -> Unit = {
    PrexText(text = "Cancel", style = (PrexTheme.typeScale.textStrongM), color = (PrexTheme.color.neutral2))
  }
  internal val proceedText: @Composable RowScope.() -> Unit = {
    PrexText(text = "Proceed", style = (PrexTheme.typeScale.textStrongM), color = (PrexTheme.color.white))
  }
  /**
   * Same text, style and color as cancelText, but a separate lambda instance.
   */
  internal val secondCancelText: @Composable RowScope.() -> Unit = {
    PrexText(text = "Cancel", style = (PrexTheme.typeScale.textStrongM), color = (PrexTheme.color.neutral2))
  }
  /**
   * Matches proceedText exactly, as a separate instance.
   */
  internal val secondProceedText: @Composable RowScope.() -> Unit = {
    PrexText(text = "Proceed", style = (PrexTheme.typeScale.textStrongM), color = (PrexTheme.color.white))
  }
}
