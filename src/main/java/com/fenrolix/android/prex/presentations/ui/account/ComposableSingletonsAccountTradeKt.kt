/*
 * Holds five fixed composable lambdas as fields of one singleton object, so each is built once and
 * the same instance is reused wherever it is referenced. They cover the leverage changer, a
 * "Configure Leverage & Margin" label, a progress spinner and two 20dp icons tinted
 * contentDefaultLevel5.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme

internal object ComposableSingletonsAccountTradeKt {
    internal val lambda1: @Composable () -> Unit = { LeverageChanger() }

    internal val lambda2: @Composable () -> Unit = { Text("Configure Leverage & Margin") }

    internal val lambda3: @Composable () -> Unit = { CircularProgressIndicator() }

    internal val lambda4: @Composable () -> Unit = {
        PrexIcon(
            modifier = Modifier.size(20.dp),
            R.drawable.ic_confirm_settings,
            tint = PrexTheme.fdsColor.contentDefaultLevel5,
        )
    }

    /**
     * Same size and tint as lambda4; only the drawable differs, passed here as a raw resource id
     * instead of a named R.drawable reference.
     */
    internal val lambda5: @Composable () -> Unit = {
        PrexIcon(
            modifier = Modifier.size(20.dp),
            2131231026,
            tint = PrexTheme.fdsColor.contentDefaultLevel5,
        )
    }
}
