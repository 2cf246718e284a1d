/*
 * Defines the fixed color palette as an internal enum, where each constant carries one opaque
 * Compose Color built from a 0xAARRGGBB literal. Callers read a shade through a constant's
 * colorValue and can walk every shade with values() in declaration order. Shades are grouped by
 * hue, and within each hue every channel rises with the step number, so a larger suffix means a
 * lighter shade.
 */
package com.fenrolix.library.fds.foundation.color

import androidx.compose.ui.graphics.Color

/**
 * Enum class for Palette Color
 */
internal enum class FDSPaletteColors(
    val colorValue: Color,
) {
    // Blue
    Blue50(colorValue = Color(0xFF0E1927)),
    Blue100(colorValue = Color(0xFF0D2643)),
    Blue200(colorValue = Color(0xFF0F3458)),
    Blue300(colorValue = Color(0xFF0E457C)),
    Blue400(colorValue = Color(0xFF0C5CAC)),
    /**
     * Read as 0xAARRGGBB, Blue500 has alpha FF, red 0A, green 84 and blue FF, and lower Blue steps
     * darken from here while higher steps lighten.
     */
    Blue500(colorValue = Color(0xFF0A84FF)),
    Blue600(colorValue = Color(0xFF33A0FF)),
    Blue700(colorValue = Color(0xFF5CB8FF)),
    Blue800(colorValue = Color(0xFF85CEFF)),
    Blue900(colorValue = Color(0xFFADE1FF)),

    // Gray
    Gray0(colorValue = Color(0xFF111111)),
    /**
     * Gray adds a 0 step below 50, which gives it eleven numbered shades where the other hues have
     * ten, running from 0x111111 at Gray0 to 0xEEEEEE at Gray900.
     */
    Gray50(colorValue = Color(0xFF1C1C1C)),
    Gray100(colorValue = Color(0xFF222222)),
    Gray200(colorValue = Color(0xFF2A2A2A)),
    Gray300(colorValue = Color(0xFF3A3A3A)),
    Gray400(colorValue = Color(0xFF484848)),
    Gray500(colorValue = Color(0xFF606060)),
    Gray600(colorValue = Color(0xFF7B7B7B)),
    Gray700(colorValue = Color(0xFF959595)),
    Gray800(colorValue = Color(0xFFB4B4B4)),
    Gray900(colorValue = Color(0xFFEEEEEE)),
    /**
     * White and Black sit outside the numbered scale, and their channels hold the extremes FF and
     * 00, beyond Gray900 and Gray0.
     */
    White(colorValue = Color(0xFFFFFFFF)),
    Black(colorValue = Color(0xFF000000)),

    // RED
    Red50(colorValue = Color(0xFF291111)),
    Red100(colorValue = Color(0xFF431514)),
    Red200(colorValue = Color(0xFF581E1A)),
    Red300(colorValue = Color(0xFF7C241F)),
    Red400(colorValue = Color(0xFFAC2C25)),
    Red500(colorValue = Color(0xFFFF3B30)),
    Red600(colorValue = Color(0xFFFF6759)),
    Red700(colorValue = Color(0xFFFF9182)),
    Red800(colorValue = Color(0xFFFFB7AB)),
    Red900(colorValue = Color(0xFFFFDCD4)),

    // Yellow
    Yellow50(colorValue = Color(0xFF281E0E)),
    Yellow100(colorValue = Color(0xFF422F0E)),
    Yellow200(colorValue = Color(0xFF574012)),
    Yellow300(colorValue = Color(0xFF7A5712)),
    Yellow400(colorValue = Color(0xFFA87613)),
    Yellow500(colorValue = Color(0xFFFAAD14)),
    Yellow600(colorValue = Color(0xFFFFC53D)),
    Yellow700(colorValue = Color(0xFFFFD666)),
    Yellow800(colorValue = Color(0xFFFFE58F)),
    Yellow900(colorValue = Color(0xFFFFF1B8)),

    // Green
    Green50(colorValue = Color(0xFF112116)),
    Green100(colorValue = Color(0xFF15351E)),
    Green200(colorValue = Color(0xFF1C4827)),
    Green300(colorValue = Color(0xFF216331)),
    Green400(colorValue = Color(0xFF288740)),
    Green500(colorValue = Color(0xFF34C759)),
    Green600(colorValue = Color(0xFF59D474)),
    Green700(colorValue = Color(0xFF82E093)),
    Green800(colorValue = Color(0xFFAFEDB9)),
    Green900(colorValue = Color(0xFFE1FAE4)),

    // Indigo
    Indigo50(colorValue = Color(0xFF121524)),
    Indigo100(colorValue = Color(0xFF171F3B)),
    Indigo200(colorValue = Color(0xFF1F2A4E)),
    Indigo300(colorValue = Color(0xFF25366D)),
    Indigo400(colorValue = Color(0xFF2E4696)),
    Indigo500(colorValue = Color(0xFF3E63DD)),
    Indigo600(colorValue = Color(0xFF678AEB)),
    Indigo700(colorValue = Color(0xFF94B2F7)),
    Indigo800(colorValue = Color(0xFFC2D6FF)),
    /**
     * Ordinals follow declaration order, so inserting a shade partway through the list shifts the
     * ordinal of every later constant.
     */
    Indigo900(colorValue = Color(0xFFEBF2FF)),
}
