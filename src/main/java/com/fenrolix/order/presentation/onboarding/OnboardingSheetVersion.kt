/*
 * The two onboarding sheet variants, chosen through the version field of OnboardingSheetRO.
 */
package com.fenrolix.order.presentation.onboarding

enum class OnboardingSheetVersion {
    V1, V2
}
