/*
 * Shows one onboarding image chosen by step index inside a rounded card with a 1dp border.
 * ImageContainer turns the index into an image address through getImage and passes it to
 * OnboardingImage, which loads it with PrexAsyncSvgImage to fill the card. If loading fails, a
 * warning naming the address is logged and the sheet reached through LocalSheetController is
 * closed.
 */
package com.fenrolix.order.presentation.onboarding.v2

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
fun ImageContainer(modifier: Modifier = Modifier, index: Int = 0
) {
    PrexCard(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(
            width = 1.dp,
            color = PrexTheme.fdsColor.bgDefaultLevel2
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The card has zero content padding, so with fillMaxSize the image fills the whole
        // bordered area.
        OnboardingImage(
            modifier = Modifier.fillMaxSize(),
            image = getImage(index = index)
        )
    }
}

@Composable
private fun OnboardingImage(
    modifier: Modifier,
    image: String
) {
    val sheetController = LocalSheetController.current

    // The error callback is remembered with image and sheetController as keys, so it is rebuilt
    // only when one of them changes and always logs the current address and closes the current
    // sheet.
    val errorBlock = remember(image, sheetController) {
        fun (it: AsyncImagePainter.State.Error) {
            PrexLog.w("Onboarding", "Failed to load onboarding image : $image")
            sheetController.closeSheet()
        }
    }

    PrexAsyncSvgImage(
        modifier = modifier,
        model = image,
        onError = errorBlock,
    )
}

/**
 * Only indexes 0, 1 and 2 map to fixed addresses, for example 1 gives the beginner_3 image; any
 * other index, including negatives, takes the else branch.
 */
private fun getImage(index: Int): String {
    return when(index) {
        0 -> "https://static.app.example/images/mobile/tutorial/v2/onboarding_beginner_1.png"
        1 -> "https://static.app.example/images/mobile/tutorial/v2/onboarding_beginner_3.png"
        2 -> "https://static.app.example/images/mobile/tutorial/v2/onboarding_beginner_6.png"
        else -> ""
    }
}
