/*
 * Gson adapter for the nested WebAuthnRegistrationRequestDto.Response, which carries two string
 * fields, attestationObject and clientDataJSON. write emits them in that order, naming each
 * through FieldNameWriter by indexes 194 and 149 and encoding the values with adapters from
 * TypeAdapterResolver. read maps each property name to an id through FieldIdReader, accepting 37
 * for attestationObject and 115 for clientDataJSON, and skips any other property. clientDataJSON
 * is handled as an ordinary string, and nothing here parses its content.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.auth.data.repository.dto.WebAuthnRegistrationRequestDto;

import java.io.IOException;

public final class WebAuthnRegistrationRequestDtoResponseAdapter extends TypeAdapter implements TypeAdapterBinding {
    /**
     * Set only in the constructor and copied into locals by each call.
     */
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldNameWriter fieldNameWriter;

    public WebAuthnRegistrationRequestDtoResponseAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null Response is written as a JSON null, which read returns as null.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        WebAuthnRegistrationRequestDto.Response response = (WebAuthnRegistrationRequestDto.Response) value;
        Gson gson = this.gson;
        FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        String str = response.attestationObject;
        fieldNameWriter.writeFieldName(jsonWriter, 194);
        TypeAdapter<String> adapter = TypeAdapterResolver.adapterFor(gson, String.class, str);
        String str2 = response.attestationObject;
        adapter.write(jsonWriter, str2);
        String str3 = response.clientDataJSON;
        fieldNameWriter.writeFieldName(jsonWriter, 149);
        TypeAdapter<String> adapter2 = TypeAdapterResolver.adapterFor(gson, String.class, str3);
        String str4 = response.clientDataJSON;
        adapter2.write(jsonWriter, str4);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed so that the enclosing reader stays in step, and no Response
        // is built.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        WebAuthnRegistrationRequestDto.Response response = new WebAuthnRegistrationRequestDto.Response();
        Gson gson = this.gson;
        FieldIdReader fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldId = fieldIdReader.readFieldId(jsonReader);
            // Checked first so that a null value clears the field without reaching the String
            // adapter.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            // Example: id 37 followed by "abc" sets attestationObject to "abc" and continues,
            // while id 115 followed by null sets clientDataJSON to null and drops to nextNull. A
            // repeated name keeps its last value.
            if (readFieldId == 37) {
                if (z) {
                    response.attestationObject = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    response.attestationObject = null;
                }
            } else if (readFieldId != 115) {
                // Unknown properties are consumed whole, leaving the reader at the next name.
                jsonReader.skipValue();
                continue;
            } else if (z) {
                response.clientDataJSON = (String) gson.getAdapter(String.class).read(jsonReader);
                continue;
            } else {
                response.clientDataJSON = null;
            }
            // Only reached for a JSON null, which still has to be consumed.
            jsonReader.nextNull();
        }
        // A field whose name never appears keeps its constructor value.
        jsonReader.endObject();
        return response;
    }
}
