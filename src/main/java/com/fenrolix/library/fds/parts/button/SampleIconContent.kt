package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.R

/**
 * Icon-with-text content using share_icon, consumed by sampleIconContentButton.
 */
internal val sampleIconContent: @Composable ButtonScope.() -> Unit = {
  IconContent(
    text = "Button",
    icon = R.drawable.share_icon
  )
}
