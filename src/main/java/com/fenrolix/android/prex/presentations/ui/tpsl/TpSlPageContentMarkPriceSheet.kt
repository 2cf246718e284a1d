/*
 * Shows MarkPriceInfoSheet and routes its link click to the user action's learn-more handler.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class TpSlPageContentMarkPriceSheet(private val userAction: TpSlUserAction) {
  @Composable
  operator fun invoke() {
    // The method reference is remembered per userAction, so the sheet keeps a stable callback
    // across recompositions.
    MarkPriceInfoSheet(onClickMarkPriceLink = remember(userAction) { userAction::onLearnMoreAboutMarkPriceButtonClicked })
  }
}
