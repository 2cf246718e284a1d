/*
 * Turns the loading flag on through updateState, copying every other state field unchanged.
 */
package com.ixrevan.sns.internal.features.presentation.preview.esign

internal fun ESignViewModel.showProgress() {
    updateState { copy(isLoading = true) }
}
