/*
 * Runs an e-sign flow in four steps: it loads a submission, shows an agreement page, then a
 * document list with a checkbox for each agreement, then a one-time code check. The last server
 * response is kept in submissionResponse. The checked state of each document's agreements is kept
 * in documentsMap. The form layer reads both through formState and formDelegate. The usual order
 * is onLoad, loadSubmission, initStatus, then either publishAgreements or reloadSubmission. The
 * agreement button calls requestOtp, which opens the documents page, and the documents button
 * opens the code view. confirmOtp then either finishes the flow or shows a code error.
 */
package com.ixrevan.sns.internal.features.presentation.preview.esign

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.core.presentation.base.BaseSNSViewModel
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.form.model.toLogString
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.ScreenAnalytics
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.common.asIntOrNull
import com.ixrevan.sns.internal.core.presentation.form.FormDelegate
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.screen.base.StateDelegate
import com.ixrevan.sns.internal.features.data.model.common.CommonError
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FormItemData
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FormItemOption
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignOtpInfo
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonDataRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicDataRepository
import com.ixrevan.sns.internal.features.domain.esign.ConfirmOtpUseCase
import com.ixrevan.sns.internal.features.domain.esign.ESignDocumentUseCase
import com.ixrevan.sns.internal.features.domain.esign.LoadEsignUseCase
import com.ixrevan.sns.internal.features.domain.esign.RequestOtpUseCase
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * arguments may carry a Document under ARG_DOCUMENT, which is used only for the analytics document
 * type. file is the download target passed to the document use case.
 */
internal class ESignViewModel(
    private val arguments: Bundle? = null,
    handle: SavedStateHandle,
    commonDataRepository: CommonDataRepository,
    dynamicDataRepository: DynamicDataRepository,
    private val applicantRepository: ApplicantRepository,
    private val file: File,
    private val loadEsignUseCase: LoadEsignUseCase,
    private val requestOtpUseCase: RequestOtpUseCase,
    private val documentUseCase: ESignDocumentUseCase,
    private val confirmOtpUseCase: ConfirmOtpUseCase,
) : BaseSNSViewModel<ESignViewModel.SNSESignViewState>(
    commonDataRepository,
    dynamicDataRepository
), FormViewModel {

    /**
     * Holds only the current document download, so cancelPending cancels nothing else; the load,
     * code and confirm coroutines are not tracked.
     */
    private var loadJob: Job? = null
    /**
     * Replaced by each successful load, code request and confirm. It is null until the first load
     * succeeds, and onBackPress returns false while it is null.
     */
    private var submissionResponse: ESignSubmissionResponse? = null
    /**
     * Starts with no pages; publishAgreements and reloadSubmission each replace it with a single
     * page 0.
     */
    private val formState = MutableStateFlow(
        FormViewModel.FormState(0, emptyList(), null, FormViewModel.NavButton())
    )
    /**
     * Strips DOC_PREFIX from the field id to get the documentsMap key, then returns the checked
     * agreement ids with AGR_PREFIX added. Example: field "sns_doc_a" with agreement x checked and
     * y unchecked gives ["sns_agr_x"]. An unknown key gives null.
     */
    private val formDelegate = object : FormDelegate {
        override fun valuesFor(sectionId: String, fieldId: String): List<String>? {
            val name = fieldId.replace(DOC_PREFIX, "")
            return documentsMap[name]?.agreements?.filter { it.checked }?.map { AGR_PREFIX + it.id }
        }

        // No single-value fields are answered here; only the multi-value agreement fields read
        // state through valuesFor.
        override fun valueFor(sectionId: String, fieldId: String): String? {
            return null
        }
    }

    /**
     * Read and written through StateDelegate with the handle and this key. It is set on each
     * successful code request and read by showOtpConfirmation to work out the remaining countdown.
     */
    private var eOtpSentAtMs: Long by StateDelegate(handle, "eOtpSentAtMs", 0L)
    /**
     * Set once the user continues from the agreement page. After that, handleResponse skips the
     * agreement page even if the server does not report it as confirmed.
     */
    private var agreementsAccepted: Boolean by StateDelegate(handle, "agreementsAccepted", false)
    /**
     * The key is the document key without DOC_PREFIX. It is not kept in the handle:
     * addDocumentItems rebuilds it from the response, and publishAgreements empties it.
     */
    private val documentsMap = mutableMapOf<String, ESignConfirmRequest.Document>()
    /**
     * Becomes true once onAgreementsAction runs and nothing here sets it back. It drives whether
     * the agreement button is enabled.
     */
    private var isLastAgreementItemVisible: Boolean by StateDelegate(handle, "isLastAgreementItemVisible", false)

    // True when there are no documents or every agreement of every document is checked
    private val isAllAgreementsAccepted: Boolean
        get() {
            // noDocuments is true only for a non-null, empty list; if documents is null, both
            // flags are false. A document whose agreements list is null makes allChecked false,
            // while an empty agreements list counts as fully checked.
            val noDocuments = submissionResponse?.documents?.isEmpty() == true
            val allChecked = submissionResponse?.documents?.all { document ->
                document.agreements?.all { agreement ->
                    documentsMap[document.key.orEmpty()]?.agreements?.find { it.id == agreement.id }?.checked == true
                } ?: false
            } ?: false
            return noDocuments || allChecked
        }

    override fun getDefaultState(): SNSESignViewState {
        return createDefaultState()
    }

    override fun getFormState(): StateFlow<FormViewModel.FormState> = formState

    override fun getFormDelegate(): FormDelegate = formDelegate

    /**
     * Rewrites the checked flag of every agreement of one document from the new values. Null
     * values uncheck them all, and a key not in documentsMap is ignored. Example: values
     * ["sns_agr_x"] checks x and unchecks y.
     */
    override fun onFieldValuesChanged(item: FormItem, values: List<String>?) {
        logDebug(TAG, "onFieldValuesChanged: ${item.toLogString()} -> $values")
        val name = item.data.key?.replace(DOC_PREFIX, "") ?: ""
        val document = documentsMap[name] ?: return
        documentsMap[name] = document.copy(agreements = document.agreements.map {
            it.copy(checked = values != null && values.contains(AGR_PREFIX + it.id))
        })
        updateDocumentsButtonState()
    }

    /**
     * Only action items whose key starts with DOC_PREFIX count. addDocumentItems builds that key
     * from the document key. The click is tracked under the document name, or the key if none is
     * found, and a download starts only if the matched document has an id.
     */
    override fun onItemClick(item: FormItem) {
        if (item !is FormItem.ActionItem) return
        val docName = item.data.key.orEmpty()
        if (!docName.startsWith(DOC_PREFIX)) return
        val key = docName.replace(DOC_PREFIX, "")
        if (key.isEmpty()) return
        val doc = submissionResponse?.documents?.firstOrNull { it.key == key }
        createScreenAnalytics().trackControlEvent(
            getScreen(),
            getDocumentType(),
            Control.ListItem,
            mapOf(DOC_NAME to (doc?.name ?: key))
        )
        doc?.id?.let { downloadFile(it) }
    }

    /**
     * Handles actions shaped as DOC_SECTION_PREFIX plus a numeric document id; for example
     * "esign_doc_section_42" downloads document 42. A non-numeric suffix returns false so other
     * handlers can take it.
     */
    override fun onCustomAction(item: FormItem, action: String): Boolean {
        if (!action.startsWith(DOC_SECTION_PREFIX)) return false
        val docId = action.replace(DOC_SECTION_PREFIX, "").asIntOrNull()
        if (docId != null) {
            downloadFile(docId)
            return true
        }
        return false
    }

    /**
     * The flag is stored on every view, but the button is enabled only while the agreement page is
     * shown.
     */
    override fun onAgreementsAction() {
        isLastAgreementItemVisible = true
        if (currentState().view !is AgreementView) return
        updateState { it.copy(buttonEnabled = isLastAgreementItemVisible) }
    }

    /**
     * Marks the agreements accepted before the request. A successful first request then opens the
     * documents page. The RetryState error path also lands here.
     */
    private fun onAgreementConfirmed() {
        agreementsAccepted = true
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            requestOtp(resend = false)
        }
    }

    /**
     * Returns true when the press is handled. From documents it goes back to agreements, and
     * publishAgreements clears documentsMap, so the checks are rebuilt only from the unchanged
     * ones found later. From agreements it finishes with Closed. From the code view it returns to
     * documents. Initial returns false.
     */
    fun onBackPress(): Boolean {
        logDebug(TAG, "onBackPress")
        val submissionResponse = this.submissionResponse ?: return false
        when (currentState().view) {
            is DocumentsView -> viewModelScope.launch {
                publishAgreements(submissionResponse)
            }

            is AgreementView -> viewModelScope.launch {
                finish(FinishReason.Closed)
            }

            is OtpView -> viewModelScope.launch {
                reloadSubmission()
            }

            else -> return false
        }
        return true
    }

    /**
     * Cancels any download and rebuilds the documents state; the fresh DocumentsView has no bottom
     * sheet, so the sheet is closed.
     */
    fun onBottomSheetDismissClick() {
        logDebug(TAG, "onBottomSheetDismissClick")
        cancelPending()
        updateJoinButtonState()
    }

    /**
     * Same reset as a dismiss click, for a sheet closed by other means.
     */
    fun onBottomSheetDismissed() {
        logDebug(TAG, "onBottomSheetDismissed")
        cancelPending()
        updateJoinButtonState()
    }

    fun onBottomSheetShown() {
        logDebug(TAG, "onBottomSheetShown")
    }

    /**
     * On the agreement page this requests a code. On the documents page it only opens the code
     * view, reusing the code already sent during the agreement step. On any other view it does
     * nothing.
     */
    fun onButtonClick() {
        logDebug(TAG, "onButtonClick: ${currentState().view}")
        if (currentState().view is AgreementView) {
            onAgreementConfirmed()
            return
        }
        if (currentState().view is DocumentsView) {
            showOtpConfirmation()
        }
    }

    /**
     * Passing resend=true makes a successful request reopen the code view with a new countdown
     * instead of the documents page.
     */
    fun onResendCode() {
        logDebug(TAG, "onResendCode")
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            requestOtp(resend = true)
        }
    }

    override fun onLoad() {
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            loadSubmission()
        }
    }

    override suspend fun onPrepare() {
        onLoad()
    }

    /**
     * The payload is the marker given to throwError. RetryState repeats the code request,
     * ConfirmErrorWithRetry resubmits the same code, and InitError finishes unless the error is
     * Internal. Anything else goes to the base handler.
     */
    override fun onHandleError(error: CommonError) {
        val data = error.payload
        if (data === RetryState) {
            onAgreementConfirmed()
            return
        }
        if (data is ConfirmErrorWithRetry) {
            confirmOtp(data.code)
            return
        }
        if (data is InitError && error !is CommonError.Internal) {
            finish()
            return
        }
        super.onHandleError(error)
    }

    /**
     * Only a cancelled init error ends the flow; cancelling any other error leaves the current
     * view in place.
     */
    override fun onErrorCancelled(error: CommonError) {
        if (error.payload == InitError) {
            logError(TAG, "onErrorCancelled: error", error.exception)
            finish()
        }
    }

    /**
     * Stops a running download when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cancelPending()
    }

    /**
     * Initial and AgreementView both map to the agreement screen.
     */
    private fun getScreen(): Screen {
        return when (currentState().view) {
            is OtpView -> Screen.ESignOtpConfirmationScreen
            is DocumentsView -> Screen.ESignDocumentsScreen
            else -> Screen.ESignAgreementScreen
        }
    }

    private fun getDocument(): Document? {
        return arguments?.let { BundleCompat.getParcelable(it, ARG_DOCUMENT, Document::class.java) }
    }

    private fun getPayload(): Map<String, Any> {
        return emptyMap()
    }

    /**
     * Falls back to "TYPE_UNKNOWN" when no Document argument was given or it has no type.
     */
    private fun getDocumentType(): String {
        return getDocument()?.type?.value ?: "TYPE_UNKNOWN"
    }

    private fun cancelPending() {
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * Switches the state to the documents view, then publishes the documents page; building that
     * page refills documentsMap from the stored response. Does nothing before any response exists.
     */
    private suspend fun reloadSubmission() {
        val response = submissionResponse ?: return
        updateJoinButtonState()
        formState.value = FormViewModel.FormState(0, listOf(buildDocumentsForm(response)), null, null)
    }

    private suspend fun loadSubmission() {
        logDebug(TAG, "loading ...")
        loadEsignUseCase.run(applicantRepository)
            .also { logDebug(TAG, "init esign: ok=${it.isSuccess}") }
            .onSuccess { initStatus(it) }
            .onFailure { handleInitError(it) }
    }

    /**
     * Remaining seconds are the timeout minus whole seconds elapsed, with a floor of 0. Example: a
     * timeout of 60 and 15500 ms elapsed gives 60 minus 15, which is 45. A clock set back gives an
     * elapsed time of 0, and with eOtpSentAtMs still 0 the result is 0.
     */
    private fun showOtpConfirmation() {
        val elapsed = (System.currentTimeMillis() - eOtpSentAtMs).coerceAtLeast(0L)
        val timeoutSec = submissionResponse?.steps?.otp?.timeout ?: 0
        val toSecond = (timeoutSec - TimeUnit.MILLISECONDS.toSeconds(elapsed)).coerceAtLeast(0L).toInt()
        updateState {
            it.copy(
                view = OtpView(
                    submissionResponse?.phone,
                    submissionResponse?.steps?.otp?.copy(timeout = toSecond),
                    null
                ),
                analytics = createAnalytics(Screen.OtpConfirmationScreen),
                isLoading = false
            )
        }
    }

    /**
     * On success it stores the response and the send time. The first request then shows documents
     * and a resend shows the code view. A failure carries RetryState, and that retry runs
     * onAgreementConfirmed, the first-request path, even for a resend.
     */
    private suspend fun requestOtp(resend: Boolean) {
        requestOtpUseCase.run(applicantRepository)
            .also { logDebug(TAG, "requestOtp: ok=${it.isSuccess}") }
            .onSuccess {
                submissionResponse = it
                eOtpSentAtMs = System.currentTimeMillis()
                if (resend) {
                    showOtpConfirmation()
                } else {
                    reloadSubmission()
                }
            }
            .onFailure { handleLoadError(it) }
    }

    /**
     * Any earlier download is cancelled first. The progress sheet appears only on the documents
     * view; on other views the state is left as it is, but the download still runs.
     */
    private fun downloadFile(docId: Int) {
        cancelPending()
        updateState { state ->
            val documentsView = state.view as? DocumentsView
                ?: return@updateState state.copy(view = state.view)
            val title = getString(DOCUMENTS_HINT_DOWNLOADING_KEY)
            state.copy(view = documentsView.copy(bottomSheet = DocumentsView.BottomSheet(title = title, progress = true)))
        }
        loadJob = viewModelScope.launch {
            documentUseCase.run(applicantRepository, docId, file)
                .onSuccess { handleFileDownloadSuccess(docId, it) }
                .onFailure { handleFileDownloadFailed(docId, it) }
        }
    }

    /**
     * Called from the UI and again from the ConfirmErrorWithRetry retry in onHandleError.
     */
    fun confirmOtp(code: String) {
        logDebug(TAG, "onCheckCode")
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            confirmOtpInternal(code)
        }
    }

    /**
     * Sends every document in documentsMap with each agreement's checked flag, including false
     * ones, together with the code.
     */
    private suspend fun confirmOtpInternal(code: String) {
        logDebug(TAG, "confirmOtp")
        val request = ESignConfirmRequest(
            ESignConfirmRequest.Otp(code),
            documentsMap.values.map {
                ESignConfirmRequest.Document(
                    it.key,
                    it.agreements.map { agreement ->
                        ESignConfirmRequest.Agreement(agreement.id, agreement.checked)
                    }
                )
            }
        )

        confirmOtpUseCase.run(applicantRepository, request)
            .also { logDebug(TAG, "confirmOtp: success=${it.isSuccess}") }
            .onSuccess { handleConfirmResponse(it) }
            .onFailure { handleConfirmError(it, code) }
    }

    /**
     * Reports the error with the code attached so a retry can resubmit it. Meanwhile the documents
     * page is rebuilt, which leaves the code view.
     */
    private fun handleConfirmError(error: Throwable, code: String) {
        throwError(
            error,
            getDocumentType(),
            ConfirmErrorWithRetry(code)
        )
        viewModelScope.launch {
            reloadSubmission()
        }
    }

    /**
     * A confirmed code finishes the flow. Otherwise the code view stays open with the not-valid
     * message and the new response's code info; its timeout is not reduced by elapsed time as it
     * is in showOtpConfirmation.
     */
    private fun handleConfirmResponse(response: ESignSubmissionResponse) {
        val confirmed = response.steps?.otp?.confirmed == true
        logDebug(TAG, "confirmOtp: confirmed=$confirmed")
        submissionResponse = response
        if (confirmed) {
            finish(FinishReason.Confirmed())
            return
        }
        updateState { state ->
            val phone = submissionResponse?.phone
            val otp = submissionResponse?.steps?.otp
            val error = getString("sns_confirmation_code_isNotValid")
            state.copy(view = OtpView(phone, otp, error), isLoading = false)
        }
    }

    /**
     * Only ACTION_REQUIRED continues the flow. COMPLETED and REJECTED both finish, and any other
     * status is raised as an error.
     */
    private suspend fun initStatus(response: ESignSubmissionResponse) {
        logDebug(TAG, "initStatus: ${response.status}")
        submissionResponse = response
        when (response.status) {
            ESignSubmissionResponse.Status.ACTION_REQUIRED -> handleResponse(response)
            ESignSubmissionResponse.Status.COMPLETED -> showSubmitted()
            ESignSubmissionResponse.Status.REJECTED -> finishSubmission()
            else -> showUnknownStatusError()
        }
    }

    private fun showSubmitted() {
        finish()
    }

    private fun finishSubmission() {
        finish()
    }

    /**
     * Clears loading before raising a plain error with no retry marker.
     */
    private fun showUnknownStatusError() {
        updateState { it.copy(isLoading = false) }
        throwError(CommonError.Common(SNSGeneralException("Unknown submission status")), getDocumentType())
    }

    /**
     * Errors raised here carry RetryState, so a retry goes back through onAgreementConfirmed.
     */
    private fun handleLoadError(error: Throwable) {
        updateState { it.copy(isLoading = false) }
        throwError(error, getDocumentType(), RetryState)
    }

    /**
     * A null error is replaced by a general exception so the InitError handling still runs.
     */
    private fun handleInitError(error: Throwable?) {
        updateState { it.copy(isLoading = false) }
        throwError(error ?: SNSGeneralException("Init failure"), getDocumentType(), InitError)
    }

    /**
     * Closes the sheet if the documents view is shown. A null file opens nothing. The display name
     * comes from the matching document, or else the file name.
     */
    private fun handleFileDownloadSuccess(id: Int, file: File?) {
        logDebug(TAG, "handleFileDownloadSuccess: $id to $file")
        updateState { state ->
            state.copy(view = (state.view as? DocumentsView)?.copy(bottomSheet = null) ?: state.view)
        }
        if (file == null) return
        val name = submissionResponse?.documents?.firstOrNull { it.id == id }?.name ?: file.name
        fireEvent(OpenImage(file, name))
    }

    /**
     * The agreement page is shown only when the user has not accepted locally and the server does
     * not report all agreements confirmed; otherwise it goes straight to documents.
     */
    private suspend fun handleResponse(response: ESignSubmissionResponse) {
        if (!agreementsAccepted && response.steps?.agreements?.isAllConfirmed != true) {
            publishAgreements(response)
            return
        }
        reloadSubmission()
    }

    /**
     * Replaces the progress sheet with an error message and a dismiss button, but only on the
     * documents view.
     */
    private fun handleFileDownloadFailed(id: Int, error: Throwable?) {
        logDebug(TAG, "handleFileDownloadFailed: $id", error)
        updateState { state ->
            val documentsView = state.view as? DocumentsView
                ?: return@updateState state.copy(view = state.view)
            val errorMessage = getString(FAILURE_TITLE_KEY)
            val button = getString("sns_alert_action_dismiss")
            state.copy(
                view = documentsView.copy(
                    bottomSheet = DocumentsView.BottomSheet(null, errorMessage, false, button)
                )
            )
        }
    }

    /**
     * Replaces the whole view state. The agreement button stays enabled if the last agreement was
     * already reached. documentsMap is emptied before the agreement page is published.
     */
    private suspend fun publishAgreements(response: ESignSubmissionResponse) {
        response.steps?.agreements?.items?.forEach { it.text }
        updateState {
            SNSESignViewState(
                AgreementView,
                getString(AGREEMENT_ACTION_CONTINUE_KEY),
                isLastAgreementItemVisible,
                createAnalytics(Screen.ESignAgreementScreen),
                false
            )
        }
        documentsMap.clear()
        formState.value = FormViewModel.FormState(0, listOf(buildAgreementForm(response)), null, null)
    }

    /**
     * Recomputed after each checkbox change; it also clears loading.
     */
    private fun updateDocumentsButtonState() {
        updateState { it.copy(buttonEnabled = isAllAgreementsAccepted, isLoading = false) }
    }

    /**
     * Builds a fresh documents state, so any bottom sheet or code view is dropped.
     */
    private fun updateJoinButtonState() {
        updateState {
            SNSESignViewState(
                DocumentsView(),
                getString(DOCUMENTS_ACTION_CONTINUE_KEY),
                isAllAgreementsAccepted,
                createAnalytics(Screen.ESignDocumentsScreen),
                false
            )
        }
    }

    private fun createDefaultState(): SNSESignViewState {
        return SNSESignViewState(Initial)
    }

    private fun createScreenAnalytics(): ScreenAnalytics {
        val screen = getScreen()
        val dt = getDocumentType()
        val payload = getPayload()
        // The same empty payload fills all four payload slots.
        return ScreenAnalytics(screen, dt, payload, payload, payload, payload)
    }

    private fun createAnalytics(screen: Screen? = null): Analytics {
        return Analytics(screen ?: getScreen(), getPayload())
    }

    private suspend fun buildAgreementForm(response: ESignSubmissionResponse): FormViewModel.FormPage {
        val items = ArrayList<FormItem>()
        items.addAgreementItems(response)
        val title = getString(AGREEMENT_TITLE_KEY)
        val subtitle = getString(AGREEMENT_SUBTITLE_KEY)
        return FormViewModel.FormPage(0, title, subtitle, items)
    }

    private suspend fun buildDocumentsForm(response: ESignSubmissionResponse): FormViewModel.FormPage {
        val items = ArrayList<FormItem>()
        items.addDocumentItems(response)
        val title = getString(DOCUMENTS_TITLE_KEY)
        val subtitle = getString(DOCUMENTS_SUBTITLE_KEY)
        return FormViewModel.FormPage(0, title, subtitle, items)
    }

    /**
     * For each document it adds a header and a clickable item whose id is DOC_SECTION_PREFIX plus
     * the document id, and whose options are the agreements. It then stores a map entry that keeps
     * earlier checks by agreement id. Example: "contract.pdf" is shown as "contract"; null
     * agreement ids and keys become "".
     */
    private fun MutableList<FormItem>.addDocumentItems(response: ESignSubmissionResponse) {
        val documents = response.documents ?: return
        documents.forEach { document ->
            val id = DOC_SECTION_PREFIX + document.id
            val fileName = document.name?.replace(".pdf", "")
            add(FormItem.HeaderItem(FormItemData(null, null), id))
            val key = DOC_PREFIX + document.key
            val displayOptions = document.agreements?.map { agreement ->
                FormItemOption(AGR_PREFIX + agreement.id, agreement.text)
            }
            add(
                FormItem.ActionItem(
                    FormItemData(
                        key = key,
                        label = fileName,
                        options = displayOptions
                    ),
                    id,
                    emptyList(),
                    iconName = SNSIconHandler.SNSCommonIcons.ICON_LAUNCH.imageName,
                    clickable = true,
                    action = true,
                )
            )

            val agreements = document.agreements?.map { agreement ->
                val checked =
                    documentsMap[document.key]?.agreements?.find { it.id == agreement.id }?.checked == true
                ESignConfirmRequest.Agreement(agreement.id ?: "", checked)
            } ?: emptyList()
            val documentKey = document.key ?: ""
            documentsMap[documentKey] = ESignConfirmRequest.Document(documentKey, agreements)
        }
    }

    /**
     * For each agreement it adds a header keyed by the agreement id and its text with "<br>"
     * removed. It then adds a links block only when at least one link has both a title and a URL;
     * each such link is rendered as "- [title](url)" under one shared id.
     */
    private fun MutableList<FormItem>.addAgreementItems(response: ESignSubmissionResponse) {
        val agreementsData = response.steps?.agreements?.items ?: return
        agreementsData.forEachIndexed { index, agreement ->
            add(
                FormItem.HeaderItem(
                    FormItemData(key = agreement.id),
                    "agreement_" + index
                )
            )
            if (agreement.text != null) {
                val text = agreement.text?.replace("<br>", "") ?: ""
                add(
                    FormItem.TextFieldItem(
                        FormItemData(key = null, info = text),
                        "text_agreement_" + index,
                        null,
                        checker = true
                    )
                )
            }

            agreement.links?.filter {
                !it.title.isNullOrEmpty() && !it.url.isNullOrEmpty()
            }?.takeIf { it.isNotEmpty() }?.also { links ->
                val linksKey = "links_agreement_" + index
                add(
                    FormItem.HeaderItem(
                        FormItemData(key = null),
                        linksKey
                    )
                )
                links.forEach { link ->
                    add(
                        FormItem.TextFieldItem(
                            FormItemData(key = null, info = "- [${link.title}](${link.url})"),
                            linksKey,
                            null,
                            checker = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Only DocumentsView passes true for supportsBottomSheet.
     */
    sealed class View(val supportsBottomSheet: Boolean = false)

    object AgreementView : View()

    data class Analytics(val screen: Screen, val payload: Map<String, Any>)

    /**
     * Carries the rejected code so onHandleError can resubmit it.
     */
    data class ConfirmErrorWithRetry(val code: String)

    /**
     * bottomSheet is null when no sheet is shown. It holds either a progress title or an error
     * message with a button.
     */
    data class DocumentsView(val bottomSheet: BottomSheet? = null) : View(true) {

        data class BottomSheet(
            val title: String? = null,
            val errorMessage: String? = null,
            val progress: Boolean = false,
            val button: String? = null,
        )
    }

    /**
     * Error payload marking a failed initial load; a handled or cancelled error with it finishes
     * the flow.
     */
    object InitError

    object Initial : View()

    /**
     * Fired after a download so the screen can open the file under the document's name.
     */
    data class OpenImage(val file: File, val docName: String) : BaseViewModel.Event

    /**
     * error is null except after the server returns an unconfirmed code.
     */
    data class OtpView(val phone: String?, val otp: ESignOtpInfo?, val error: String?) : View()

    /**
     * Error payload meaning a retry should request a new code.
     */
    object RetryState

    data class SNSESignViewState(
        val view: View,
        val button: String? = null,
        val buttonEnabled: Boolean = false,
        val analytics: Analytics? = null,
        val isLoading: Boolean = false,
    ) : BaseViewModel.ViewState

    /**
     * DOC_SECTION_PREFIX marks document ids in actions, DOC_PREFIX marks document field keys, and
     * AGR_PREFIX marks agreement option values; the remaining keys are string resource names for
     * getString.
     */
    internal companion object {
        private const val TAG = "SNSESignViewModel"

        const val ARG_DOCUMENT = "ARG_DOCUMENT"

        const val ESIGN_PREFIX = "esign_"
        const val DOC_SECTION_PREFIX = ESIGN_PREFIX + "doc_section_"
        const val DOC_PREFIX = "sns_doc_"
        const val AGR_PREFIX = "sns_agr_"

        const val AGREEMENT_TITLE_KEY = "sns_esign_agreement_title"
        const val AGREEMENT_SUBTITLE_KEY = "sns_esign_agreement_subtitle"
        const val AGREEMENT_ACTION_CONTINUE_KEY = "sns_esign_agreement_action_continue"

        const val DOCUMENTS_TITLE_KEY = "sns_esign_documents_title"
        const val DOCUMENTS_SUBTITLE_KEY = "sns_esign_documents_subtitle"
        const val DOCUMENTS_ACTION_CONTINUE_KEY = "sns_esign_documents_action_continue"
        const val DOCUMENTS_HINT_DOWNLOADING_KEY = "sns_esign_documents_hint_downloading"
        const val FAILURE_TITLE_KEY = "sns_confirmation_result_esign_failure_title"

        const val DOC_NAME = "docName"
    }
}
