/*
 * Calling the object like a function appends a -2dp vertical offset to the caller's Modifier chain
 * and returns the extended chain.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shifts the user icon up by 2dp. */
internal object BaseUserIconModifier {
  @Composable
  internal operator fun invoke(modifier: Modifier): Modifier = modifier.offset(y = -2.0.dp)
}
