/*
 * Only isLoading is reset to false; all other state fields stay as they were.
 */
package com.ixrevan.sns.internal.features.presentation.preview.esign

internal fun ESignViewModel.resetState() {
    updateState {
        copy(
            isLoading = false
        )
    }
}
