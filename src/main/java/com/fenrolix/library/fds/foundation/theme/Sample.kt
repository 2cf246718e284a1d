/*
 * Wraps content in a dark-mode FdsTheme with a default MaterialTheme nested inside it.
 */
package com.fenrolix.library.fds.foundation.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun SampleTheme(
  content: @Composable () -> Unit
) {
  FdsTheme(isDarkTheme = true) {
    MaterialTheme {
      content()
    }
  }
}
