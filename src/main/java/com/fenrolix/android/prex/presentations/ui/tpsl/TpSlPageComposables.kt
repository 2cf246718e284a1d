/*
 * Holds the TP/SL page's composable pieces as stored lambdas: the info sheet body, the price field
 * decoration, a Confirm label, a placeholder and the "from entry" button content.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexBasicDecorBoxScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

object TpSlPageComposables {
  internal val infoSheetContent: @Composable () -> Unit = {
    TpSlInfoSheet()
  }
  // Decoration box of the price input, showing the placeholder.
  internal val TpSlInputPrefixLambda: @Composable PrexBasicDecorBoxScope.() -> Unit = {
    Default(placeholder = enterPricePlaceholder)
  }
  /**
   * Sets no color, so PrexText's own default applies.
   */
  internal val confirmText: @Composable RowScope.() -> Unit = {
    PrexText(text = "Confirm", style = (PrexTheme.typeScale.textStrongM))
  }
  /**
   * TpSlInputPrefixLambda, declared earlier, reads this only when it runs, which is after the
   * object is initialized. The text keeps its leading space and a 240dp minimum width.
   */
  internal val enterPricePlaceholder: @Composable () -> Unit = {
    PrexText(text = " Enter price", modifier = Modifier.widthIn(min = 240.dp), color = (PrexTheme.color.neutral4), style = (PrexTheme.typeScale.titleStrongS))
  }
  internal val fromEntryText: @Composable TextButtonScope.() -> Unit = {
    Content(modifier = Modifier.taid("tpsl_order_form_text_field_text_no2"), text = "from entry")
  }
}
