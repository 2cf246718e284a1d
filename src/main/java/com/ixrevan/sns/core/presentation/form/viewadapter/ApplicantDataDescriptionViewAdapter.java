/*
 * Binds a form item to an applicant-data description view by showing the item's label, localized
 * through TextLocalizer with the view's own context.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.content.Context;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDescriptionView;
import com.ixrevan.sns.internal.core.common.TextLocalizer;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FormItemData;

public final class ApplicantDataDescriptionViewAdapter extends BaseViewAdapter<FormItem, SNSApplicantDataDescriptionView> {
    
    public ApplicantDataDescriptionViewAdapter(SNSApplicantDataDescriptionView sNSApplicantDataDescriptionView) {
        super(sNSApplicantDataDescriptionView);
    }
    
    @Override
    public final void bind(SNSApplicantDataDescriptionView sNSApplicantDataDescriptionView, FormItem descriptionItem, int i) {
        FormItemData data = descriptionItem.getData();
        Context context = sNSApplicantDataDescriptionView.getContext();
        String label = data.getLabel();
        // A null label is passed to the view as null and skips the localizer. Any other label is
        // localized before it is set.
        sNSApplicantDataDescriptionView.setLabel(label == null ? null : TextLocalizer.localize(label, context));
    }
}
