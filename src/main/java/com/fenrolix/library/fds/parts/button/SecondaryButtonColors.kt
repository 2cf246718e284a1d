/*
 * Maps each button interaction state to theme colors for four outlined color schemes: Sell, Buy,
 * Neutral and Accent. Each scheme is a singleton object that overrides the same five methods. A
 * button renderer picks one scheme, then asks it for the container, text, border and icon colors
 * of the current state, and once for the spinner colors. Colors are read from
 * FdsThemeImpl.fdsColor on every call, and the objects hold no state of their own. The schemes
 * differ only in the theme tokens that Enabled, Focused and Hovered read, while the Disabled
 * colors and the container rule are the same in all four.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.spinner.SpinnerColors
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors

/**
 * Declares no members of its own; the nested objects below override the color methods of
 * PrimaryButtonColors.
 */
sealed interface SecondaryButtonColors: ButtonColors {
    /**
     * Sell scheme: a transparent fill with sell-accent text, icon and border, which switch to
     * their hover variants on Hovered. Example: Hovered gives container Color.Transparent, border
     * borderAccentSellHover, and text and icon contentAccentSellHover.
     */
    data object Sell: PrimaryButtonColors {

        @Composable
        override fun containerColor(state: ButtonState): Color {
            // Only Disabled gets a fill. The else branch makes Enabled, Focused, Hovered and any
            // state later added to ButtonState transparent, so the outline and text carry the
            // scheme's color.
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
                else -> Color.Transparent
            }
        }

        @Composable
        override fun textColor(state: ButtonState): Color {
            // All four states are listed with no else, so this when compiles only while
            // ButtonState has exactly these cases. Adding a state forces a color choice here and
            // in the matching borderColor and iconColor branches.
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                ButtonState.Enabled -> FdsThemeImpl.fdsColor.contentAccentSell
                // Focused reuses the Enabled color, so text color does not signal focus.
                ButtonState.Focused -> FdsThemeImpl.fdsColor.contentAccentSell
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.contentAccentSellHover
            }
        }

        @Composable
        override fun borderColor(state: ButtonState): Color {
            return when(state) {
                // The disabled border uses the disabled background token, the same color as the
                // disabled fill, so the outline merges into the filled shape.
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
                ButtonState.Enabled -> FdsThemeImpl.fdsColor.borderAccentSell
                ButtonState.Focused -> FdsThemeImpl.fdsColor.borderAccentSell
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.borderAccentSellHover
            }
        }

        /**
         * Returns the same token as textColor for every state, so the icon always matches the
         * label; change the two together.
         */
        @Composable
        override fun iconColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                ButtonState.Enabled -> FdsThemeImpl.fdsColor.contentAccentSell
                ButtonState.Focused -> FdsThemeImpl.fdsColor.contentAccentSell
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.contentAccentSellHover
            }
        }

        /**
         * Takes no state and always returns WhiteSpinnerColors.
         */
        @Composable
        override fun spinnerColor(): SpinnerColors {
            return WhiteSpinnerColors
        }
    }

    /**
     * Buy scheme: the same state rules as Sell, using the buy-accent tokens and their hover
     * variants.
     */
    data object Buy: PrimaryButtonColors {
        @Composable
        override fun containerColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
                else -> Color.Transparent
            }
        }

        @Composable
        override fun textColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                ButtonState.Enabled -> FdsThemeImpl.fdsColor.contentAccentBuy
                ButtonState.Focused -> FdsThemeImpl.fdsColor.contentAccentBuy
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.contentAccentBuyHover
            }
        }

        @Composable
        override fun borderColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
                ButtonState.Enabled -> FdsThemeImpl.fdsColor.borderAccentBuy
                ButtonState.Focused -> FdsThemeImpl.fdsColor.borderAccentBuy
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.borderAccentBuyHover
            }
        }

        /**
         * Mirrors textColor state for state.
         */
        @Composable
        override fun iconColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                ButtonState.Enabled -> FdsThemeImpl.fdsColor.contentAccentBuy
                ButtonState.Focused -> FdsThemeImpl.fdsColor.contentAccentBuy
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.contentAccentBuyHover
            }
        }

        @Composable
        override fun spinnerColor(): SpinnerColors {
            return WhiteSpinnerColors
        }
    }

    /**
     * Neutral scheme: default-level content and border tokens at rest, and the shared
     * interaction-hover tokens on Hovered instead of an accent-specific hover variant.
     */
    data object Neutral: PrimaryButtonColors {

        @Composable
        override fun containerColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
                else -> Color.Transparent
            }
        }

        @Composable
        override fun textColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                ButtonState.Enabled -> FdsThemeImpl.fdsColor.contentDefaultLevel4
                ButtonState.Focused -> FdsThemeImpl.fdsColor.contentDefaultLevel4
                // Hovered text comes from contentInteractionHover, the same hover token iconColor
                // uses below.
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.contentInteractionHover
            }
        }

        @Composable
        override fun borderColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
                // At rest the border is borderDefaultLevel3 while text and icon use
                // contentDefaultLevel4, so the outline and label take different tokens.
                ButtonState.Enabled -> FdsThemeImpl.fdsColor.borderDefaultLevel3
                ButtonState.Focused -> FdsThemeImpl.fdsColor.borderDefaultLevel3
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.borderInteractionHover
            }
        }

        @Composable
        override fun iconColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                ButtonState.Enabled -> FdsThemeImpl.fdsColor.contentDefaultLevel4
                ButtonState.Focused -> FdsThemeImpl.fdsColor.contentDefaultLevel4
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.contentInteractionHover
            }
        }

        @Composable
        override fun spinnerColor(): SpinnerColors {
            return WhiteSpinnerColors
        }
    }

    /**
     * Accent scheme uses the info-accent tokens. For example, Enabled gives text contentAccentInfo
     * and border borderAccentInfo over a transparent fill.
     */
    data object Accent: PrimaryButtonColors {

        @Composable
        override fun containerColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
                else -> Color.Transparent
            }
        }

        @Composable
        override fun textColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                ButtonState.Enabled -> FdsThemeImpl.fdsColor.contentAccentInfo
                ButtonState.Focused -> FdsThemeImpl.fdsColor.contentAccentInfo
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.contentAccentInfoHover
            }
        }

        @Composable
        override fun borderColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
                // Enabled and Focused share borderAccentInfo; only Hovered switches to
                // borderAccentInfoHover.
                ButtonState.Enabled -> FdsThemeImpl.fdsColor.borderAccentInfo
                ButtonState.Focused -> FdsThemeImpl.fdsColor.borderAccentInfo
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.borderAccentInfoHover
            }
        }

        @Composable
        override fun iconColor(state: ButtonState): Color {
            return when(state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                ButtonState.Enabled -> FdsThemeImpl.fdsColor.contentAccentInfo
                ButtonState.Focused -> FdsThemeImpl.fdsColor.contentAccentInfo
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.contentAccentInfoHover
            }
        }

        /**
         * Returns WhiteSpinnerColors regardless of the accent, as every scheme in this file does.
         */
        @Composable
        override fun spinnerColor(): SpinnerColors {
            return WhiteSpinnerColors
        }
    }
}
