/*
 * Hides progress by copying the state with isLoading set to false through updateState.
 */
package com.ixrevan.sns.internal.features.presentation.preview.esign

internal fun ESignViewModel.hideProgress() {
    updateState { copy(isLoading = false) }
}
