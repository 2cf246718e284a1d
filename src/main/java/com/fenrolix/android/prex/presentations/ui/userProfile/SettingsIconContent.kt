/*
 * Shows a settings icon as an app bar action, only when ro.showSettingButton is true. Taps go
 * through singleClickable, are disabled while ro.isLoading, and call onClickSettings.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable

// App bar action: settings icon, clickable only while the profile is not loading
internal class SettingsIconContent(
    private val ro: UserProfileRO,
    private val onClickSettings: () -> Unit,
) {
    @Composable
    operator fun invoke(rowScope: RowScope, prexAppBarStyle: PrexAppBarStyle) {
        // When this is false nothing is emitted, so the row keeps no space for the icon.
        if (ro.showSettingButton) {
            val modifier: Modifier = Modifier
            // The clickable is applied before the padding, so the 16 by 9 dp padding lies inside
            // the touch area.
            PrexIcon(
                modifier = modifier.singleClickable(
                    enabled = !ro.isLoading,
                    onClick = onClickSettings
                ).padding(horizontal = 16.dp, vertical = 9.dp),
                resId = R.drawable.ic_settings,
            )
        }
    }
}
