/*
 * Shows the onboarding image for a page index inside a bordered card with 8dp rounded corners and
 * no content padding. The index is mapped to an image address by a remembered lookup, and the
 * image is loaded asynchronously. If loading fails, the failure is logged and the whole sheet is
 * closed through the sheet controller taken from the composition.
 */
package com.fenrolix.order.presentation.onboarding.v1

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter

import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.util.PrexLog

@Composable
fun ImageContainer(
  modifier: Modifier = Modifier,
  index: Int,
) {
  val shape = RoundedCornerShape(8.dp)
  PrexCard(
    modifier = modifier,
    backgroundColor = PrexTheme.fdsColor.borderDefaultLevel2,
    border = BorderStroke(
      width = 1.dp,
      color = PrexTheme.fdsColor.bgDefaultLevel2,
    ),
    shape = shape,
    contentPadding = PaddingValues(0.dp),
  ) {
    OnboardingImage(
      modifier = Modifier.fillMaxSize(),
      url = index.image(),
    )
  }
}

@Composable
private fun OnboardingImage(
  modifier: Modifier,
  url: String,
) {
  // This is read here during composition because a composition local can't be read inside the
  // non-composable onError lambda, which only captures the controller.
  val sheetController = LocalSheetController.current
  PrexAsyncSvgImage(
    model = url,
    modifier = modifier,
    onError = { _: AsyncImagePainter.State.Error ->
      PrexLog.w("Onboarding", "Failed to load onboarding image : $url")
      sheetController.closeSheet()
    }
  )
}

@Composable
private fun Int.image(): String {
  // Keyed on the index, so the lookup runs again only when the page changes. Moving from 2 to 3
  // recomputes it, while recomposing at 3 reuses the cached address.
  return remember(this) {
    when (this) {
      0 -> "https://static.app.example/images/mobile/tutorial/v2/onboarding_beginner_1.png"
      1 -> "https://static.app.example/images/mobile/tutorial/v2/onboarding_beginner_2.png"
      2 -> "https://static.app.example/images/mobile/tutorial/v2/onboarding_beginner_3.png"
      3 -> "https://static.app.example/images/mobile/tutorial/v2/onboarding_beginner_4.png"
      4 -> "https://static.app.example/images/mobile/tutorial/v2/onboarding_beginner_5_1.png"
      5 -> "https://static.app.example/images/mobile/tutorial/v2/onboarding_beginner_6.png"
      else -> ""
    }
  }
}
