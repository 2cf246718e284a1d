package com.ixrevan.sns.internal.features.presentation.preview.esign

/**
 * Обновление стейта с прогрессом
 */
internal fun ESignViewModel.showLoading() {
    // Only the loading flag changes; the view and button state stay as they were.
    updateState { copy(isLoading = true) }
}
