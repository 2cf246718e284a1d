/*
 * Turns an auction item into a render object whose blur radius and colour saturation depend on how
 * many whole days remain until the prize is revealed, then draws that object. prizeImageRO builds
 * one value per day of the display-to-reveal span and picks one by the remaining days. PrizeImage
 * blurs the image and overlays a question mark on Android Q and later. On older versions it shows
 * a static cloudy placeholder until the reveal.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.challenge.AuctionItemVO
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.skydoves.cloudy.cloudy
import kotlin.time.Duration

fun AuctionItemVO.prizeImageRO(): PrizeImageRO {
    // Builds a list with inWholeDays + 1 entries, indexed later by the remaining whole days, so
    // index 0 is the least blurred value.
    fun getDefaultBlurValue(): List<Int> {
        return mutableListOf<Int>().apply {
            // A span under one whole day gives just [200]; a one-day span gives [200, 500] with no
            // interior steps.
            when(durationBetweenDisplayAndReveal.inWholeDays + 1L) {
                1L -> add(200)
                2L -> {
                    add(200)
                    add(500)
                }
                else -> {
                    add(200)
                    // With 4 days the gap is 300 / 4 = 75, which gives [200, 275, 350, 425, 500]. The
                    // list always has one entry per day plus one, with 500 at the last index.
                    val blurGap = (500 - 200) / durationBetweenDisplayAndReveal.inWholeDays.toInt()
                    // Integer division can make the last step larger: with 7 days the gap is 42,
                    // so the list ends 452, 500.
                    for(i in 1 until durationBetweenDisplayAndReveal.inWholeDays.toInt()) {
                        add(200 + (i * blurGap))
                    }
                    add(500)
                }
            }
        }
    }

    // Mirrors the blur list in shape, but falls from 0.5 to 0 so the image gets greyer the more
    // days remain.
    fun getDefaultSaturationValue(): List<Float> {
        return mutableListOf<Float>().apply {
            when(durationBetweenDisplayAndReveal.inWholeDays + 1L) {
                1L -> add(0.5f)
                2L -> {
                    add(0.5f)
                    add(0f)
                }
                else -> {
                    add(0.5f)
                    // With 4 days the gap is 0.125, which gives [0.5, 0.375, 0.25, 0.125, 0]. A
                    // saturation of 0 is fully grey.
                    val saturationGap = 0.5f / durationBetweenDisplayAndReveal.inWholeDays.toInt()
                    for(i in 1 until durationBetweenDisplayAndReveal.inWholeDays.toInt()) {
                        add(0.5f - (i * saturationGap))
                    }
                    add(0f)
                }
            }
        }
    }


    val defaultBlurValues: List<Int> = getDefaultBlurValue()

    val defaultSaturationValues = getDefaultSaturationValue()

    val prizeImageUrl = this.titleUrl

    // Example: a 4-day span with 2 days 5 hours remaining gives index 2, so blur is 350 and
    // saturation 0.25. Under one day remaining gives index 0, so blur is 200. A remaining time
    // longer than the list falls back to the last entry. Once the remaining time is no longer
    // positive, the blur is 0.
    val blur = if (remainDurationUntilReveal.isPositive()) {
        defaultBlurValues.getOrNull(remainDurationUntilReveal.inWholeDays.toInt()) ?: defaultBlurValues.last()
    } else 0

    // A saturation of 1 leaves the colours unchanged, so the revealed image shows in full colour.
    val saturation = if (remainDurationUntilReveal.isPositive()) {
        defaultSaturationValues.getOrNull(remainDurationUntilReveal.inWholeDays.toInt()) ?: defaultSaturationValues.last()
    } else 1f

    return PrizeImageRO(
        url = prizeImageUrl,
        blur = blur,
        saturation = saturation,
        remainingRevealDuration = remainDurationUntilReveal
        )
}

@Composable
fun PrizeImage(
    modifier: Modifier = Modifier,
    prize: PrizeImageRO
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The cloudy blur modifier is used only from Android Q on; older versions take the
        // placeholder branch, which ignores prize.blur.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .cloudy(radius = prize.blur),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SymbolImage(url = prize.url, saturation = prize.saturation)
            }

            // Drawn after the blurred column inside the Box, so the question mark sits centred on
            // top of the image until the reveal.
            if (prize.remainingRevealDuration.isPositive()) {
                PrexIcon(
                    modifier = Modifier.align(Alignment.Center),
                    painterResource(R.drawable.img_png_question_mark)
                )
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // On older devices a ready-made cloudy image is shown instead of blurring the prize image.
                if (prize.remainingRevealDuration.isPositive()) {
                    // This placeholder replaces the prize image entirely while the reveal is
                    // pending, so its saturation is not applied here.
                    PrexIcon(
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.CenterHorizontally),
                        painterResource(com.fenrolix.android.prex.R.drawable.img_png_cloudy_question)
                    )
                } else {
                    SymbolImage(url = prize.url, saturation = prize.saturation)
                }
            }
        }
    }
}

/**
 * Adds the prize image to the caller's Column so it can centre itself horizontally, with 20dp
 * above it and 32dp below it.
 */
@Composable
private fun ColumnScope.SymbolImage(
    url: String,
    saturation: Float,
) {
    Spacer(modifier = Modifier.height(20.dp))
    // The colour matrix applies the saturation to the loaded image; with FillBounds the image is
    // stretched to the 108dp square.
    PrexAsyncSvgImage(
        modifier = Modifier
            .size(108.dp)
            .align(Alignment.CenterHorizontally),
        model = url,
        scale = ContentScale.FillBounds,
        filter = ColorFilter.colorMatrix(ColorMatrix().apply { this.setToSaturation(saturation) })
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Shows the revealed state: with zero remaining time there is no overlay, no blur and full colour.
 */
@Preview
@Composable
private fun PrizeImagePreview() {
    PrizeImage(
        prize = PrizeImageRO(
            url = "https://static.example/images/wallet/logo/btc.svg",
            blur = 0,
            saturation = 1f,
            remainingRevealDuration = Duration.ZERO
        )
    )
}
