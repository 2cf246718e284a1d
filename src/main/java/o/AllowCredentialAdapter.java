/*
 * Converts a WebAuthn allow-credential DTO, with fields id, transports and type, to and from a
 * JSON object. Writing emits each field under a name picked by an integer passed to
 * FieldNameWriter and writes its value through an adapter chosen by AdapterResolver. Reading turns
 * each incoming name into an integer with FieldNameReader and fills a new DTO. Both directions use
 * the Gson instance given at construction for the nested String and list adapters.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthOptionsDTO;

import java.io.IOException;
import java.util.List;

/**
 * Marked GeneratedTypeAdapter, which AdapterResolver checks when deciding whether to prefer a
 * declared-type adapter over this one.
 */
public final class AllowCredentialAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader nameReader;
    private FieldNameWriter nameWriter;

    public AllowCredentialAdapter(Gson gson, FieldNameReader nameReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter writer, Object obj) throws IOException {
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        // A null DTO becomes a JSON null, not an empty object.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        WebAuthnAuthOptionsDTO.AllowCredential allowCredential = (WebAuthnAuthOptionsDTO.AllowCredential) obj;
        writer.beginObject();
        nameWriter.writeFieldName(writer, 143);
        Class<String> cls = String.class;
        String id = allowCredential.id;
        // For a null id the resolver keeps the declared String class.
        AdapterResolver.resolveAdapter(gson, cls, id).write(writer, id);
        if (allowCredential != allowCredential.transports) {
            nameWriter.writeFieldName(writer, 173);
            // The token carries the list's declared generic type into resolveTokenAdapter, so that
            // type is still used when transports is null.
            TransportListToken transportsToken = new TransportListToken();
            List<String> transports = allowCredential.transports;
            AdapterResolver.resolveTokenAdapter(gson, transportsToken, transports).write(writer, transports);
        }
        nameWriter.writeFieldName(writer, 136);
        Class<String> cls2 = String.class;
        String type = allowCredential.type;
        AdapterResolver.resolveAdapter(gson, cls2, type).write(writer, type);
        writer.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        Gson gson = this.gson;
        FieldNameReader nameReader = this.nameReader;
        // A JSON null is consumed and yields null, leaving the reader positioned after the value.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        WebAuthnAuthOptionsDTO.AllowCredential allowCredential = new WebAuthnAuthOptionsDTO.AllowCredential();
        reader.beginObject();
        while (reader.hasNext()) {
            // The index is matched against fixed values below. A name with an unhandled index has
            // its value skipped, so unknown keys do not fail the read.
            int fieldIndex = nameReader.readFieldIndex(reader);
            // Peeked before branching, so an explicit JSON null sets the field to null and is
            // consumed with nextNull instead of reaching an adapter.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldIndex != 0) {
                if (fieldIndex != 185) {
                    if (fieldIndex != 215) {
                        reader.skipValue();
                    } else if (hasValue) {
                        allowCredential.type = (String) gson.getAdapter(String.class).read(reader);
                    } else {
                        allowCredential.type = null;
                        reader.nextNull();
                    }
                } else if (hasValue) {
                    // Read through a fresh list token, so Gson resolves a list adapter for the
                    // token's element type.
                    allowCredential.transports = (List) gson.getAdapter(new TransportListToken()).read(reader);
                } else {
                    allowCredential.transports = null;
                    reader.nextNull();
                }
            } else if (hasValue) {
                allowCredential.id = (String) gson.getAdapter(String.class).read(reader);
            } else {
                allowCredential.id = null;
                reader.nextNull();
            }
        }
        reader.endObject();
        return allowCredential;
    }
}
