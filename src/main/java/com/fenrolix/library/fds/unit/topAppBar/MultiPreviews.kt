package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews the top app bars at a small and a regular phone width.
 */
@Preview(name = "small", widthDp = 320, showBackground = true, backgroundColor = 0xFF111111)
@Preview(name = "regular", widthDp = 411, showBackground = true, backgroundColor = 0xFF111111)
annotation class MultiPreviews
