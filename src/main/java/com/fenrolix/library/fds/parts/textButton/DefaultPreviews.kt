package com.fenrolix.library.fds.parts.textButton

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of the text button samples on a dark background.
 */
@Preview(showBackground = true, backgroundColor = 0xFF111111)
annotation class DefaultPreviews
