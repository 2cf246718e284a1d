/*
 * Builds sample collections of the design colors for display: palette entries grouped by a hue
 * word found in their names, a nested map of semantic colors, and a small map of gradients. The
 * first two are wrapped in remember without keys, so each is computed once when its call enters
 * composition and reused on later recompositions. For the semantic map, this means it keeps the
 * colors instance seen on that first composition. The gradient map is rebuilt on every call.
 */
package com.fenrolix.library.fds.foundation.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Returns a map from hue word to the palette entries whose names contain it, computed once per
 * composition position.
 */
@Composable
internal fun paletteColorSample() = remember {
    // groupBy keeps keys in order of first appearance and entries in declaration order within each
    // group, so group order follows the enum's declaration order, not the order of the branches
    // below.
    FDSPaletteColors.entries
        .groupBy {
            // Branches are tried top to bottom with case-sensitive substring checks, so a name
            // containing both "Blue" and "Gray" is filed under "Blue". Names matching no branch
            // all share the "Unknown" group.
            when {
                "Blue" in it.name -> "Blue"
                "Gray" in it.name -> "Gray"
                "Red" in it.name -> "Red"
                "Yellow" in it.name -> "Yellow"
                "Green" in it.name -> "Green"
                "Indigo" in it.name -> "Indigo"
                "White" in it.name -> "White"
                "Black" in it.name -> "Black"
                else -> "Unknown"
            }
        }
}

/**
 * Returns a three-level map: category ("backgrounds", "contents", "borders"), then group
 * ("default", "accent", "state", "interaction"), then token name to the color value read from
 * colors.
 */
@Composable
internal fun semanticColorSample(colors: FDSSemanticColors) = remember {
    // mapOf keeps insertion order, so iterating this map yields categories, groups and tokens in
    // the order written here. Token keys mix camelCase ("primaryHover") and hyphenated
    // ("new-hover") forms, so lookups must match each key exactly. The border interaction keys
    // carry an "interaction" prefix that the other interaction groups do not. The level ranges
    // also differ by category: backgrounds have level0 to level4, contents level0 to level5, and
    // borders level1 to level4.
    mapOf(
        "backgrounds" to mapOf(
            "default" to mapOf(
                "level0" to colors.bgDefaultLevel0,
                "level1" to colors.bgDefaultLevel1,
                "level2" to colors.bgDefaultLevel2,
                "level3" to colors.bgDefaultLevel3,
                "level4" to colors.bgDefaultLevel4,
            ),
            "accent" to mapOf(
                "primary" to colors.bgAccentPrimary,
                "primaryHover" to colors.bgAccentPrimaryHover,
                "secondary" to colors.bgAccentSecondary,
                "secondaryHover" to colors.bgAccentSecondaryHover,
                "buy" to colors.bgAccentBuy,
                "buyHover" to colors.bgAccentBuyHover,
                "sell" to colors.bgAccentSell,
                "sellHover" to colors.bgAccentSellHover,
                "primary-tint" to colors.bgAccentPrimaryTint,
                "secondary-tint" to colors.bgAccentSecondaryTint,
                "secondary-tint-hover" to colors.bgAccentSecondaryTintHover,
                "sell-tint" to colors.bgAccentSellTint,
                "new-tint" to colors.bgAccentNewTint,
                "buy-tint" to colors.bgAccentBuyTint,
                "promotion-tint" to colors.bgAccentPromotionTint,
            ),
            "state" to mapOf(
                "negative-tint" to colors.bgStateNegativeTint,
                "positive-tint" to colors.bgStatePositiveTint,
                "warning-tint" to colors.bgStateWarningTint,
            ),
            "interaction" to mapOf(
                "hover" to colors.bgInteractionHover,
                "disabled" to colors.bgInteractionDisabled,
                "dim" to colors.bgInteractionDim,
            ),
        ),
        "contents" to mapOf(
            "default" to mapOf(
                "level0" to colors.contentDefaultLevel0,
                "level1" to colors.contentDefaultLevel1,
                "level2" to colors.contentDefaultLevel2,
                "level3" to colors.contentDefaultLevel3,
                "level4" to colors.contentDefaultLevel4,
                "level5" to colors.contentDefaultLevel5,
            ),
            "accent" to mapOf(
                "info" to colors.contentAccentInfo,
                "infoHover" to colors.contentAccentInfoHover,
                "buy" to colors.contentAccentBuy,
                "buyHover" to colors.contentAccentBuyHover,
                "sell" to colors.contentAccentSell,
                "sellHover" to colors.contentAccentSellHover,
                "new" to colors.contentAccentNew,
                "new-hover" to colors.contentAccentNewHover,
                "promotion" to colors.contentAccentPromotion,
                "promotion-hover" to colors.contentAccentPromotionHover,
            ),
            "state" to mapOf(
                "negative" to colors.contentStateNegative,
                "negative-hover" to colors.contentStateNegativeHover,
                "positive" to colors.contentStatePositive,
                "positive-hover" to colors.contentStatePositiveHover,
                "warning" to colors.contentStateWarning,
                "warning-hover" to colors.contentStateWarningHover,
            ),
            "interaction" to mapOf(
                "hover" to colors.contentInteractionHover,
                "disabled" to colors.contentInteractionDisabled,
            ),
        ),
        "borders" to mapOf(
            "default" to mapOf(
                "level1" to colors.borderDefaultLevel1,
                "level2" to colors.borderDefaultLevel2,
                "level3" to colors.borderDefaultLevel3,
                "level4" to colors.borderDefaultLevel4
            ),
            "accent" to mapOf(
                "info" to colors.borderAccentInfo,
                "infoHover" to colors.borderAccentInfoHover,
                "sell" to colors.borderAccentSell,
                "sellHover" to colors.borderAccentSellHover,
                "buy" to colors.borderAccentBuy,
                "buyHover" to colors.borderAccentBuyHover,
                "new" to colors.borderAccentNew,
                "new-hover" to colors.borderAccentNewHover,
                "promotion" to colors.borderAccentPromotion,
                "promotion-hover" to colors.borderAccentPromotionHover,
            ),
            "state" to mapOf(
                "negative" to colors.borderStateNegative,
                "positive" to colors.borderStatePositive,
                "warning" to colors.borderStateWarning,
            ),
            "interaction" to mapOf(
                "interactionDisabled" to colors.borderInteractionDisabled,
                "interactionHover" to colors.borderInteractionHover,
            )
        ),
    )
}

/**
 * Maps "vip" and "promotion" to the matching gradient values on colors. Because there is no
 * remember here, a new map is built on each call and always reflects the colors passed to that
 * call.
 */
@Composable
internal fun gradientSamples(colors: FDSSemanticColors) = mapOf(
    "vip" to colors.vipGradient,
    "promotion" to colors.promotionGradient,
)
