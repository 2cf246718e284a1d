/*
 * Provides Compose pieces for WebView screens: a full-screen chart error panel with a retry
 * button, and a bottom navigation bar driven by an Accompanist WebViewNavigator. The bar reads
 * canGoBack and canGoForward to tint its arrows, and its buttons call the navigator's back,
 * forward and reload methods. Two private composable lambdas hold a Reload label and a refresh
 * icon styled from PrexTheme.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.google.accompanist.web.WebViewNavigator
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable

/**
 * The RowScope receiver lets this be passed straight in as a Button's content slot.
 */
private val reloadSimplifiedContent: @Composable RowScope.() -> Unit =
    {
        PrexText(
            text = "Reload",
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.color.white,
        )
    }

/**
 * The icon is decorative, so a null contentDescription keeps accessibility services from
 * announcing it.
 */
private val reloadSimplifiedIcon =
    @Composable {
        Icon(
            imageVector = Icons.Outlined.Refresh,
            contentDescription = null,
            tint = PrexTheme.color.primaryBlue,
        )
    }

/**
 * Height of the back / forward / reload bar drawn by WebViewControlBar.
 */
val webViewControllerHeight = 48.dp

@Composable
fun WebViewChartError(
  onClick: () -> Unit,
) {
  // Fills all the space it is given and centres the message and button both ways on a neutral5
  // background.
  Column(
    modifier = Modifier.fillMaxSize().background(PrexTheme.color.neutral5),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Center,
  ) {
    PrexText("Unable to load chart. Please retry.", color = PrexTheme.color.neutral3, style = PrexTheme.typeScale.textRegularL)
    Spacer(Modifier.height(16.dp))
    // Retrying is left entirely to the caller's onClick; the panel keeps no state of its own.
    Button(
      onClick = onClick,
      colors = ButtonDefaults.buttonColors(
        backgroundColor = PrexTheme.color.primaryBlue,
        disabledBackgroundColor = PrexTheme.color.neutral4,
        disabledContentColor = PrexTheme.color.neutral3,
      ),
    ) {
      PrexText("RETRY", color = PrexTheme.color.white, style = PrexTheme.typeScale.textStrongM)
    }
  }
}

/**
 * The BoxScope receiver is what allows align(BottomCenter), so the bar must be called inside a
 * Box. It overlays the bottom edge at webViewControllerHeight, and callers can reserve that much
 * space for it.
 */
@Composable
fun BoxScope.WebViewControlBar(webViewNavigator: WebViewNavigator) {
  Row(
    modifier = Modifier
      .height(webViewControllerHeight)
      .background(
        PrexTheme.color.neutral6
      )
      .padding(horizontal = 16.dp)
      .align(Alignment.BottomCenter),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    IconButton(onClick = singleClickable { webViewNavigator.navigateBack() }) {
      // The back arrow is the forward drawable rotated 180 degrees. When back is unavailable it is
      // tinted neutral6, the bar's own background, so it blends in while the button stays
      // clickable.
      PrexIcon(
        modifier = Modifier
          .size(18.dp)
          .rotate(180f),
        resId = R.drawable.ic_icon_ic_arrow,
        tint = if (webViewNavigator.canGoBack) PrexTheme.color.primaryBlue else PrexTheme.color.neutral6,
      )
    }
    Spacer(Modifier.width(8.dp))
    IconButton(onClick = singleClickable { webViewNavigator.navigateForward() }) {
      // Uses the same tint rule as the back arrow, based on canGoForward.
      PrexIcon(
        modifier = Modifier
          .size(18.dp),
        resId = R.drawable.ic_icon_ic_arrow,
        tint = if (webViewNavigator.canGoForward) PrexTheme.color.primaryBlue else PrexTheme.color.neutral6,
      )
    }
    // The weighted spacer takes the leftover width and pushes the reload button to the far end of
    // the bar.
    Spacer(Modifier.weight(1f))
    IconButton(onClick = singleClickable { webViewNavigator.reload() }) {
      PrexIcon(
        resId = R.drawable.ic_icon_ic_refresh,
        modifier = Modifier.size(18.dp),
        tint = PrexTheme.color.neutral1,
      )
    }
  }
}
