package com.fenrolix.core.theme

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A ShaderBrush whose end points are recomputed for each size, so one angle spans any box from
 * edge to edge.
 */
class LinearGradient(
    private val colors: List<Color>,
    private val stops: List<Float>? = null,
    private val tileMode: TileMode = TileMode.Clamp,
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
    /*
     * Flip the direction from 0 degree origin to a bottom facing angle starting from
     * the top and going clockwise from there
     */
    fromBottom: Boolean = false
) : ShaderBrush() {
    // Normalize to 0-360 range and handle negative angles
    private val normalizedAngle =
        if (fromBottom) {
            ((90f - angle) % 360f + 360f) % 360f // Allow gradients from top
        } else {
            // Allow gradients from right side of screen and going left (clockwise)
            (angle % 360f + 360f) % 360f
        }
    /**
     * Computed once at construction. For example, 90 gives π/2.
     */
    private val angleInRadians = Math.toRadians(normalizedAngle.toDouble()).toFloat()

    override fun createShader(size: Size): Shader {
        val (start, end) = getGradientCoordinates(size)
        return LinearGradientShader(
            from = start,
            to = end,
            colors = colors,
            colorStops = stops,
            tileMode = tileMode
        )
    }

    /**
     * In a 100x100 box at 0 degrees, theta = π/4 and the projection is 141.42 * cos(-π/4) = 100,
     * giving start (0,50) and end (100,50).
     */
    private fun getGradientCoordinates(size: Size): Pair<Offset, Offset> {
        // Calculate the hypotenuse of the bounding box
        val diagonal = sqrt(size.width.pow(2) + size.height.pow(2))

        val normalizedAngle2 = normalizedAngle

        // Calculate angle between x-axis and the diagonal
        val theta = acos(size.width / diagonal)
        // Angles in these ranges lean along the other diagonal, so they are mirrored across π. At
        // 135 degrees this gives π/4 and a full corner-to-corner length of 141.42. Without the
        // mirror, cos(π/2) would make the length zero.
        val inSpecialQuadrant =
            (normalizedAngle2 > 90 && normalizedAngle2 < 180) ||
                (normalizedAngle2 > 270 && normalizedAngle2 < 360)
        val angle = if (inSpecialQuadrant) PI.toFloat() - angleInRadians else angleInRadians

        // Calculate the projection of the diagonal onto the rotation angle
        val angleFromDiagonal = angle - theta
        // cos can be negative here. At 225 degrees, angleFromDiagonal is π and cos is -1.
        val hypotenuse = abs(diagonal * cos(angleFromDiagonal))
        val x = hypotenuse / 2 * cos(angleInRadians)
        val y = hypotenuse / 2 * sin(angleInRadians)

        // Translate coordinates to be relative to the center
        val localStart = Offset(-x, y)
        // Screen y grows downward, so end takes -y. At 90 degrees the gradient runs from (50,100)
        // up to (50,0).
        val localEnd = Offset(x, -y)

        // Adjust coordinates based on the size center point
        val start = size.center + localStart
        val end = size.center + localEnd

        return start to end
    }

    override
    /**
     * fromBottom is folded into normalizedAngle. Angle 60 with fromBottom and angle 30 without it
     * therefore compare equal, as do 0 and 360.
     */
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearGradient) return false
        return colors == other.colors &&
            stops == other.stops &&
            normalizedAngle == other.normalizedAngle &&
            tileMode == other.tileMode
    }

    override
    /**
     * Uses the same fields as equals, so equal brushes hash alike.
     */
    fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + normalizedAngle.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override
    /**
     * Prints the normalized angle, not the angle that was passed in.
     */
    fun toString(): String {
        return "LinearGradient(" +
            "colors=$colors, " +
            "stops=$stops, " +
            "angle=$normalizedAngle, " +
            "tileMode=$tileMode" +
            ")"
    }
}
