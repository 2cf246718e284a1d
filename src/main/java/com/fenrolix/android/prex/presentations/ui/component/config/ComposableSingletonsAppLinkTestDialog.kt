/*
 * Supplies fixed composable bodies for an app link test dialog: two outlined decoration slots,
 * each labelled with a magnifier glyph, plus "Open" row text. Each decoration lambda hands its own
 * label lambda to Outlined on the PrexBasicDecorBoxScope it receives, so pairs 1–2 and 3–4 render
 * alike but remain separate values.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexBasicDecorBoxScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal val appLinkTestDialogLambda1: @Composable (String) -> Unit = { it: String ->
    PrexText(
        text = "🔍",
        color = PrexTheme.color.neutral1,
        style = PrexTheme.typeScale.textRegularM,
    )
}

internal val appLinkTestDialogLambda2: @Composable (PrexBasicDecorBoxScope) -> Unit = { it: PrexBasicDecorBoxScope ->
    it.Outlined(
        label = appLinkTestDialogLambda1,
    )
}

internal val appLinkTestDialogLambda3: @Composable (String) -> Unit = { it: String ->
    PrexText(
        text = "🔍",
        color = PrexTheme.color.neutral1,
        style = PrexTheme.typeScale.textRegularM,
    )
}

internal val appLinkTestDialogLambda4: @Composable (PrexBasicDecorBoxScope) -> Unit = { it: PrexBasicDecorBoxScope ->
    it.Outlined(
        label = appLinkTestDialogLambda3,
    )
}

/**
 * This one passes only text, so PrexText applies its own default color and style, unlike the glyph
 * labels above.
 */
internal val appLinkTestDialogLambda5: @Composable (RowScope) -> Unit = { it: RowScope ->
    PrexText(
        text = "Open",
    )
}
