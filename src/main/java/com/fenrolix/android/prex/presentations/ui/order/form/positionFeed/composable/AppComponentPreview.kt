package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews an app component on its own, with a background.
 */
@Preview(showBackground = true)
annotation class AppComponentPreview
