/*
 * An FdsTheme object that delegates to FdsThemeImpl, forwards typeScale and fdsColor to it, and
 * adds the current MaterialTheme color scheme; these getters are @Composable, so read them only
 * during composition.
 */
package com.fenrolix.library.fds.foundation.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.foundation.color.FDSSemanticColors
import com.fenrolix.library.fds.foundation.typo.FDSTypeScale

object SampleTheme: FdsTheme by FdsThemeImpl {
  val materialColors: ColorScheme
    @Composable
    get() = MaterialTheme.colorScheme

  override val typeScale: FDSTypeScale
    @Composable
    get() = FdsThemeImpl.typeScale

  override val fdsColor: FDSSemanticColors
    @Composable
    get() = FdsThemeImpl.fdsColor
}
