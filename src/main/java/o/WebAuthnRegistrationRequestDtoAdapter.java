/*
 * Maps WebAuthnRegistrationRequestDto to and from a JSON object for Gson. Five of its fields are
 * plain strings, and response is a nested WebAuthnRegistrationRequestDto.Response whose JSON form
 * is left to the adapter supplied for that type. write emits authenticatorAttachment, id,
 * mfaSessionToken, rawId, response and type in that fixed order, naming each through
 * FieldNameWriter by a numeric index. read converts each property name to an id with
 * FieldIdReader, fills a new instance and skips unknown ids. The write indexes and the read ids
 * are separate numberings, so id is written as 143 but matched as 0.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.auth.data.repository.dto.WebAuthnRegistrationRequestDto;

import java.io.IOException;

public final class WebAuthnRegistrationRequestDtoAdapter extends TypeAdapter implements TypeAdapterBinding {
    /**
     * Set only by the constructor and copied into locals by write and read.
     */
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldNameWriter fieldNameWriter;

    public WebAuthnRegistrationRequestDtoAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null DTO is written as a JSON null, which read turns back into null.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        WebAuthnRegistrationRequestDto webAuthnRegistrationRequestDto = (WebAuthnRegistrationRequestDto) value;
        Gson gson = this.gson;
        FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        String str = webAuthnRegistrationRequestDto.authenticatorAttachment;
        fieldNameWriter.writeFieldName(jsonWriter, 27);
        TypeAdapter<String> adapter = TypeAdapterResolver.adapterFor(gson, String.class, str);
        String str2 = webAuthnRegistrationRequestDto.authenticatorAttachment;
        adapter.write(jsonWriter, str2);
        String str3 = webAuthnRegistrationRequestDto.id;
        fieldNameWriter.writeFieldName(jsonWriter, 143);
        TypeAdapter<String> adapter2 = TypeAdapterResolver.adapterFor(gson, String.class, str3);
        String str4 = webAuthnRegistrationRequestDto.id;
        adapter2.write(jsonWriter, str4);
        String str5 = webAuthnRegistrationRequestDto.mfaSessionToken;
        fieldNameWriter.writeFieldName(jsonWriter, 69);
        TypeAdapter<String> adapter3 = TypeAdapterResolver.adapterFor(gson, String.class, str5);
        String str6 = webAuthnRegistrationRequestDto.mfaSessionToken;
        adapter3.write(jsonWriter, str6);
        String str7 = webAuthnRegistrationRequestDto.rawId;
        fieldNameWriter.writeFieldName(jsonWriter, 101);
        TypeAdapter<String> adapter4 = TypeAdapterResolver.adapterFor(gson, String.class, str7);
        String str8 = webAuthnRegistrationRequestDto.rawId;
        adapter4.write(jsonWriter, str8);
        // The nested response is delegated as a whole: its adapter writes the complete inner value
        // before the outer writer names type.
        WebAuthnRegistrationRequestDto.Response response = webAuthnRegistrationRequestDto.response;
        fieldNameWriter.writeFieldName(jsonWriter, 10);
        TypeAdapter<WebAuthnRegistrationRequestDto.Response> adapter5 = TypeAdapterResolver.adapterFor(gson, WebAuthnRegistrationRequestDto.Response.class, response);
        WebAuthnRegistrationRequestDto.Response response2 = webAuthnRegistrationRequestDto.response;
        adapter5.write(jsonWriter, response2);
        String str9 = webAuthnRegistrationRequestDto.type;
        fieldNameWriter.writeFieldName(jsonWriter, 136);
        TypeAdapter<String> adapter6 = TypeAdapterResolver.adapterFor(gson, String.class, str9);
        String str10 = webAuthnRegistrationRequestDto.type;
        adapter6.write(jsonWriter, str10);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed and no DTO is created, matching the null case in write.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        WebAuthnRegistrationRequestDto webAuthnRegistrationRequestDto = new WebAuthnRegistrationRequestDto();
        Gson gson = this.gson;
        FieldIdReader fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldId = fieldIdReader.readFieldId(jsonReader);
            // Evaluated before dispatch so that a JSON null clears the matched field directly,
            // without invoking that field's adapter.
            boolean z = jsonReader.peek() != JsonToken.NULL;
            // Read-side ids are 0 for id, 28 mfaSessionToken, 146 rawId, 170
            // authenticatorAttachment, 215 type and 242 response. Id 0 is matched like any other.
            // Example: id 146 followed by "qz" sets rawId to "qz" and continues past nextNull.
            if (readFieldId == 0) {
                if (z) {
                    webAuthnRegistrationRequestDto.id = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    webAuthnRegistrationRequestDto.id = null;
                }
            } else if (readFieldId == 28) {
                if (z) {
                    webAuthnRegistrationRequestDto.mfaSessionToken = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    webAuthnRegistrationRequestDto.mfaSessionToken = null;
                }
            } else if (readFieldId == 146) {
                if (z) {
                    webAuthnRegistrationRequestDto.rawId = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    webAuthnRegistrationRequestDto.rawId = null;
                }
            } else if (readFieldId == 170) {
                if (z) {
                    webAuthnRegistrationRequestDto.authenticatorAttachment = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    webAuthnRegistrationRequestDto.authenticatorAttachment = null;
                }
            } else if (readFieldId == 215) {
                if (z) {
                    webAuthnRegistrationRequestDto.type = (String) gson.getAdapter(String.class).read(jsonReader);
                    continue;
                } else {
                    webAuthnRegistrationRequestDto.type = null;
                }
            } else if (readFieldId != 242) {
                // Unknown properties are skipped whole, nested objects and arrays included, so the
                // reader stays aligned on names.
                jsonReader.skipValue();
                continue;
            } else if (z) {
                // gson's adapter for Response reads the entire nested value, so the loop resumes
                // at the next outer name.
                webAuthnRegistrationRequestDto.response = (WebAuthnRegistrationRequestDto.Response) gson.getAdapter(WebAuthnRegistrationRequestDto.Response.class).read(jsonReader);
                continue;
            } else {
                // A null response clears the field, while a missing response leaves the
                // constructor's value in place.
                webAuthnRegistrationRequestDto.response = null;
            }
            // Only reached for a JSON null, which still has to be consumed.
            jsonReader.nextNull();
        }
        // A name that appears more than once leaves only its last value in the DTO.
        jsonReader.endObject();
        return webAuthnRegistrationRequestDto;
    }
}
