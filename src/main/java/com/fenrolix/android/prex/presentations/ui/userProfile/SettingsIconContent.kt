package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import kotlin.jvm.functions.Function4

// App bar action: settings icon, clickable only while the profile is not loading
internal class SettingsIconContent(
    private val ro: UserProfileRO,
    private val onClickSettings: () -> Unit,
) : Function4<RowScope, PrexAppBarStyle, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, prexAppBarStyle: PrexAppBarStyle, composer: Composer, i: Int) {
        // Skip only when bit 0x01 is clear, bit 0x80 is set and the composer allows skipping. The
        // early return comes before traceEventStart, so no end event is owed.
        if ((i and (0x0080 or 0x0001)) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(193139634, i, -1, "com.fenrolix.android.prex.presentations.ui.userProfile.UserProfilePage.<anonymous>.<anonymous> (UserProfilePage.kt:232)")
        // When hidden, nothing is emitted and the action slot stays empty.
        if (ro.showSettingButton) {
            val modifier: Modifier = Modifier
            // Clickable comes before padding, so the padding is part of the tap area.
            PrexIcon(
                modifier = modifier.singleClickable(
                    enabled = !ro.isLoading,
                    onClick = onClickSettings
                ).padding(horizontal = 16.dp, vertical = 9.dp),
                resId = R.drawable.ic_settings,
            )
        }
        if (isTraceInProgress()) traceEventEnd()
    }
}
