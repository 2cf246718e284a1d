/*
 * Supplies the badge color presets: nine singleton palettes, each mapping a BadgeType to
 * container, border and content colors taken from FdsThemeImpl.fdsColor. Every palette follows one
 * scheme. Tint fills the container with a tint token and leaves the border transparent, Outline
 * leaves the container transparent and draws a colored border, and the content color ignores the
 * type. A badge therefore reads all three functions with the same BadgeType to get a consistent
 * look, from within a composable context since each function is @Composable.
 */
package com.fenrolix.library.fds.parts.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * Declares no members of its own and only groups the built-in palettes under BadgeColors; being
 * internal, code outside this module cannot name these presets directly.
 */
internal interface DefaultBadgeColors: BadgeColors {

    /**
     * Mixes token families: the Tint fill uses the primary-tint background, while the Outline
     * border and the content use the info tokens.
     */
    data object Accent : DefaultBadgeColors {

        /**
         * Returns exactly one of the two colored slots per type, so Tint gives a filled badge and
         * Outline an empty one; the other slot is always transparent.
         */
        @Composable
        override fun containerColor(type: BadgeType): Color {
            // The when has no else branch, so it must cover every BadgeType; adding a type makes
            // each when in this interface fail to compile until it is mapped.
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.bgAccentPrimaryTint
                BadgeType.Outline -> FdsThemeImpl.fdsColor.transparent
            }
        }

        /**
         * Mirrors containerColor: transparent for Tint, where the fill alone marks the badge, and
         * a colored stroke for Outline, where it is the only shape cue.
         */
        @Composable
        override fun borderColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.transparent
                BadgeType.Outline -> FdsThemeImpl.fdsColor.borderAccentInfo
            }
        }

        /**
         * Ignores type, so Tint and Outline badges of one palette share text and icon color.
         */
        @Composable
        override fun contentsColor(type: BadgeType): Color = FdsThemeImpl.fdsColor.contentAccentInfo
    }

    /**
     * Buy palette, built from the buy tint, buy border and buy content tokens.
     */
    data object Buy : DefaultBadgeColors {

        @Composable
        override fun containerColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.bgAccentBuyTint
                BadgeType.Outline -> FdsThemeImpl.fdsColor.transparent
            }
        }

        @Composable
        override fun borderColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.transparent
                BadgeType.Outline -> FdsThemeImpl.fdsColor.borderAccentBuy
            }
        }

        @Composable
        override fun contentsColor(type: BadgeType): Color = FdsThemeImpl.fdsColor.contentAccentBuy

    }

    /**
     * Negative palette, built from the negative state tokens for fill, border and content.
     */
    data object Negative : DefaultBadgeColors {

        @Composable
        override fun containerColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.bgStateNegativeTint
                BadgeType.Outline -> FdsThemeImpl.fdsColor.transparent
            }
        }

        @Composable
        override fun borderColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.transparent
                BadgeType.Outline -> FdsThemeImpl.fdsColor.borderStateNegative
            }
        }

        @Composable
        override fun contentsColor(type: BadgeType): Color = FdsThemeImpl.fdsColor.contentStateNegative
    }

    /**
     * Unlike the other palettes, Neutral draws on secondary and default-level tokens rather than a
     * matching accent or state family.
     */
    data object Neutral : DefaultBadgeColors {

        @Composable
        override fun containerColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.bgAccentSecondaryTint
                BadgeType.Outline -> FdsThemeImpl.fdsColor.transparent
            }
        }

        @Composable
        override fun borderColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.transparent
                // Outline uses the level-2 default border, while the content below uses level 3.
                BadgeType.Outline -> FdsThemeImpl.fdsColor.borderDefaultLevel2
            }
        }

        @Composable
        override fun contentsColor(type: BadgeType): Color = FdsThemeImpl.fdsColor.contentDefaultLevel3
    }

    /**
     * New palette, built from the new accent tokens in all three slots.
     */
    data object New : DefaultBadgeColors {

        @Composable
        override fun containerColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.bgAccentNewTint
                BadgeType.Outline -> FdsThemeImpl.fdsColor.transparent
            }
        }

        @Composable
        override fun borderColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.transparent
                BadgeType.Outline -> FdsThemeImpl.fdsColor.borderAccentNew
            }
        }

        @Composable
        override fun contentsColor(type: BadgeType): Color = FdsThemeImpl.fdsColor.contentAccentNew
    }

    /**
     * Positive palette, built from the positive state tokens in all three slots.
     */
    data object Positive : DefaultBadgeColors {

        @Composable
        override fun containerColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.bgStatePositiveTint
                BadgeType.Outline -> FdsThemeImpl.fdsColor.transparent
            }
        }

        @Composable
        override fun borderColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.transparent
                BadgeType.Outline -> FdsThemeImpl.fdsColor.borderStatePositive
            }
        }

        @Composable
        override fun contentsColor(type: BadgeType): Color = FdsThemeImpl.fdsColor.contentStatePositive
    }

    /**
     * Promotion palette, built from the promotion accent tokens in all three slots.
     */
    data object Promotion : DefaultBadgeColors {

        @Composable
        override fun containerColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.bgAccentPromotionTint
                BadgeType.Outline -> FdsThemeImpl.fdsColor.transparent
            }
        }

        @Composable
        override fun borderColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.transparent
                BadgeType.Outline -> FdsThemeImpl.fdsColor.borderAccentPromotion
            }
        }

        @Composable
        override fun contentsColor(type: BadgeType): Color = FdsThemeImpl.fdsColor.contentAccentPromotion
    }

    /**
     * Sell palette, built from the sell accent tokens in all three slots.
     */
    data object Sell : DefaultBadgeColors {

        @Composable
        override fun containerColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.bgAccentSellTint
                BadgeType.Outline -> FdsThemeImpl.fdsColor.transparent
            }
        }

        @Composable
        override fun borderColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.transparent
                BadgeType.Outline -> FdsThemeImpl.fdsColor.borderAccentSell
            }
        }

        @Composable
        override fun contentsColor(type: BadgeType): Color = FdsThemeImpl.fdsColor.contentAccentSell
    }

    /**
     * Warning palette, built from the warning state tokens in all three slots.
     */
    data object Warning : DefaultBadgeColors {

        @Composable
        override fun containerColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.bgStateWarningTint
                BadgeType.Outline -> FdsThemeImpl.fdsColor.transparent
            }
        }

        @Composable
        override fun borderColor(type: BadgeType): Color {
            return when (type) {
                BadgeType.Tint -> FdsThemeImpl.fdsColor.transparent
                BadgeType.Outline -> FdsThemeImpl.fdsColor.borderStateWarning
            }
        }

        /**
         * Same warning content color for both types, matching the pattern of the other palettes.
         */
        @Composable
        override fun contentsColor(type: BadgeType): Color = FdsThemeImpl.fdsColor.contentStateWarning
    }
}
