// Stand-in for the identity-verification SDK's text field view (the SDK is not served).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataEditFieldView

class SNSApplicantDataFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : SNSApplicantDataEditFieldView(context, attrs, defStyleAttr, defStyleRes) {
    var shownMasks: List<String> = emptyList()
        private set

    fun setMasks(masks: List<String>) {
        this.shownMasks = masks
    }
}
