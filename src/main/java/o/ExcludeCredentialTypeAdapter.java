/*
 * Converts a WebAuthn exclude-credential value object to and from a JSON object with id,
 * transports and type members. Both directions go through the Gson instance and the IndexWriter
 * and IndexReader given to the constructor. write resolves an adapter for each member through
 * AdapterLookup and emits the members in a fixed order. read maps each key to an integer index and
 * fills a fresh instance. Members absent from the input keep the defaults of that new instance.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO;

import java.io.IOException;
import java.util.List;

public final class ExcludeCredentialTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private IndexReader indexReader;
    private IndexWriter indexWriter;

    public ExcludeCredentialTypeAdapter(Gson gson, IndexReader indexReader, IndexWriter indexWriter) {
        this.gson = gson;
        this.indexReader = indexReader;
        this.indexWriter = indexWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null credential is written as a JSON null rather than an empty object, and read turns
        // that null back into null.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        WebAuthnRegistrationOptionsVO.ExcludeCredential excludeCredential = (WebAuthnRegistrationOptionsVO.ExcludeCredential) value;
        Gson gson = this.gson;
        IndexWriter indexWriter = this.indexWriter;
        jsonWriter.beginObject();
        String id = excludeCredential.id;
        // Each member is written as key then value: the index is written first so the value that
        // follows is stored under that key.
        indexWriter.writeFieldIndex(jsonWriter, 143);
        // AdapterLookup receives the declared type together with the member's current value when
        // it chooses the adapter for this member.
        TypeAdapter<String> idAdapter = AdapterLookup.adapterFor(gson, String.class, (Object) excludeCredential.id);
        String idValue = excludeCredential.id;
        idAdapter.write(jsonWriter, (String) idValue);
        // Always true: transports is always written, even when null.
        if ((Object) excludeCredential != excludeCredential.transports) {
            indexWriter.writeFieldIndex(jsonWriter, 173);
            // transports uses a type token instead of a Class so the adapter is resolved for a
            // list of strings rather than a raw List.
            TypeAdapter<List<String>> transportsAdapter = AdapterLookup.adapterForType(gson, new StringListTypeToken(), (Object) excludeCredential.transports);
            List<String> transports = excludeCredential.transports;
            transportsAdapter.write(jsonWriter, (List) transports);
        }
        String type = excludeCredential.type;
        indexWriter.writeFieldIndex(jsonWriter, 136);
        TypeAdapter<String> typeAdapter = AdapterLookup.adapterFor(gson, String.class, (Object) excludeCredential.type);
        String typeValue = excludeCredential.type;
        typeAdapter.write(jsonWriter, (String) typeValue);
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level null is consumed before returning, so the reader is left positioned after it
        // for the caller.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        WebAuthnRegistrationOptionsVO.ExcludeCredential excludeCredential = new WebAuthnRegistrationOptionsVO.ExcludeCredential();
        Gson gson = this.gson;
        IndexReader indexReader = this.indexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // In this method index 0 selects id, 185 selects transports and 215 selects type; the
            // nesting only tests them in turn.
            int readFieldIndex = indexReader.readFieldIndex(jsonReader);
            // The NULL check comes before dispatch so a known member can be set to null without
            // handing a NULL token to a Gson adapter.
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            if (readFieldIndex != 0) {
                if (readFieldIndex != 185) {
                    if (readFieldIndex != 215) {
                        // skipValue has already consumed the value, null or not, so continue must
                        // bypass the nextNull step below, which would otherwise fail on the
                        // following token.
                        jsonReader.skipValue();
                        continue;
                    } else if (notNull) {
                        excludeCredential.type = gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        excludeCredential.type = null;
                    }
                } else if (notNull) {
                    excludeCredential.transports = gson.getAdapter(new StringListTypeToken()).read(jsonReader);
                } else {
                    excludeCredential.transports = null;
                }
            } else if (notNull) {
                excludeCredential.id = gson.getAdapter(String.class).read(jsonReader);
            } else {
                excludeCredential.id = null;
            }
            // A null token of a known field is consumed here.
            if (!notNull) {
                jsonReader.nextNull();
            }
        }
        // endObject only succeeds because every member in the loop has been consumed by a read,
        // skipValue or nextNull.
        jsonReader.endObject();
        return excludeCredential;
    }
}
