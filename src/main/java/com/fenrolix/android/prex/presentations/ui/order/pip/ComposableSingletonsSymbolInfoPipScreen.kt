/*
 * Holds one shared composable content lambda for a BoxWithConstraints, created once in this object
 * so the same lambda instance is reused each time it is passed in.
 */
package com.fenrolix.android.prex.presentations.ui.order.pip

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.library.fds.parts.spinner.Spinner
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors

/**
 * Callers run lambda1 with a BoxWithConstraintsScope receiver, which supplies the maxWidth used
 * for sizing.
 */
internal object ComposableSingletonsSymbolInfoPipScreenKt {
  // Loading spinner centered in the box, at most a fifth of its width.
  val lambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
    Spinner(modifier = Modifier.widthIn(max = maxWidth * 0.2f).align(Alignment.Center), colors = WhiteSpinnerColors)
  }
}
