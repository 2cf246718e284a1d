/*
 * Draws a close icon inside an app bar row; tapping it calls navigateUp on the held view model.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.taid
import com.fenrolix.library.fds.foundation.click.singleClickable

private class PartialClosePageAppBarIcon(
    private val viewModel: PositionPartialCloseViewModel
) {
    @Composable
    public operator fun RowScope.invoke(style: PrexAppBarStyle) {
        // The "x_icon" tag is attached through taid before singleClickable wraps the tap handler,
        // and the drawable is passed as the second positional argument.
        PrexIcon(modifier = Modifier.taid("x_icon").singleClickable(onClick = {
            viewModel.navigateUp()
        }), R.drawable.ic_icon_ic_close__2_)
    }
}
