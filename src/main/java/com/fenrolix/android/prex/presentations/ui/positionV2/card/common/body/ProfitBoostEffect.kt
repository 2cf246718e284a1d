/*
 * Wraps card content in a rounded frame whose thin border shows a sweep gradient that spins
 * without end. Also maps a position item's profit-boost flag into its render object. The outer
 * Surface sets the rounded outline. The inner Surface is inset by borderWidth and paints a
 * rotating gradient disc under its own background, so only the inset strip shows the gradient.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.core.theme.PrexTheme

/**
 * Carries only positionVO.isProfitBoostActivated into the render object.
 */
fun PositionItemVO.positionCardProfitBoostEffectRO(): PositionCardProfitBoostEffectRO {
    return PositionCardProfitBoostEffectRO(
        positionVO.isProfitBoostActivated
    )
}

@Composable
fun PositionCardProfitBoostEffect(
    modifier: Modifier = Modifier,
    backgroundColor: Color = PrexTheme.fdsColor.bgDefaultLevel1,
    borderWidth: Dp = 1.dp,
    cornerRadius: Dp = 8.dp,
    content: @Composable () -> Unit
) {
    // Built once per composition because remember has no keys. Stops 0.00–0.25 and 0.75–0.90 share
    // one color, and 0.35–0.65 holds another, with a lighter peak at 0.30 and 0.70 between them.
    // The band from 0.90 to 1.00 keeps the last color.
    val borderBrush = remember {
        Brush.sweepGradient(
            0.00f to Color(0xFF3326C8),
            0.25f to Color(0xFF3326C8),
            0.30f to Color(0xFFB08AFF),
            0.35f to Color(0xFF7815DB),
            0.65f to Color(0xFF7815DB),
            0.70f to Color(0xFFB08AFF),
            0.75f to Color(0xFF3326C8),
            0.90f to Color(0xFF3326C8)
        )
    }

    val transition = rememberInfiniteTransition("PositionCardProfitBoostEffect")
    // Goes linearly from 0 to 360 degrees in 4000 ms, about 90 degrees per second. Because 0 and
    // 360 look the same, the Restart jump is seamless.
    val rotationAngle by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 4_000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // outer box for background with a gradient border
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius)
    ) {
        // The inner radius is cornerRadius minus borderWidth (8 − 1 = 7 dp with the defaults), so
        // the inner curve runs parallel to the outer one.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(borderWidth)
                .drawWithContent {
                    // Radius equal to the full width means the rotated disc still covers every
                    // corner at any angle, including the border strip. With SrcIn it shows only
                    // over pixels already drawn beneath it.
                    rotate(rotationAngle) {
                        drawCircle(
                            brush = borderBrush,
                            radius = size.width,
                            blendMode = BlendMode.SrcIn
                        )
                    }
                    // Drawn after the disc, so the inner background covers the center and leaves
                    // the gradient visible only in the borderWidth gap.
                    drawContent()
                },
            shape = RoundedCornerShape(cornerRadius - borderWidth),
            color = backgroundColor,
            content = content
        )
    }
}

/**
 * Uses the default colors, border width and corner radius.
 */
@Preview
@Composable
private fun PreviewActivated() {
    PositionCardProfitBoostEffect(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Text("Profit Boost Activated")
        }
    )
}
