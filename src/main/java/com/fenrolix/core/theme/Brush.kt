package com.fenrolix.core.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/**
 * Builds a LinearGradient from parallel lists. When stops is given it needs one entry per color;
 * null spreads the colors evenly.
 */
fun Brush.Companion.linearGradient(
    colors: List<Color>,
    stops: List<Float>? = null,
    tileMode: TileMode = TileMode.Clamp,
    /**
     * Rotation adjusted angle in degrees for the gradient where 0 degrees represents
     * a horizontal gradient, 90 degrees represents a vertical gradient, and 180 degrees
     * represents a horizontal gradient going from right to left. Partial rotations are supported.
     * <br />
     * <br />
     * Angle by default is clockwise starting from the left side of the screen,
     * optionally [fromBottom] can be set to flip the base direction to an upwards angle
     * shifting the 0 degree origin to face the bottom.
     */
    angle: Float = 0f,
    fromBottom: Boolean = false
): Brush {
    return LinearGradient(
        colors = colors,
        stops = stops,
        tileMode = tileMode,
        angle = angle,
        fromBottom = fromBottom
    )
}

/**
 * Each pair is (stop, color). The stops are passed on in array order without sorting.
 */
fun Brush.Companion.linearGradient(
    pairs: Array<Pair<Float, Color>>,
    tileMode: TileMode = TileMode.Clamp,
    /**
     * Rotation adjusted angle in degrees for the gradient where 0 degrees represents
     * a horizontal gradient, 90 degrees represents a vertical gradient, and 180 degrees
     * represents a horizontal gradient going from right to left. Partial rotations are supported.
     * <br />
     * <br />
     * Angle by default is clockwise starting from the left side of the screen,
     * optionally [fromBottom] can be set to flip the base direction to an upwards angle
     * shifting the 0 degree origin to face the bottom.
     */
    angle: Float = 0f,
    fromBottom: Boolean = false
): Brush {
    // Both lists are built from the same array, so the stop at index i belongs to the color at
    // index i.
    val colors = pairs.map { (_, c) -> c }
    val stops = pairs.map { (i, _) -> i }
    return LinearGradient(
        colors = colors,
        stops = stops,
        tileMode = tileMode,
        angle = angle,
        fromBottom = fromBottom
    )
}

/**
 * Without fromBottom the angle stays 60 after normalizing.
 */
@Deprecated("User FDS colors instead")
val VIPGradient: Brush = Brush.linearGradient(
    pairs = arrayOf(
        0.45f to Color(0xFFE8C080),
        0.55f to Color(0xFFFFFFFF),
        0.6f to Color(0xFFE8C080),
        0.85f to Color(0xFFE8C080),
        1f to Color(0xFF9C7438),
    ),
    angle = 60f
)

/**
 * With fromBottom, 240 normalizes to ((90 - 240) % 360 + 360) % 360 = 210.
 */
@Deprecated("User FDS colors instead")
val VIPMissedBenefitAmount = Brush.linearGradient(
    pairs = arrayOf(
        0.00f to Color(0xFFE4AF5B),
        0.10f to Color(0xFFFFCC7B),
        0.30f to Color(0xFFFFF6E9),
        0.40f to Color(0xFFFFF6E9),
        0.95f to Color(0xFFFFCC7B),
        1.00f to Color(0xFFE4AF5B),
    ),
    angle = 240f,
    fromBottom = true,
)

/**
 * The first and last stops lie outside 0..1 and are passed to the shader unchanged. With
 * fromBottom, 115 normalizes to 335.
 */
@Deprecated("User FDS colors instead")
val VIPGradientLegacy: Brush = Brush.linearGradient(
    pairs = arrayOf(
        -0.0761f to Color(0xFFC8973C),
        0.2934f to Color(0xFFFFFFFF),
        0.8261f to Color(0xFFDCB060),
        1.0435f to Color(0xFFC79D4F),
    ),
    angle = 115f,
    fromBottom = true,
)

/**
 * With fromBottom, 175 normalizes to ((90 - 175) % 360 + 360) % 360 = 275.
 */
@Deprecated("User FDS colors instead")
val VIPGradientInAccountPage = Brush.linearGradient(
    pairs = arrayOf(
        0.00f to Color(0xFFE4AF5B),
        0.10f to Color(0xFFFFCC7B),
        0.30f to Color(0xFFFFF6E9),
        0.40f to Color(0xFFFFF6E9),
        1.00f to Color(0xFFE4AF5B),
    ),
    angle = 175f,
    fromBottom = true,
)
