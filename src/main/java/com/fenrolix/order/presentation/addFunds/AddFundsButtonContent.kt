/*
 * Supplies one reusable row lambda that draws the add-funds button body: a plus-circle icon, a 4
 * dp gap, then the localized add-funds label, with both in the theme's neutral2 colour. Because it
 * extends RowScope, it must be invoked inside a Row-based slot such as a button's content.
 */
package com.fenrolix.order.presentation.addFunds

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R as FdsR

/**
 * Kept in an object, so the lambda is created once and each caller receives the same instance.
 */
internal object AddFundsButtonContent {
    // Content of the add-funds button: plus icon, spacing and label
    val content: @Composable RowScope.() -> Unit = {
        PrexIcon(
            resId = FdsR.drawable.plus_circle_icon,
            tint = PrexTheme.color.neutral2
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(CoreR.string.Trade_r250401_Add_funds),
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textStrongS
        )
    }
}
