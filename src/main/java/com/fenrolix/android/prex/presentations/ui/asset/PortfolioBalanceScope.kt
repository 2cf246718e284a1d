package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * Forwards every LazyItemScope member to the wrapped itemScope and adds showPlaceholder, so item
 * modifiers still bind to the real list item.
 */
class PortfolioBalanceScope(
    private val itemScope: LazyItemScope,
    val showPlaceholder: Boolean
) : LazyItemScope {
    /**
     * The labelled receiver keeps the caller's Modifier as the extension receiver, while itemScope
     * supplies the implementation.
     */
    override fun Modifier.fillParentMaxWidth(fraction: Float): Modifier =
        with(itemScope) { this@fillParentMaxWidth.fillParentMaxWidth(fraction) }

    override fun Modifier.fillParentMaxSize(fraction: Float): Modifier =
        with(itemScope) { this@fillParentMaxSize.fillParentMaxSize(fraction) }

    override fun Modifier.fillParentMaxHeight(fraction: Float): Modifier =
        with(itemScope) { this@fillParentMaxHeight.fillParentMaxHeight(fraction) }

    /**
     * The interface still declares this member, so it must be overridden; it forwards so behaviour
     * matches itemScope.
     */
    @Suppress("DEPRECATION")
    @Deprecated(
        "Use Modifier.animateItem() instead",
        ReplaceWith("Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null, placementSpec = animationSpec)")
    )
    override fun Modifier.animateItemPlacement(animationSpec: FiniteAnimationSpec<IntOffset>): Modifier =
        with(itemScope) { this@animateItemPlacement.animateItemPlacement(animationSpec) }

    override fun Modifier.animateItem(
        fadeInSpec: FiniteAnimationSpec<Float>?,
        placementSpec: FiniteAnimationSpec<IntOffset>?,
        fadeOutSpec: FiniteAnimationSpec<Float>?
    ): Modifier = with(itemScope) {
        this@animateItem.animateItem(
            fadeInSpec = fadeInSpec,
            placementSpec = placementSpec,
            fadeOutSpec = fadeOutSpec
        )
    }
}
