/*
 * Renders the close button for the adjust-funds screen's app bar. The instance keeps the view
 * model so the click handler can call it.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid

// Close icon for the app bar's navigation slot; navigates up when clicked.
internal class AdjustFundsNavigationIcon(
    private val viewModel: AdjustFundsViewModel
) {
    @Composable
    operator fun invoke(navigationIcon: RowScope?, style: PrexAppBarStyle?) {
        // The identifier string matches AdjustFundsAID.XIcon. End padding of 16 dp leaves space
        // after the icon.
        PrexIcon(
            Modifier.padding(end = 16.dp).singleClickable { viewModel.navigateUp() }.taid("x_icon"),
            R.drawable.ic_icon_ic_close__2_
        )
    }
}
