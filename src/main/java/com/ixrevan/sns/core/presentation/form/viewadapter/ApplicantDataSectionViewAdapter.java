/*
 * Binds a form item to an applicant-data section view by showing the item's description, not its
 * label, localized through TextLocalizer with the view's context.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.content.Context;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSectionView;
import com.ixrevan.sns.internal.core.common.TextLocalizer;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FormItemData;

public final class ApplicantDataSectionViewAdapter extends BaseViewAdapter<FormItem, SNSApplicantDataSectionView> {
    
    public ApplicantDataSectionViewAdapter(SNSApplicantDataSectionView sNSApplicantDataSectionView) {
        super(sNSApplicantDataSectionView);
    }
    
    @Override
    public final void bind(SNSApplicantDataSectionView sNSApplicantDataSectionView, FormItem sectionItem, int i) {
        FormItemData data = sectionItem.getData();
        Context context = sNSApplicantDataSectionView.getContext();
        String description = data.getDescription();
        // A null description goes to the view as null without calling the localizer. Any other
        // value is localized first.
        sNSApplicantDataSectionView.setDescription(description == null ? null : TextLocalizer.localize(description, context));
    }
}
