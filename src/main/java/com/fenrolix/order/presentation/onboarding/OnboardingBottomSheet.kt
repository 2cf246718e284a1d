/*
 * A single shared PrexBottomSheet instance that stands for the onboarding sheet.
 */
package com.fenrolix.order.presentation.onboarding

import com.fenrolix.core.component.PrexBottomSheet

data object OnboardingBottomSheet : PrexBottomSheet()
