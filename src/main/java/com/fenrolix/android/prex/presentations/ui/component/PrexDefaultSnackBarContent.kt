/*
 * Lays out one row of the default snackbar: an optional 20dp start icon followed by an 8dp gap,
 * then the snackbar message. The icon is chosen from two fields of SnackBarUiState. The text comes
 * from the SnackbarData, and its modifier comes from the caller, so the caller controls the
 * message's size and padding.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.main.snackbar.SnackBarUiState
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Message of the basic snackbar, after a start icon: the remote icon when the state has a url,
 * else the local success / warning / failure icon, else none.
 */
@Composable
internal fun PrexDefaultSnackBarContent(
    snackBarUiState: SnackBarUiState,
    data: SnackbarData,
    messageModifier: Modifier
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // NONE maps to null, so with that type only a start icon url can add an icon.
        val localIcon = when (snackBarUiState.localStartIconType) {
            LocalStartIconType.SUCCESS -> R.drawable.ic_snackbar_success
            LocalStartIconType.WARNING -> R.drawable.ic_snackbar_warning
            LocalStartIconType.FAILURE -> R.drawable.ic_snackbar_fail
            LocalStartIconType.NONE -> null
        }
        // A non-empty url takes precedence over any local type, and an empty string counts as no
        // url. For example, url "" with WARNING shows the warning drawable, while a set url with
        // FAILURE shows only the remote image.
        if (!snackBarUiState.startIconUrl.isNullOrEmpty()) {
            PrexAsyncSvgImage(model = snackBarUiState.startIconUrl, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
        } else if (localIcon != null) {
            PrexImage(modifier = Modifier.size(20.dp), imageRes = localIcon)
            Spacer(Modifier.width(8.dp))
        }
        // With no icon, the text starts at the row's start edge. The text is capped at two lines
        // and always uses neutral6 and textRegularM, whatever the state holds.
        PrexText(
            text = data.message,
            modifier = messageModifier,
            color = PrexTheme.color.neutral6,
            maxLines = 2,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}
