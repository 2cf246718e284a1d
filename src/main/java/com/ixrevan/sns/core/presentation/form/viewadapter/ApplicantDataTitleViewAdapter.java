/*
 * Binds a form item to an applicant-data title view by setting the item's label on it.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTitleView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FormItemData;

public final class ApplicantDataTitleViewAdapter extends BaseViewAdapter<FormItem, SNSApplicantDataTitleView> {
    
    public ApplicantDataTitleViewAdapter(SNSApplicantDataTitleView sNSApplicantDataTitleView) {
        super(sNSApplicantDataTitleView);
    }
    
    @Override
    public final void bind(SNSApplicantDataTitleView sNSApplicantDataTitleView, FormItem titleItem, int i) {
        FormItemData data = titleItem.getData();
        // The label takes the same raw path as in the subtitle adapter: no localization, and null
        // is passed through unchanged.
        sNSApplicantDataTitleView.setLabel(data.getLabel());
    }
}
