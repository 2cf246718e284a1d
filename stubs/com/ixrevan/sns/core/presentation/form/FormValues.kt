// Stand-in for the identity-verification SDK's form value reader (the SDK is not served).
package com.ixrevan.sns.core.presentation.form

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem

object FormValues {
    /**
     * The text the view holds, or null for a view without a text field.
     */
    @JvmStatic
    fun getValue(view: SNSApplicantDataBaseFieldView, item: FormItem): String? = view.editText?.text?.toString()

    /**
     * The selected values of a multi-select view; the single text value of any other view.
     */
    @JvmStatic
    fun readValue(view: SNSApplicantDataBaseFieldView, item: FormItem): List<String>? = when (view) {
        is SNSApplicantDataMutilselectFieldView -> view.selectedValues
        else -> getValue(view, item)?.let { listOf(it) }
    }
}
