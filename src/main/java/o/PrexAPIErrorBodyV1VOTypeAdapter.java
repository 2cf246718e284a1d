/*
 * Converts an API error body object to and from a JSON object with three fields: error,
 * errorDetails and message. write emits each field by passing a numeric name id to the injected
 * JsonFieldWriter and then writing the value with an adapter chosen by TypeAdapterLookup. read
 * turns each incoming name into an id with the injected JsonFieldReader and fills the matching
 * field, whatever order the fields arrive in. The nested errorDetails object is handled by
 * whatever adapter the shared Gson instance has for PrexAPIErrorDetailVO.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV1VO;
import com.fenrolix.android.entities.common.error.PrexAPIErrorDetailVO;

import java.io.IOException;

public final class PrexAPIErrorBodyV1VOTypeAdapter extends TypeAdapter implements AdapterMarker {
    private Gson gson;
    private JsonFieldWriter fieldWriter;
    private JsonFieldReader nameReader;

    public PrexAPIErrorBodyV1VOTypeAdapter(Gson gson, JsonFieldReader jsonFieldReader, JsonFieldWriter jsonFieldWriter) {
        this.gson = gson;
        this.nameReader = jsonFieldReader;
        this.fieldWriter = jsonFieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        // A null body is written as a JSON null, which is the same form read turns back into null.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        PrexAPIErrorBodyV1VO prexAPIErrorBodyV1VO = (PrexAPIErrorBodyV1VO) object;
        Gson gson = this.gson;
        JsonFieldWriter jsonFieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        // Name ids come before their values. Fields are always written in the order error,
        // errorDetails, message, even when a value is null.
        jsonFieldWriter.writeName(jsonWriter, 107);
        TypeAdapterLookup.forClass(gson, String.class, prexAPIErrorBodyV1VO.error).write(jsonWriter, prexAPIErrorBodyV1VO.error);
        jsonFieldWriter.writeName(jsonWriter, 200);
        // The nested detail is looked up by its declared class, so its JSON shape depends on the
        // adapter Gson resolves for that class.
        TypeAdapterLookup.forClass(gson, PrexAPIErrorDetailVO.class, prexAPIErrorBodyV1VO.errorDetails).write(jsonWriter, prexAPIErrorBodyV1VO.errorDetails);
        jsonFieldWriter.writeName(jsonWriter, 213);
        TypeAdapterLookup.forClass(gson, String.class, prexAPIErrorBodyV1VO.message).write(jsonWriter, prexAPIErrorBodyV1VO.message);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level null is consumed, and no body object is created.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        PrexAPIErrorBodyV1VO prexAPIErrorBodyV1VO = new PrexAPIErrorBodyV1VO();
        Gson gson = this.gson;
        JsonFieldReader jsonFieldReader = this.nameReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Field names are resolved to numeric ids by the reader.
            int ordinal = jsonFieldReader.readFieldId(jsonReader);
            // This is checked before the switch because a JSON null must not reach a value
            // adapter. The null branches set the field to null and break to the nextNull call.
            boolean peek = jsonReader.peek() != JsonToken.NULL;
            switch (ordinal) {
                case 8:
                    if (peek) {
                        // The detail adapter reads the whole nested object, so the loop continues
                        // straight to the next name.
                        prexAPIErrorBodyV1VO.errorDetails = (PrexAPIErrorDetailVO) gson.getAdapter(PrexAPIErrorDetailVO.class).read(jsonReader);
                        continue;
                    } else {
                        prexAPIErrorBodyV1VO.errorDetails = null;
                        break;
                    }
                case 19:
                    if (peek) {
                        prexAPIErrorBodyV1VO.message = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    } else {
                        prexAPIErrorBodyV1VO.message = null;
                        break;
                    }
                case 48:
                    if (peek) {
                        prexAPIErrorBodyV1VO.error = (String) gson.getAdapter(String.class).read(jsonReader);
                        continue;
                    } else {
                        prexAPIErrorBodyV1VO.error = null;
                        break;
                    }
                // Ids with no matching field have their value skipped, so unexpected JSON fields
                // are ignored, and absent fields keep their constructor defaults.
                default:
                    jsonReader.skipValue();
                    continue;
            }
            // This is reached only through a break from a known field holding null, and it
            // consumes that null token.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return prexAPIErrorBodyV1VO;
    }
}
