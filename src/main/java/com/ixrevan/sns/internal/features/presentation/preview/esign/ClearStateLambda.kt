/*
 * Sets isLoading to false via updateState, copying every other state field.
 */
package com.ixrevan.sns.internal.features.presentation.preview.esign

internal fun ESignViewModel.clearState() {
    updateState { copy(isLoading = false) }
}
