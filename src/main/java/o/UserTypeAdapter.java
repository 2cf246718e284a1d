/*
 * Converts a WebAuthn registration user, made of four string fields, to and from a JSON object.
 * Writing emits display name, icon, id and name in that fixed order, each through AdapterResolver
 * with String as the declared class. Reading dispatches on the index returned by FieldNameReader,
 * fills the matching field and skips everything else.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO;

import java.io.IOException;

public final class UserTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldNameReader nameReader;
    private FieldNameWriter nameWriter;

    public UserTypeAdapter(Gson gson, FieldNameReader nameReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter writer, Object value) throws IOException {
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        if (value == null) {
            writer.nullValue();
            return;
        }
        WebAuthnRegistrationOptionsVO.User user = (WebAuthnRegistrationOptionsVO.User) value;
        writer.beginObject();
        // All four names are written unconditionally, so null fields still reach the String
        // adapter. Whether they appear in the output depends on the JsonWriter's
        // null-serialization setting.
        nameWriter.writeFieldName(writer, 197);
        String displayName = user.displayName;
        // The runtime class of a non-null value is String, the same as the declared class, so each
        // field needs only one lookup.
        AdapterResolver.resolveAdapter(gson, String.class, displayName).write(writer, displayName);
        nameWriter.writeFieldName(writer, 32);
        String icon = user.icon;
        AdapterResolver.resolveAdapter(gson, String.class, icon).write(writer, icon);
        nameWriter.writeFieldName(writer, 143);
        String id = user.id;
        AdapterResolver.resolveAdapter(gson, String.class, id).write(writer, id);
        nameWriter.writeFieldName(writer, 11);
        String name = user.name;
        AdapterResolver.resolveAdapter(gson, String.class, name).write(writer, name);
        writer.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        Gson gson = this.gson;
        FieldNameReader nameReader = this.nameReader;
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Created empty before the loop, so fields absent from the JSON keep their constructor
        // values.
        WebAuthnRegistrationOptionsVO.User user = new WebAuthnRegistrationOptionsVO.User();
        reader.beginObject();
        while (reader.hasNext()) {
            // An index that matches none of the branches ends in skipValue, which consumes a
            // nested object or array whole.
            int fieldIndex = nameReader.readFieldIndex(reader);
            // Computed before branching, so in each matched branch a JSON null clears the field
            // and is consumed with nextNull.
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (fieldIndex != 0) {
                if (fieldIndex != 122) {
                    if (fieldIndex != 136) {
                        if (fieldIndex != 155) {
                            reader.skipValue();
                        } else if (hasValue) {
                            user.icon = (String) gson.getAdapter(String.class).read(reader);
                        } else {
                            user.icon = null;
                            reader.nextNull();
                        }
                    } else if (hasValue) {
                        user.name = (String) gson.getAdapter(String.class).read(reader);
                    } else {
                        user.name = null;
                        reader.nextNull();
                    }
                } else if (hasValue) {
                    user.displayName = (String) gson.getAdapter(String.class).read(reader);
                } else {
                    user.displayName = null;
                    reader.nextNull();
                }
            } else if (hasValue) {
                // A repeated key overwrites earlier values, so the last occurrence wins.
                user.id = (String) gson.getAdapter(String.class).read(reader);
            } else {
                user.id = null;
                reader.nextNull();
            }
        }
        reader.endObject();
        return user;
    }
}
