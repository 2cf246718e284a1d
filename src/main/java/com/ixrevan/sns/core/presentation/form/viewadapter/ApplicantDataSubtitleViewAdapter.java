/*
 * Binds a form item to an applicant-data subtitle view by copying the item's label onto it as it
 * is.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSubtitleView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FormItemData;

public final class ApplicantDataSubtitleViewAdapter extends BaseViewAdapter<FormItem, SNSApplicantDataSubtitleView> {
    
    public ApplicantDataSubtitleViewAdapter(SNSApplicantDataSubtitleView sNSApplicantDataSubtitleView) {
        super(sNSApplicantDataSubtitleView);
    }
    
    @Override
    public final void bind(SNSApplicantDataSubtitleView sNSApplicantDataSubtitleView, FormItem subtitleItem, int i) {
        FormItemData data = subtitleItem.getData();
        // The label is set raw, with no TextLocalizer pass, unlike the description and section
        // adapters. A null label goes straight to the view.
        sNSApplicantDataSubtitleView.setLabel(data.getLabel());
    }
}
