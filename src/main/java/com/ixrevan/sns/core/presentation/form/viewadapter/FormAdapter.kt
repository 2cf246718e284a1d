/*
 * Adapts a list of form items to a RecyclerView by creating a field view and holder for each
 * item's view type number and binding it in two passes. The holder first binds its type-specific
 * parts. The adapter then sets what every field shares: label, example, enabled flag, hint, value,
 * error, title icon, title clicks and input restriction. Callbacks are wrapped in a
 * SwitchableFormListener whose isEnabled flag is set to true only while onBindViewHolder runs.
 * Holders get that wrapper when they are created. List updates are diffed with FormDiffCallback.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.core.presentation.base.adapter.BaseAdapter
import com.ixrevan.sns.core.presentation.form.FormCallbacks
import com.ixrevan.sns.core.presentation.form.FormHost
import com.ixrevan.sns.core.presentation.form.FormValues
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDateTimeFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDescriptionView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataPhoneFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataRadioGroupView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSectionView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSubtitleView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTextAreaFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTitleView
import com.ixrevan.sns.core.widget.applicantData.SNSIndentView
import com.ixrevan.sns.internal.core.common.SNSCore
import com.ixrevan.sns.internal.core.common.TextFormatter
import com.ixrevan.sns.internal.core.common.TextLocalizer
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.util.RestrictionUtils
import com.ixrevan.sns.internal.features.data.model.common.FieldRestriction

/**
 * Each concrete holder is cast to the shared FormItem/base-view holder type so one adapter can
 * host them all, and this annotation covers that unchecked cast.
 */
@Suppress("UNCHECKED_CAST")
internal class FormAdapter(
    private val formHost: FormHost
) : BaseAdapter<FormItem, BaseViewAdapter<FormItem, SNSApplicantDataBaseFieldView>>() {

    /**
     * Stays null until setCallbacks is called with a non-null value. It is passed to every input
     * holder when that holder is created.
     */
    private var callbacks: SwitchableFormListener? = null

    /**
     * Each call makes a new wrapper, and null clears it. Holders created earlier keep the wrapper
     * they got at creation, so this has to run before rows are created for the new callbacks to
     * reach them.
     */
    fun setCallbacks(callbacks: FormCallbacks?) {
        this.callbacks = callbacks?.let { SwitchableFormListener(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewAdapter<FormItem, SNSApplicantDataBaseFieldView> {
        // Types 0, 1, 2, 4 and 17 are display-only rows built without callbacks. Types 15 and 16
        // both use the file field view but with different holders. Type 3 and any unknown number
        // fall to the plain field holder.
        return (run {
            when (viewType) {
                0 -> {
                    val view = SNSApplicantDataTitleView(parent.context)
                    return@run ApplicantDataTitleViewAdapter(view)
                }
                1 -> {
                    val view = SNSApplicantDataSubtitleView(parent.context)
                    return@run ApplicantDataSubtitleViewAdapter(view)
                }
                2 -> {
                    val view = SNSApplicantDataDescriptionView(parent.context)
                    return@run ApplicantDataDescriptionViewAdapter(view)
                }
                17 -> {
                    val view = SNSIndentView(parent.context)
                    return@run IndentViewAdapter(view)
                }
                4 -> {
                    val view = SNSApplicantDataSectionView(parent.context)
                    return@run ApplicantDataSectionViewAdapter(view)
                }
                5 -> {
                    val view = SNSApplicantDataFieldView(parent.context)
                    FieldViewHolder(view, callbacks)
                }
                6 -> {
                    val view = SNSApplicantDataCalendarFieldView(parent.context)
                    CalendarViewHolder(view, callbacks)
                }
                9 -> {
                    val view = SNSApplicantDataDateTimeFieldView(parent.context)
                    DateTimeViewHolder(view, callbacks)
                }
                10 -> {
                    val view = SNSApplicantDataPhoneFieldView(parent.context)
                    PhoneViewHolder(view, callbacks)
                }
                11 -> {
                    val view = SNSApplicantDataSelectionCountryFieldView(parent.context)
                    CountrySelectionViewHolder(view, callbacks)
                }
                13 -> {
                    val view = SNSApplicantDataSelectionFieldView(parent.context)
                    SelectionViewHolder(view, callbacks)
                }
                14 -> {
                    val view = SNSApplicantDataMutilselectFieldView(parent.context)
                    MultiselectViewHolder(view, callbacks)
                }
                8 -> {
                    val view = SNSApplicantDataBoolFieldView(parent.context)
                    BoolViewHolder(view, callbacks)
                }
                12 -> {
                    val view = SNSApplicantDataRadioGroupView(parent.context)
                    RadioGroupViewHolder(view, callbacks)
                }
                15 -> {
                    val view = SNSApplicantDataFileFieldView(parent.context)
                    FileViewHolder(view, callbacks)
                }
                16 -> {
                    val view = SNSApplicantDataFileFieldView(parent.context)
                    FileFieldViewHolder(view, callbacks)
                }
                7 -> {
                    val view = SNSApplicantDataTextAreaFieldView(parent.context)
                    TextAreaViewHolder(view, callbacks)
                }
                else -> {
                    val view = SNSApplicantDataFieldView(parent.context)
                    FieldViewHolder(view, callbacks)
                }
            }
        } as BaseViewAdapter<FormItem, SNSApplicantDataBaseFieldView>).apply {
            // Every row is given full list width and content height, whatever view type it is.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewAdapter<FormItem, SNSApplicantDataBaseFieldView>,
        position: Int
    ) {
        // The wrapper's flag is true only during this bind and is set back to false at the end,
        // after all values and listeners are applied.
        callbacks?.isEnabled = true
        // Throws IllegalStateException if the list holds null at this position.
        val item = checkNotNull(getItem(position))
        holder.bind(item, itemCount)
        val view = holder.getView()
        with(view) {
            with(item) {
                with(item.field) {
                    val context = view.context

                    // The label is first localized into styled text and then formatted with the
                    // item's labelFormat. If the label is missing or formatting returns null, it
                    // ends up as an empty string.
                    val label = this.label?.let { TextLocalizer.toSpanned(it, context) }
                    view.setLabel(
                        label?.let {
                            TextFormatter.format(label, context, item.labelFormat) ?: ""
                        } ?: ""
                    )
                    // The example stays null when the field has none.
                    val example = this.example?.let { TextLocalizer.toSpanned(it, context) }
                    view.setExample(example)

                    view.isEnabled = item.isEnabled
                    view.hint = placeholder

                    // The callback is looked up at click time, so it reflects the latest
                    // setCallbacks call.
                    setOnLinkClicked { link ->
                        getFormCallback()?.onLinkClicked(item, link)
                    }
                    // The value is bound after the label and hint and before the error is set.
                    FormValues.bindValue(view, item, formHost)
                    setError(item.error)
                    // No icon is shown when iconKey is null. Otherwise the icon handler from
                    // SNSCore resolves it with the view's context.
                    setTitleIcon(item.iconKey?.let { icon ->
                        SNSCore.getIconHandler().onResolveIcon(view.context, icon)
                    })
                    if (item.isTitleClickable) {
                        setOnTitleClickCallback { getFormCallback()?.onTitleClicked(item) }
                    } else {
                        // Non-clickable titles get an empty handler, so a recycled view does not
                        // keep the click handler of the item it showed before.
                        setOnTitleClickCallback { }
                    }
                    // The restriction applies when the item is not a text field (the cast yields
                    // null) or is a text field without patterns. For example, a text field with
                    // one pattern skips it. A restriction value that fromValue does not recognize
                    // is also skipped.
                    if ((item as? FormItem.TextFieldItem)?.patterns.isNullOrEmpty()) {
                        item.field.restriction?.also {
                            FieldRestriction.fromValue(it)?.also {
                                RestrictionUtils.applyRestriction(
                                    it,
                                    editText
                                )
                            }
                        }

                    }
                }
            }
        }
        callbacks?.isEnabled = false
    }

    /**
     * A null holder is ignored. Otherwise the holder releases its view state after the base
     * handling.
     */
    override fun onViewRecycled(holder: BaseViewAdapter<FormItem, SNSApplicantDataBaseFieldView>?) {
        super.onViewRecycled(holder)
        holder?.recycle()
    }

    /**
     * The type number is derived from the item itself and must match a branch in
     * onCreateViewHolder, or the row falls back to a plain field.
     */
    override fun getItemViewType(position: Int) = ItemViewTypes.viewTypeOf(getItem(position))

    /**
     * Returns the callbacks given to setCallbacks, unwrapped, or null if none were set.
     */
    fun getFormCallback(): FormCallbacks? = callbacks?.getDelegate()

    /**
     * Rows count as the same item when their field id and section id match.
     */
    override fun createDiffCallback(
        oldItems: MutableList<FormItem?>,
        newItems: MutableList<FormItem?>
    ): DiffUtil.Callback = FormDiffCallback(oldItems, newItems)
}
