/*
 * Launches a coroutine in viewModelScope that downloads one document and reports the outcome back
 * to the view model.
 */
package com.ixrevan.sns.internal.features.presentation.preview.esign

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Загрузка одного документа
 */
internal fun ESignViewModel.downloadDocument(index: Int) {
    viewModelScope.launch {
        logESign("SNSESignViewModel", "onDocumentClick: downloading $index")
        // Without a stored submission response, nothing is downloaded and neither callback runs.
        val response = submissionResponse ?: return@launch
        // Имя файла документа, иначе временное имя с отметкой времени
        val fileName = response.documents
            ?.firstOrNull { it.id == index }
            ?.fileName
            ?.let { "esign_$it" }
            ?: "esign_${System.currentTimeMillis()}.pdf"
        // The index is matched against document ids, not list positions, so contract.pdf becomes
        // esign_contract.pdf. Success passes the index and result to onDocumentDownloaded; failure
        // passes the index and error to onDocumentDownloadFailed.
        downloadDocumentUseCase.download(documentsDir, applicantRepository, index, fileName)
            .onSuccess { onDocumentDownloaded(index, it) }
            .onFailure { onDocumentDownloadFailed(index, it) }
    }
}
