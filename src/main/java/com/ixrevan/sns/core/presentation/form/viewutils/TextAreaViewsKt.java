/*
 * Builds a multi-line text field view for a text-area form item and wires its edit text to a form
 * listener. On every edit, the current value, read back through FormValues, is reported first. The
 * item is then reported as filled if the text is non-empty.
 */
package com.ixrevan.sns.core.presentation.form.viewutils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ixrevan.sns.core.presentation.form.FormItemListener;
import com.ixrevan.sns.core.presentation.form.FormValues;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTextAreaFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

public final class TextAreaViewsKt {
    
    /**
     * Returns the new view even when it has no edit text; in that case no watcher is attached and
     * the listener never hears from it. The listener may be null, and each callback checks for
     * that.
     */
    public static final SNSApplicantDataBaseFieldView createTextAreaField(FormItem.TextAreaItem textAreaItem, Context context, FormItemListener listener) {
        SNSApplicantDataTextAreaFieldView sNSApplicantDataTextAreaFieldView = new SNSApplicantDataTextAreaFieldView(context);
        TextView editText = sNSApplicantDataTextAreaFieldView.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
        
                @Override
                public final void afterTextChanged(Editable editable) {
                    // The value change fires on every edit, including one that clears the field.
                    // Clearing produces only this event, because no callback here reports the item
                    // as emptied.
                    if (listener != null) {
                        listener.onItemValueChanged(textAreaItem, FormValues.getValue(sNSApplicantDataTextAreaFieldView, textAreaItem));
                    }
                    // The text is read from the view again rather than from the Editable argument.
                    // A missing edit text counts as empty, so no filled event is sent.
                    TextView editText2 = sNSApplicantDataTextAreaFieldView.getEditText();
                    CharSequence text = editText2 != null ? editText2.getText() : null;
                    // Report the item as filled once it holds any text
                    if (text != null && text.length() != 0) {
                        if (listener != null) {
                            listener.onItemFilled(textAreaItem);
                        }
                    }
                }

                @Override
                public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                @Override
                public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
                }
            });
        }
        return sNSApplicantDataTextAreaFieldView;
    }
}
