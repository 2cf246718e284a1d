/*
 * Wraps Compose content in the app theme: FdsTheme supplies light or dark design-system colors, a
 * deprecated color local is provided on top, and the status bar is tinted to the base background.
 * PreviewTheme first supplies a sheet controller and preview helper locals, then applies the same
 * theme around the content.
 */
package com.fenrolix.core.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.helpers.LocalExperimentHelper
import com.fenrolix.helpers.LocalHapticFeedbackHelper
import com.fenrolix.helpers.LocalPerformanceProfileHelper
import com.fenrolix.helpers.PreviewExperimentHelper
import com.fenrolix.helpers.PreviewLocalHapticFeedbackHelper
import com.fenrolix.helpers.PreviewPerformanceProfileHelper
import com.fenrolix.library.fds.foundation.theme.FdsTheme
import kotlin.Deprecated
import kotlin.ReplaceWith

/**
 * Being static, replacing the provided value recomposes the whole subtree; readers with no
 * provider above get DefaultPrexColor.
 */
@Deprecated(message = "Use Nimbus Design System colors instead", replaceWith = ReplaceWith("LocalPrexFDSColor"))
val LocalPrexColor = staticCompositionLocalOf { DefaultPrexColor }

@Composable
fun PrexTheme(
    isDarkTheme: Boolean = true,
    content: @Composable () -> Unit
) {
    FdsTheme(isDarkTheme = isDarkTheme) {
        CompositionLocalProvider(
            LocalPrexColor provides PrexTheme.color
        ) {
            // Runs on every recomposition of this scope rather than inside an effect.
            rememberSystemUiController().setStatusBarColor(
                color = PrexTheme.fdsColor.bgDefaultLevel0
            )
            content()
        }
    }
}

@Composable
fun PreviewTheme(
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalSheetController provides rememberBottomSheetState().run {
            // Keyed on the sheet state, so a new controller is built only when that state object
            // changes.
            remember(this) { SheetController(this) }
        },
        LocalExperimentHelper provides PreviewExperimentHelper,
        LocalPerformanceProfileHelper provides PreviewPerformanceProfileHelper,
        LocalHapticFeedbackHelper provides PreviewLocalHapticFeedbackHelper
    ) {
        // Uses the default isDarkTheme of true, so previews render dark.
        PrexTheme { content() }
    }
}
