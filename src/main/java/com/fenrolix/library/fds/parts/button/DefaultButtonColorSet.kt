package com.fenrolix.library.fds.parts.button

/**
 * Default color presets.
 *
 * Each variant encapsulates the full color specification for both [ButtonHierarchy.Primary] and
 * [ButtonHierarchy.Secondary], so that the appropriate colors are selected automatically based on
 * the hierarchy passed to the button.
 *
 * @see ButtonColorSet.resolve
 */
sealed class DefaultButtonColorSet : ButtonColorSet {
    /**
     * Each preset resolves to the same-named entry in both PrimaryButtonColors and
     * SecondaryButtonColors, so a new preset needs a matching entry in each.
     */
    data object Neutral : DefaultButtonColorSet() {
        /**
         * No else branch: adding a ButtonHierarchy value fails compilation here until every preset
         * maps it.
         */
        override fun resolve(hierarchy: ButtonHierarchy): ButtonColors = when (hierarchy) {
            ButtonHierarchy.Primary -> PrimaryButtonColors.Neutral
            ButtonHierarchy.Secondary -> SecondaryButtonColors.Neutral
        }
    }

    data object Accent : DefaultButtonColorSet() {
        override fun resolve(hierarchy: ButtonHierarchy): ButtonColors = when (hierarchy) {
            ButtonHierarchy.Primary -> PrimaryButtonColors.Accent
            ButtonHierarchy.Secondary -> SecondaryButtonColors.Accent
        }
    }

    data object Buy : DefaultButtonColorSet() {
        override fun resolve(hierarchy: ButtonHierarchy): ButtonColors = when (hierarchy) {
            ButtonHierarchy.Primary -> PrimaryButtonColors.Buy
            ButtonHierarchy.Secondary -> SecondaryButtonColors.Buy
        }
    }

    data object Sell : DefaultButtonColorSet() {
        override fun resolve(hierarchy: ButtonHierarchy): ButtonColors = when (hierarchy) {
            ButtonHierarchy.Primary -> PrimaryButtonColors.Sell
            ButtonHierarchy.Secondary -> SecondaryButtonColors.Sell
        }
    }
}
