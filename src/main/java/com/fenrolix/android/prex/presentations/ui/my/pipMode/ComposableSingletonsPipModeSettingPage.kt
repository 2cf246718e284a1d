/*
 * Defines fixed composable content for the PiP mode setting page as values held in one object, so
 * each lambda is created once and can be passed wherever a composable slot is expected. The first
 * fills an app bar row with a centred, full-width title and ignores the style it receives. The
 * second shows the OS-update-required bottom sheet. The third stacks an anchor, a title and a
 * message with 16.dp gaps, letting the message wrap over unlimited lines.
 */
package com.fenrolix.android.prex.presentations.ui.my.pipMode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.BottomSheetScope
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal object ComposableSingletonsPipModeSettingPageKt {
  // App bar title of the PiP mode setting page
  internal val lambda1: @Composable RowScope.(PrexAppBarStyle) -> Unit = { _ ->
  PrexText(
    text = "Set PiP mode",
    modifier = Modifier.fillMaxWidth(),
    color = PrexTheme.fdsColor.contentDefaultLevel5,
    textAlign = TextAlign.Center,
    style = PrexTheme.typeScale.titleStrongXS,
  )
}

  /**
   * Takes no parameters and only calls PipModeSettingOsUpdateRequireBottomSheet, so callers get
   * that sheet as a ready slot value.
   */
  internal val lambda2: @Composable () -> Unit = {
  PipModeSettingOsUpdateRequireBottomSheet()
}

  // Content of the bottom sheet shown when the OS does not support PiP mode
  internal val lambda3: @Composable BottomSheetScope.() -> Unit = {
  Anchor()
  Spacer(modifier = Modifier.height(16.dp))
  Title("OS update required")
  Spacer(modifier = Modifier.height(16.dp))
  PrexText(
    text = "Please update your OS version to use PiP mode.\u00a0",
    color = PrexTheme.fdsColor.contentDefaultLevel3,
    maxLines = Int.MAX_VALUE,
    style = PrexTheme.typeScale.textRegularM,
  )
}
}
