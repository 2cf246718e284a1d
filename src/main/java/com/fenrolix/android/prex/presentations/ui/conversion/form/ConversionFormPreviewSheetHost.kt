/*
 * Wraps a composable preview sheet in an object whose invoke simply runs that content.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.runtime.Composable

internal class ConversionFormPreviewSheetHost(private val previewSheet: @Composable () -> Unit) {
  @Composable
  operator fun invoke() {
    previewSheet.invoke()
  }
}
