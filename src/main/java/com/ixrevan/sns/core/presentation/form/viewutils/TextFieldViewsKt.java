/*
 * Builds a single-line text field view for a text-field form item, setting up its edit text from
 * the item's data before attaching a form listener. The restriction and input type come from
 * FormItemMapper, and edits are reported through a TextWatcher. Masks from the item, if any, are
 * handed to the view last. Unlike the text-area builder, a non-empty edit fires onItemFilled
 * before onItemValueChanged.
 */
package com.ixrevan.sns.core.presentation.form.viewutils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ixrevan.sns.core.presentation.form.FormItemListener;
import com.ixrevan.sns.core.presentation.form.FormValues;
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItemMapper;
import com.ixrevan.sns.internal.features.data.model.common.FieldRestriction;

import java.util.List;

public final class TextFieldViewsKt {
    
    public static final SNSApplicantDataBaseFieldView createTextField(FormItem.TextFieldItem textFieldItem, Context context, FormItemListener listener) {
        SNSApplicantDataFieldView sNSApplicantDataFieldView = new SNSApplicantDataFieldView(context);
        FieldRestriction restriction = FormItemMapper.getRestriction(textFieldItem.getData());
        // Only a length restriction becomes an input filter; other restriction kinds add none
        // here. setFilters replaces the edit text's whole filter array, so any filters it already
        // had are dropped. For example, a max length of 10 makes the edit text refuse characters
        // past the tenth.
        if (restriction instanceof FieldRestriction.LengthRestriction) {
            InputFilter[] inputFilterArr = {new InputFilter.LengthFilter(((FieldRestriction.LengthRestriction) restriction).getMaxLength())};
            TextView editText = sNSApplicantDataFieldView.getEditText();
            if (editText != null) {
                editText.setFilters(inputFilterArr);
            }
        }
        // The edit text is looked up again for each step, and each step is skipped quietly when
        // the view has none.
        TextView editText2 = sNSApplicantDataFieldView.getEditText();
        if (editText2 != null) {
            editText2.setInputType(FormItemMapper.getInputType(textFieldItem.getData()));
        }
        TextView editText3 = sNSApplicantDataFieldView.getEditText();
        if (editText3 != null) {
            editText3.addTextChangedListener(new TextWatcher() {
        
                @Override
                public final void afterTextChanged(Editable editable) {
                    TextView editText = sNSApplicantDataFieldView.getEditText();
                    CharSequence text = editText != null ? editText.getText() : null;
                    // Report the item as filled once it holds any text
                    if (text != null && text.length() != 0) {
                        if (listener != null) {
                            listener.onItemFilled(textFieldItem);
                        }
                    }
                    // The value change is reported after the filled check on every edit, including
                    // one that empties the field. The value is read through FormValues rather than
                    // from the Editable.
                    if (listener != null) {
                        listener.onItemValueChanged(textFieldItem, FormValues.getValue(sNSApplicantDataFieldView, textFieldItem));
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
        // Null masks leave the view's masks untouched. A non-null list, even an empty one, is
        // passed to the view.
        List<String> masks = textFieldItem.getMasks();
        if (masks != null) {
            sNSApplicantDataFieldView.setMasks(masks);
        }
        return sNSApplicantDataFieldView;
    }
}
