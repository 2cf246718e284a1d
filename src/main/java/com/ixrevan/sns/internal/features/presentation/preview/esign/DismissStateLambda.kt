/*
 * Turns the loading flag off through updateState; the rest of the state carries over.
 */
package com.ixrevan.sns.internal.features.presentation.preview.esign

internal fun ESignViewModel.dismissState() {
    updateState { copy(isLoading = false) }
}
