/*
 * Wraps a given Modifier with a gradient-filled background clipped to 4 dp rounded corners. It is
 * exposed as a callable object, so callers write AprBannerBackgroundModifier(modifier) like a
 * function.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.linearGradient

// Angled gradient background with rounded corners for the APR pager item.
internal object AprBannerBackgroundModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The stops at 0.5688 and 0.5689 are one ten-thousandth apart, so the colour jumps almost
        // instantly there instead of blending across a visible band.
        return modifier.background(
            brush = Brush.linearGradient(pairs = arrayOf(
                0.457500f to Color(0xFFE8C080),
                0.568800f to Color(0xFFFFFFFF),
                0.568900f to Color(0xFFF3DEBC),
                0.608100f to Color(0xFFE8C080),
                0.731100f to Color(0xFFE8C080),
                0.832700f to Color(0xFFBC9457),
                0.902800f to Color(0xFFE8C080),
                0.973500f to Color(0xFF9C7438)),
                angle = 32.000000f,
                fromBottom = true,
            ),
            shape = RoundedCornerShape(4.dp),
        )
    }
}
