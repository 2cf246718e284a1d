// Stand-in for the identity-verification SDK's form field views (the SDK is not served): plain Android views holding the shown values.
package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.ixrevan.sns.internal.features.data.model.common.Fields.Select.Options.SelectionItem
import java.io.File

open class SNSApplicantDataBaseFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    var labelText: CharSequence? = null
        private set
    var exampleText: CharSequence? = null
        private set
    var errorText: CharSequence? = null
        private set
    var hint: CharSequence? = null
        set(value) {
            field = value
            editText?.hint = value
        }
    open val editText: TextView? = null
    private var onLinkClicked: ((String) -> Unit)? = null
    private var onTitleClick: (() -> Unit)? = null
    var shownTitleIcon: Drawable? = null
        private set

    open fun setLabel(label: CharSequence?) {
        this.labelText = label
    }

    fun setExample(example: CharSequence?) {
        this.exampleText = example
    }

    fun setError(error: CharSequence?) {
        this.errorText = error
    }

    fun setOnLinkClicked(listener: (String) -> Unit) {
        onLinkClicked = listener
    }

    fun setTitleIcon(icon: Drawable?) {
        shownTitleIcon = icon
    }

    fun setOnTitleClickCallback(callback: () -> Unit) {
        onTitleClick = callback
    }
}

open class SNSApplicantDataEditFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : SNSApplicantDataBaseFieldView(context, attrs, defStyleAttr, defStyleRes) {
    override val editText: TextView = EditText(context).also { addView(it) }
}

class SNSApplicantDataTextAreaFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : SNSApplicantDataEditFieldView(context, attrs, defStyleAttr, defStyleRes)

class SNSApplicantDataTitleView(context: Context) : SNSApplicantDataBaseFieldView(context)

class SNSApplicantDataSubtitleView(context: Context) : SNSApplicantDataBaseFieldView(context)

class SNSApplicantDataDescriptionView(context: Context) : SNSApplicantDataBaseFieldView(context)

class SNSIndentView(context: Context) : SNSApplicantDataBaseFieldView(context)

class SNSApplicantDataSectionView(context: Context) : SNSApplicantDataBaseFieldView(context) {
    var descriptionText: CharSequence? = null
        private set

    fun setDescription(description: CharSequence?) {
        this.descriptionText = description
    }
}

class SNSApplicantDataFileFieldView(context: Context) : SNSApplicantDataBaseFieldView(context) {
    enum class State { DEFAULT, LOADING }

    private var onPickFile: (() -> Unit)? = null
    private var onDeleteFile: ((File) -> Unit)? = null
    var pickFileLabelText: CharSequence = ""
        private set
    var shownState: State = State.DEFAULT
        private set
    var shownItemStates: List<State> = emptyList()
        private set

    fun setPickFileClickListener(listener: () -> Unit) {
        onPickFile = listener
    }

    fun setDeleteFileClickListener(listener: (File) -> Unit) {
        onDeleteFile = listener
    }

    fun setPickFileLabel(label: CharSequence) {
        pickFileLabelText = label
    }

    fun setState(state: State) {
        this.shownState = state
    }

    fun setItemStates(states: List<State>) {
        shownItemStates = states
    }

    /**
     * Drops the listeners so a recycled row keeps no link to its old item.
     */
    fun cleanup() {
        onPickFile = null
        onDeleteFile = null
    }
}

class SNSApplicantDataMutilselectFieldView(context: Context) : SNSApplicantDataBaseFieldView(context) {
    var shownItems: List<SelectionItem> = emptyList()
        private set
    var selectedValues: List<String> = emptyList()
    var groupedShown: Boolean = false
        private set
    private var onSelectionChanged: (() -> Unit)? = null

    fun setItems(items: List<SelectionItem>) {
        this.shownItems = items
    }

    fun setOnSelectionChanged(listener: () -> Unit) {
        onSelectionChanged = listener
    }

    fun setGrouped(grouped: Boolean) {
        this.groupedShown = grouped
    }
}
