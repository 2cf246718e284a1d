package com.fenrolix.android.prex.presentations.ui.conversion.result

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Object holding cached lambda instances for the ConversionResultPage component.
 *
 * These lambdas are stored as singleton objects to ensure they are only created once
 * and reused across recompositions, which helps with Compose performance optimization
 * by avoiding unnecessary lambda allocations.
 */
internal object ComposableSingletons {
    /**
     * The label comes from a string resource, so it follows the device locale.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        val doneText = stringResource(R.string.Reward_hub_r250213_Done)
        PrexText(
            text = doneText,
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.textStrongM
        )
    }
    /**
     * Always renders the literal "Done", whatever the locale.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        PrexText(
            text = "Done",
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.textStrongM
        )
    }
}
