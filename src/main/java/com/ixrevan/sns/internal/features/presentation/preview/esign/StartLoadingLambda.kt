/*
 * Marks the state as loading by setting isLoading to true through updateState.
 */
package com.ixrevan.sns.internal.features.presentation.preview.esign

internal fun ESignViewModel.startLoading() {
    updateState { copy(isLoading = true) }
}
