package com.fenrolix.library.fds.parts.segmentedControl

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of all segmented control samples together on a dark background.
 */
@Preview(showBackground = true, backgroundColor = 0xFF111111)
annotation class IntegratedPreview
