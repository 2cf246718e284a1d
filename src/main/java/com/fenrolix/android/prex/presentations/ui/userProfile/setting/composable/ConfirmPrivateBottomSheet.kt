package com.fenrolix.android.prex.presentations.ui.userProfile.setting.composable

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

// Label of the button that dismisses the sheet.
internal val closeButtonContent: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(
        text = "Close",
    )
}

// Label of the button that confirms switching the profile to private.
internal val setToPrivateButtonContent: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(
        text = "Set to private",
    )
}
