/*
 * Converts an authenticator selection to and from a JSON object whose keys are numeric indices
 * instead of names. write emits all four fields in a fixed order, and each value goes through an
 * adapter obtained from the shared Gson instance. read accepts keys in any order, assigns the four
 * it recognizes and skips any other key. The index writer is used only when writing and the field
 * index reader only when reading; the two share nothing but the Gson instance.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO;

import java.io.IOException;

/**
 * The three collaborator fields are assigned only in the constructor, and neither method changes
 * them.
 */
public final class AuthenticatorSelectionAdapter extends TypeAdapter implements AdapterFactory {
    private Gson gson;
    private JsonFieldIndex fieldIndexReader;
    private JsonIndexWriter indexWriter;

    public AuthenticatorSelectionAdapter(Gson gson, JsonFieldIndex jsonFieldIndex, JsonIndexWriter jsonIndexWriter) {
        this.gson = gson;
        this.fieldIndexReader = jsonFieldIndex;
        this.indexWriter = jsonIndexWriter;
    }

    // Field names are encoded as numeric indices.
    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        // The cast assumes this adapter is only given AuthenticatorSelection values; any other
        // non-null type throws ClassCastException here.
        WebAuthnRegistrationOptionsVO.AuthenticatorSelection selection = (WebAuthnRegistrationOptionsVO.AuthenticatorSelection) value;
        Gson gson = this.gson;
        JsonIndexWriter jsonIndexWriter = this.indexWriter;
        jsonWriter.beginObject();
        String authenticatorAttachment = selection.authenticatorAttachment;
        // Each key index is written before its value, so the output key order is attachment,
        // requireResidentKey, residentKey, userVerification. Null field values are still passed to
        // their adapter and are not skipped.
        jsonIndexWriter.writeFieldName(jsonWriter, 27);
        Class<String> attachmentClass = String.class;
        String attachmentValue = selection.authenticatorAttachment;
        AdapterLookup.adapterFor(gson, attachmentClass, attachmentValue).write(jsonWriter, attachmentValue);
        Boolean requireResidentKey = selection.requireResidentKey;
        jsonIndexWriter.writeFieldName(jsonWriter, 182);
        Class<Boolean> requireResidentKeyClass = Boolean.class;
        Boolean requireResidentKeyValue = selection.requireResidentKey;
        AdapterLookup.adapterFor(gson, requireResidentKeyClass, requireResidentKeyValue).write(jsonWriter, requireResidentKeyValue);
        String residentKey = selection.residentKey;
        jsonIndexWriter.writeFieldName(jsonWriter, 132);
        Class<String> residentKeyClass = String.class;
        String residentKeyValue = selection.residentKey;
        AdapterLookup.adapterFor(gson, residentKeyClass, residentKeyValue).write(jsonWriter, residentKeyValue);
        String userVerification = selection.userVerification;
        jsonIndexWriter.writeFieldName(jsonWriter, 1);
        Class<String> userVerificationClass = String.class;
        String userVerificationValue = selection.userVerification;
        AdapterLookup.adapterFor(gson, userVerificationClass, userVerificationValue).write(jsonWriter, userVerificationValue);
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null for the whole object is consumed and read returns null, so the stream is
        // left positioned after the token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        WebAuthnRegistrationOptionsVO.AuthenticatorSelection authenticatorSelection = new WebAuthnRegistrationOptionsVO.AuthenticatorSelection();
        Gson gson = this.gson;
        JsonFieldIndex jsonFieldIndex = this.fieldIndexReader;
        jsonReader.beginObject();
        // A key that never appears leaves its field at the constructor's value. A key that appears
        // twice is read twice, and the later value wins.
        while (jsonReader.hasNext()) {
            int readFieldIndex = jsonFieldIndex.readFieldIndex(jsonReader);
            // The typed adapter is only called for non-null values. A null is consumed with
            // nextNull and the field is set to null explicitly.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (readFieldIndex == 22) {
                if (hasValue) {
                    authenticatorSelection.requireResidentKey = gson.getAdapter(Boolean.class).read(jsonReader);
                } else {
                    authenticatorSelection.requireResidentKey = null;
                    jsonReader.nextNull();
                }
            } else if (readFieldIndex == 84) {
                if (hasValue) {
                    authenticatorSelection.userVerification = gson.getAdapter(String.class).read(jsonReader);
                } else {
                    authenticatorSelection.userVerification = null;
                    jsonReader.nextNull();
                }
            } else if (readFieldIndex == 170) {
                if (hasValue) {
                    authenticatorSelection.authenticatorAttachment = gson.getAdapter(String.class).read(jsonReader);
                } else {
                    authenticatorSelection.authenticatorAttachment = null;
                    jsonReader.nextNull();
                }
            } else if (readFieldIndex != 255) {
                jsonReader.skipValue();
            } else if (hasValue) {
                authenticatorSelection.residentKey = gson.getAdapter(String.class).read(jsonReader);
            } else {
                authenticatorSelection.residentKey = null;
                jsonReader.nextNull();
            }
        }
        // endObject only succeeds when every value has been consumed, and each branch above does
        // this by read, nextNull or skipValue.
        jsonReader.endObject();
        return authenticatorSelection;
    }
}
