/*
 * Supplies two parameterless composables that each render OnboardingContentSheet from preview
 * sheet data, with user actions built from PreviewBaseOrderUserAction.
 */
package com.fenrolix.order.presentation.onboarding

import androidx.compose.runtime.Composable
import com.fenrolix.order.presentation.form.PreviewBaseOrderUserAction

internal object ComposableSingletonsContent {

    internal val `lambda-1`: @Composable (() -> Unit) = {
        OnboardingContentSheet(
            OnboardingSheetRO.preview,
            orderOnboardingSheetUserAction(PreviewBaseOrderUserAction)
        )
    }

    /**
     * The positional copy replaces only the first constructor property with V2, so every other
     * preview field stays the same as in the first variant.
     */
    internal val `lambda-2`: @Composable (() -> Unit) = {
        OnboardingContentSheet(
            OnboardingSheetRO.preview.copy(OnboardingSheetVersion.V2),
            orderOnboardingSheetUserAction(PreviewBaseOrderUserAction)
        )
    }
}
