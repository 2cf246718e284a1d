/*
 * Rebuilds the eKYC form after a source is chosen, then pushes it as the presenter's new form
 * state. Items are built in a fixed order: country, a source picker, instruction text, then the
 * chosen source's own input fields. The value of each item is collected into a map that replaces
 * presenter.fields. The presenter's source id is updated first, so later steps can read it.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.features.data.model.common.FieldModel
import com.ixrevan.sns.internal.features.data.model.common.FieldName
import com.ixrevan.sns.internal.features.domain.appdata.AppDataField
import com.ixrevan.sns.internal.features.presentation.utils.FormItemWrapper
import com.ixrevan.sns.internal.features.presentation.utils.FormItems
import com.ixrevan.sns.internal.log.AppLogger
import kotlinx.coroutines.CoroutineScope

internal class UpdateSourceCoroutine(
    private val sourceId: String?,
    private val presenter: EkycPresenter,
    private val appData: List<AppDataField>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.i("EKyc", "Update source, sourceId=$sourceId")
        // If there is no outcome or no sources-by-country map, only the first log line runs.
        // Fields and state are left unchanged.
        presenter.outcome?.sourcesByCountry()?.let { ekycConfig ->
            val sources = ekycConfig[presenter.country]
            AppLogger.i("EKyc", "Update source, country=${presenter.country}, sources=$sources, ekycConfig=$ekycConfig,")

            presenter.sourceId = sourceId

            val formItems = ArrayList<FormItem>()
            val strings = presenter.getStrings()
            val fields = HashMap<String, String>()
            // The map is keyed by field id. It gets source_id only when a source is chosen.
            if (sourceId != null) {
                fields["source_id"] = sourceId
            }

            // country
            val countryField = FieldModel.Input(name = FieldName.country, placeholder = presenter.getString("sns_ekyc_country_placeholder"), isEditable = true)
            // The country item gets a source action only when a source id is present.
            val countryAction = if (sourceId != null) {
                presenter.buildSourceAction(strings, presenter.country, sourceId)
            } else {
                null
            }
            // checkNotNull throws IllegalStateException if appDataConfig is null. The prefill
            // value comes from the app data entry for country.
            val countryItem = FormItems.create(countryField, presenter.country, presenter.outcome, checkNotNull(presenter.appDataConfig), strings, countryAction, presenter.findAppData(appData, FieldName.country)?.value)
            // If the field id is null, the value is stored under the empty-string key.
            countryItem.value?.let { fields[countryItem.field.id ?: ""] = it }
            formItems.add(countryItem)

            // source select
            if (sources != null && sources.size > 1) {
                // This formats to the key "sns_ekyc_source_title".
                val sourceTitle = presenter.getString("sns_ekyc_%s_title".format("source"))
                // This is -1 when sourceId is null or not among the sources.
                val selected = sources.indexOfFirst { it.id == sourceId }
                val sourceField: FieldModel = FieldModel.Select.Options(
                    placeholder = sourceTitle,
                    selected = selected,
                    options = sources.map {
                        // The label uses the localized name, then falls back to the raw id, then
                        // to "".
                        FieldModel.Select.Option(
                            it.id ?: "",
                            presenter.localized("name", it.id) ?: it.id ?: ""
                        )
                    }
                )
                // The picker is wrapped under the source_id key, matching the map entry added
                // earlier.
                FormItemWrapper.wrap(sourceField, "source_id").let { formItems.add(it) }
            }

            // instructions
            val instructions = presenter.localized("instructions", sourceId)
            // Null or blank instructions add no item.
            if (!instructions.isNullOrBlank()) {
                val instructionsField: FieldModel = FieldModel.Select.Text(text = instructions)
                FormItemWrapper.wrap(instructionsField).let { formItems.add(it) }
            }

            // dynamic fields
            val source = sources?.firstOrNull { it.id == sourceId }
            val sirData: (name: FieldName) -> String? = {
                presenter.fields[it.value]
            }
            fun Iterable<FieldModel.Input>.toFormItems(): List<FormItem> {
                return map {
                    val f = it.name?.let { fName ->
                        presenter.findAppData(appData, fName)?.value
                    }
                    val action = presenter.sourceId?.let { id -> presenter.buildSourceAction(strings, presenter.country, id) }
                    FormItems.create(it, presenter.country, presenter.outcome, checkNotNull(presenter.appDataConfig), strings, action, f, sirData = sirData)
                }
            }

            // If no source matches sourceId, no dynamic items are added.
            source?.fields?.toFormItems()?.let { items ->
                items.forEach { i ->
                    i.value?.let {
                        fields[i.id] = it
                    }
                }
                formItems.addAll(items)
            }

            presenter.fields = fields

            // Inside the lambda, this is the current state passed to loadFormState. The qualified
            // sourceId refers to this class's constructor value.
            presenter.updateState {
                val formState = presenter.loadFormState(this)
                val country = presenter.country
                formState.copy(actionLabel = presenter.getString("sns_ekyc_action_continue"), country = country, sourceId = this@UpdateSourceCoroutine.sourceId, items = formItems)
            }
        }
    }
}
