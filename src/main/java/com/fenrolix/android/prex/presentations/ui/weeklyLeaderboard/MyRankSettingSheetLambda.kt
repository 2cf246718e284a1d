/*
 * Holds one composable button-content lambda that shows the fixed text "Done" through the
 * ButtonScope's TextOnlyContent extension.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal val myRankSettingSheetLambda1 = @Composable { scope: ButtonScope ->
        scope.TextOnlyContent(text = "Done")
    }
