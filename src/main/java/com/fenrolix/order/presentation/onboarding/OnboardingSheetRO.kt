/*
 * Holds which onboarding sheet version to render; empty and preview both use V1.
 */
package com.fenrolix.order.presentation.onboarding

data class OnboardingSheetRO(
    val version: OnboardingSheetVersion,
) {
    companion object {
        val empty = OnboardingSheetRO(version = OnboardingSheetVersion.V1)
        internal val preview = OnboardingSheetRO(version = OnboardingSheetVersion.V1)
    }
}
