/*
 * Maps each ButtonState to theme colors for four filled button palettes: Accent, Buy, Sell and
 * Neutral. Each palette reads FdsThemeImpl.fdsColor when called, so every color function is
 * @Composable and must be called from composable code. Border reuses the container color. Text and
 * icon share one rule: disabled, or everything else. Spinner colors are fixed per palette and
 * ignore state.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.spinner.GraySpinnerColors
import com.fenrolix.library.fds.parts.spinner.SpinnerColors
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors

/**
 * The nested objects implement ButtonColors, not PrimaryButtonColors, so they don't fit a
 * parameter typed PrimaryButtonColors; callers reach them by name, such as
 * PrimaryButtonColors.Accent, as plain ButtonColors.
 */
interface PrimaryButtonColors : ButtonColors {
    /**
     * Accent pairs the primary accent fill with contentDefaultLevel5 text and icons and a white
     * spinner.
     */
    data object Accent : ButtonColors {
        @Composable
        override fun containerColor(state: ButtonState) =
            when (state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
                // Focused shares the Enabled fill, so only Hovered and Disabled change the fill
                // color.
                ButtonState.Enabled, ButtonState.Focused -> FdsThemeImpl.fdsColor.bgAccentPrimary
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.bgAccentPrimaryHover
            }

        @Composable
        override fun textColor(state: ButtonState) =
            when (state) {
                // The else branch covers Enabled, Focused and Hovered, so text color changes only
                // when the button is disabled.
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                else -> FdsThemeImpl.fdsColor.contentDefaultLevel5
            }

        /**
         * The border matches the fill in every state, so the border line never shows as a separate
         * color. For example, Hovered gives bgAccentPrimaryHover for both.
         */
        @Composable
        override fun borderColor(state: ButtonState) = containerColor(state)

        @Composable
        override fun iconColor(state: ButtonState) =
            when (state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                else -> FdsThemeImpl.fdsColor.contentDefaultLevel5
            }

        /**
         * This takes no state, so the spinner stays WhiteSpinnerColors even when the container
         * uses the disabled background.
         */
        @Composable
        override fun spinnerColor(): SpinnerColors {
            return WhiteSpinnerColors
        }
    }

    /**
     * Buy has the same layout as Accent but uses bgAccentBuy and its hover token for the fill.
     */
    data object Buy : ButtonColors {
        @Composable
        override fun containerColor(state: ButtonState) =
            when (state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
                ButtonState.Enabled, ButtonState.Focused -> FdsThemeImpl.fdsColor.bgAccentBuy
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.bgAccentBuyHover
            }

        @Composable
        override fun textColor(state: ButtonState) =
            when (state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                else -> FdsThemeImpl.fdsColor.contentDefaultLevel5
            }

        /**
         * As in Accent, the border matches the fill in every state.
         */
        @Composable
        override fun borderColor(state: ButtonState) = containerColor(state)

        @Composable
        override fun iconColor(state: ButtonState) =
            when (state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                else -> FdsThemeImpl.fdsColor.contentDefaultLevel5
            }

        @Composable
        override fun spinnerColor(): SpinnerColors {
            return WhiteSpinnerColors
        }
    }

    /**
     * Sell mirrors Buy, swapping in the sell accent tokens for the Enabled, Focused and Hovered
     * fills.
     */
    data object Sell : ButtonColors {
        @Composable
        override fun containerColor(state: ButtonState) =
            when (state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
                ButtonState.Enabled, ButtonState.Focused -> FdsThemeImpl.fdsColor.bgAccentSell
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.bgAccentSellHover
            }

        @Composable
        override fun textColor(state: ButtonState) =
            when (state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                else -> FdsThemeImpl.fdsColor.contentDefaultLevel5
            }

        @Composable
        override fun borderColor(state: ButtonState) = containerColor(state)

        @Composable
        override fun iconColor(state: ButtonState) =
            when (state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                else -> FdsThemeImpl.fdsColor.contentDefaultLevel5
            }

        /**
         * Sell keeps the white spinner, like Accent and Buy.
         */
        @Composable
        override fun spinnerColor(): SpinnerColors {
            return WhiteSpinnerColors
        }
    }

    /**
     * Neutral differs from the other three palettes in its content and spinner colors. It uses
     * contentDefaultLevel0 for text and icons instead of contentDefaultLevel5, and
     * GraySpinnerColors instead of WhiteSpinnerColors.
     */
    data object Neutral : ButtonColors {
        @Composable
        override fun containerColor(state: ButtonState) =
            when (state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
                ButtonState.Enabled, ButtonState.Focused -> FdsThemeImpl.fdsColor.bgAccentSecondary
                ButtonState.Hovered -> FdsThemeImpl.fdsColor.bgAccentSecondaryHover
            }

        @Composable
        override fun textColor(state: ButtonState) =
            when (state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                else -> FdsThemeImpl.fdsColor.contentDefaultLevel0
            }

        /**
         * The border still matches the fill, here bgAccentSecondary or its hover variant.
         */
        @Composable
        override fun borderColor(state: ButtonState) = containerColor(state)

        @Composable
        override fun iconColor(state: ButtonState) =
            when (state) {
                ButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
                else -> FdsThemeImpl.fdsColor.contentDefaultLevel0
            }

        /**
         * Neutral is the only palette here whose spinner is gray.
         */
        @Composable
        override fun spinnerColor(): SpinnerColors {
            return GraySpinnerColors
        }
    }
}
