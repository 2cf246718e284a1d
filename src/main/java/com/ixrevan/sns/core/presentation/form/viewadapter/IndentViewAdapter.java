/*
 * Adapts an indent view for the form list. Its bind does nothing, so the view looks the same
 * whatever item or position it is given.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.widget.applicantData.SNSIndentView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

public final class IndentViewAdapter extends BaseViewAdapter<FormItem, SNSIndentView> {
    
    public IndentViewAdapter(SNSIndentView sNSIndentView) {
        super(sNSIndentView);
    }
    
    @Override
    public final void bind(SNSIndentView sNSIndentView, FormItem indentItem, int i) {
    }
}
