/*
 * Stacks an onboarding step's title, image and message in a full-width column, passing the same
 * mode to each as index or step; only the message receives onClick.
 */
package com.fenrolix.order.presentation.onboarding.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun OnboardingSheetContentV2(
  modifier: Modifier = Modifier,
  mode: Int,
  onClick: () -> Unit,
) {
  Column(
    modifier = modifier.padding(
      top = 24.dp,
      bottom = 16.dp,
    ),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Title(
      modifier = Modifier.fillMaxWidth(),
      index = mode,
    )
    // A 2.2 aspect ratio makes the height the width divided by 2.2, so a 330dp-wide image is 150dp
    // tall.
    ImageContainer(
      index = mode,
      modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(2.2f),
    )
    // The fixed 140dp height keeps this block the same size whatever the step's message length.
    MessageContainer(
      step = mode,
      onClick = onClick,
      modifier = Modifier
        .fillMaxWidth()
        .height(140.dp),
    )
  }
}
