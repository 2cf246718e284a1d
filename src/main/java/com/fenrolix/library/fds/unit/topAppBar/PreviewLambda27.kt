/*
 * Renders a full-width, 36 dp tall search field on a rounded level-1 background, with its text
 * held in a remembered string state. Typing writes that state through onValueChange. The decor box
 * gets the search icon from PreviewLambda4, a lambda that clears the state, and the hint text from
 * PreviewLambda5.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.seachField.FDSSearchField
import com.fenrolix.library.fds.parts.seachField.FDSSearchFieldDecorBox

@Composable
fun PreviewLambda27(scope: RowScope) {
  // Remembered so the typed text survives recomposition; it starts as an empty string.
  val state = remember { mutableStateOf("") }
  val modifier = Modifier
    .fillMaxWidth()
    .height(36.dp)
    .background(color = FdsThemeImpl.fdsColor.bgDefaultLevel1, shape = RoundedCornerShape(28.dp))
  val value = state.value
  val box = FDSSearchFieldDecorBox.delete(
    { PreviewLambda4(it) },
    remember { { state.value = "" } },
    { PreviewLambda5() }
  )
  // Remembered so the same callback instance is passed to the field on every recomposition.
  val onValueChange = remember { { s: String -> state.value = s } }
  // Search action does nothing in the preview
  val onSearch = remember { { _: String -> } }
  FDSSearchField(
    text = value,
    modifier = modifier,
    decorBox = box,
    onValueChange = onValueChange,
    onSearch = onSearch
  )
}
