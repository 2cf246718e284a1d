/*
 * Lays out one onboarding sheet page as a column of title, image and message, all three driven by
 * the same page index (passed as mode, index and step). The fixed padding and 16dp spacing sit
 * around and between them.
 */
package com.fenrolix.order.presentation.onboarding.v1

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
fun OnboardingSheetContentV1(
  modifier: Modifier = Modifier,
  index: Int,
) {
  Column(
    modifier = modifier.padding(top = 24.dp, bottom = 16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Title(
      modifier = Modifier.fillMaxWidth(),
      mode = index,
    )
    // The width sets the height through the 2.2 ratio, so a 330dp-wide column gets a 150dp-tall
    // image.
    ImageContainer(
      modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(2.2f),
      index = index,
    )
    // The 140dp height is fixed, so this slot stays the same size on every page whatever the
    // message length.
    MessageContainer(
      modifier = Modifier
        .fillMaxWidth()
        .height(140.dp),
      step = index,
    )
  }
}
