package com.fenrolix.android.prex.presentations.ui.addStake.flipsterSpark

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

// Content of the cancel button in the redeem check bottom sheet.
internal val cancelButtonContent: @Composable TextButtonScope.() -> Unit = {
    Content(text = "Cancel")
}
