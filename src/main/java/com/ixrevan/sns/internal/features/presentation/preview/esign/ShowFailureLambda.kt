/*
 * Replaces the view with a new default DocumentsView and leaves isLoading as it was.
 */
package com.ixrevan.sns.internal.features.presentation.preview.esign

internal fun ESignViewModel.showFailure() {
    updateState {
        copy(
            view = ESignViewModel.DocumentsView()
        )
    }
}
