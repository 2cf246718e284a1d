/*
 * Converts a public key credential parameter, an int algorithm plus a type string, to a JSON
 * object with numeric key indices and back. write always emits alg and then type through adapters
 * from the shared Gson. read assigns the two known indices and skips everything else.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO;

import java.io.IOException;

public final class PubKeyCredParamsAdapter extends TypeAdapter implements AdapterFactory {
    private Gson gson;
    private JsonFieldIndex fieldIndexReader;
    private JsonIndexWriter indexWriter;

    public PubKeyCredParamsAdapter(Gson gson, JsonFieldIndex jsonFieldIndex, JsonIndexWriter jsonIndexWriter) {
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
        WebAuthnRegistrationOptionsVO.PubKeyCredParams params = (WebAuthnRegistrationOptionsVO.PubKeyCredParams) value;
        Gson gson = this.gson;
        JsonIndexWriter jsonIndexWriter = this.indexWriter;
        jsonWriter.beginObject();
        jsonIndexWriter.writeFieldName(jsonWriter, 209);
        // alg is looked up by the primitive int class, and the value is boxed to Integer when
        // passed to the adapter.
        Class<Integer> algClass = int.class;
        Integer alg = params.alg;
        AdapterLookup.adapterFor(gson, algClass, alg).write(jsonWriter, alg);
        String type = params.type;
        // type follows alg, and a null type is still written through the String adapter.
        jsonIndexWriter.writeFieldName(jsonWriter, 136);
        Class<String> typeClass = String.class;
        String typeValue = params.type;
        AdapterLookup.adapterFor(gson, typeClass, typeValue).write(jsonWriter, typeValue);
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // A null object token is consumed and yields null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        WebAuthnRegistrationOptionsVO.PubKeyCredParams pubKeyCredParams = new WebAuthnRegistrationOptionsVO.PubKeyCredParams();
        Gson gson = this.gson;
        JsonFieldIndex jsonFieldIndex = this.fieldIndexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldIndex = jsonFieldIndex.readFieldIndex(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            // Unlike type, alg is not reset when the value is JSON null. The null is consumed and
            // alg keeps its constructor value.
            if (readFieldIndex == 16) {
                if (hasValue) {
                    // intValue unboxes the Integer the adapter read. A non-null token is required
                    // here, and hasValue ensures it.
                    pubKeyCredParams.alg = gson.getAdapter(Integer.class).read(jsonReader).intValue();
                } else {
                    jsonReader.nextNull();
                }
            } else if (readFieldIndex != 215) {
                jsonReader.skipValue();
            } else if (hasValue) {
                pubKeyCredParams.type = gson.getAdapter(String.class).read(jsonReader);
            } else {
                pubKeyCredParams.type = null;
                jsonReader.nextNull();
            }
        }
        // Works because every key's value was consumed above.
        jsonReader.endObject();
        return pubKeyCredParams;
    }
}
