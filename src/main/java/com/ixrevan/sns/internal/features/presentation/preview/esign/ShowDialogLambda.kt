/*
 * Sets isLoading to true via updateState; only that flag changes in the copied state.
 */
package com.ixrevan.sns.internal.features.presentation.preview.esign

internal fun ESignViewModel.showDialog() {
    updateState { copy(isLoading = true) }
}
