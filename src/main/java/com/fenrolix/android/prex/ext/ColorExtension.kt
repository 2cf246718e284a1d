package com.fenrolix.android.prex.ext

import androidx.compose.ui.graphics.Color

/**
 * Creates a [Color] from the provided hexadecimal string.
 */
fun Color.Companion.fromHex(hex: String) = Color(android.graphics.Color.parseColor(hex))
