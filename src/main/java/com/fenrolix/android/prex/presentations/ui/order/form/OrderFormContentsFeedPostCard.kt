/*
 * Renders FeedPostCard for the given state, padded 16dp on every side and filling the available
 * width.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.FeedPostCard
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.FeedPostCardState

@Composable
fun OrderFormContentsFeedPostCard(
  state: FeedPostCardState,
) {
  // Padding comes before fillMaxWidth, so the card fills the width left after the 16dp insets on
  // each side.
  FeedPostCard(
    modifier = Modifier
      .padding(16.dp)
      .fillMaxWidth(1f),
    state = state,
  )
}
