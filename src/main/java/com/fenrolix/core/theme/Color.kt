/*
 * Defines the default palette as one top-level ColorPlatte value built from fixed ARGB color
 * literals.
 */
package com.fenrolix.core.theme

import androidx.compose.ui.graphics.Color

/**
 * The arguments are positional, so each color binds to a ColorPlatte parameter by order alone, and
 * inserting or moving one shifts every later slot. Some entries reuse a base color with alpha set
 * to 0.4 and 0.2 through copy.
 */
val DefaultPrexColor = ColorPlatte(
    Color(0xFFFFFFFF),
    Color(0xFF000000),
    Color(0xFFEEEEEE),
    Color(0xFFDDDDDD),
    Color(0xFF8C8C8C),
    Color(0xFF4C4C4C),
    Color(0xFF1C1C1E),
    Color(0xFF111111),
    Color(0xFF252525),
    Color(0xFF333333),
    Color(0xFF0A84FF),
    Color(0xFF34C759),
    Color(0xFFFFB241),
    Color(0xFF34C759),
    Color(0xFF34C759).copy(alpha = 0.4f),
    Color(0xFF34C759).copy(alpha = 0.2f),
    Color(0xFF299F47),
    Color(0xFFFF4141),
    Color(0xFFFF4141).copy(alpha = 0.4f),
    Color(0xFFFF4141).copy(alpha = 0.2f),
    Color(0xFFEB0000),
    Color(0xFFCB00FF),
    Color(0xFF8901F4),
    Color(0xFF3D02E8),
    Color(0xFF23539E),
    Color(0xFF3F7D41),
    Color(0xFF9C7438),
    Color(0xFF6CA2E8),
    Color(0xFF85CA8B),
    Color(0xFFE8C080),
    Color(0xFF086ACC),
    Color(0xFFE6E1E5),
    Color(0xFFCAC4D0),
    Color(0xFF1C1B1F),
    Color(0xFFD0BCFF),
)
