package com.fenrolix.library.fds.foundation.color

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a design-system sample on a dark background.
 */
@Preview(showBackground = true, backgroundColor = 0xFF111111)
annotation class FdsPreview
