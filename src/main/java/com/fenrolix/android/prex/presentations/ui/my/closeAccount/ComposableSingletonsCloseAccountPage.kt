package com.fenrolix.android.prex.presentations.ui.my.closeAccount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Holds two composable lambdas for the close-account page. The first is an app-bar title slot that
 * ignores the PrexAppBarStyle it receives and centres white text across the full width. The second
 * is a button label that renders the same text in a strong medium style. Both run inside a
 * RowScope.
 */
public object ComposableSingletonsCloseAccountPage {
  // App bar title
  internal val lambda1: @Composable RowScope.(PrexAppBarStyle) -> Unit = { _ ->
      PrexText(
    text = "Close Account",
    modifier = Modifier.fillMaxWidth(),
    color = PrexTheme.color.white,
    textAlign = TextAlign.Center,
    style = PrexTheme.typeScale.titleStrongXS
  )
}

  // Close account button label
  internal val lambda2: @Composable RowScope.() -> Unit = {
      PrexText(
    text = "Close Account",
    style = PrexTheme.typeScale.textStrongM
  )
}
}
