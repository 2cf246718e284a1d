package com.fenrolix.library.fds.parts.badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.text.FDSText

/**
 * Every badge colour in Tint and Outline form, text only and with a leading or trailing icon.
 */
@Composable
fun BadgePreview() {
    FdsTheme {
        `ComposableSingletons$PreviewKt`.getLambda_1()()
    }
}

@Composable
internal fun TintSection() {
    BadgeSection(
        title = "Tint",
        rows = listOf(
            `ComposableSingletons$PreviewKt`.getLambda_2(),
            `ComposableSingletons$PreviewKt`.getLambda_3(),
            `ComposableSingletons$PreviewKt`.getLambda_4(),
        )
    )
}

@Composable
internal fun OutlineSection() {
    BadgeSection(
        title = "Outline",
        rows = listOf(
            `ComposableSingletons$PreviewKt`.getLambda_5(),
            `ComposableSingletons$PreviewKt`.getLambda_6(),
            `ComposableSingletons$PreviewKt`.getLambda_7(),
        )
    )
}

/**
 * A heading above one wrapping row per content lambda.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BadgeSection(title: String, rows: List<@Composable FlowRowScope.() -> Unit>) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        FDSText(
            text = title,
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textStrongL,
        )
        rows.forEach { row ->
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = row,
            )
        }
    }
}
