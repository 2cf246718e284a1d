/*
 * Serializes a WebAuthnAuthenticationResponseDTO into a JSON object keyed by integer ids from
 * FieldNameWriter, and rebuilds one from ids decoded by FieldIdReader. Five of its six fields are
 * strings. The sixth, response, is a nested WebAuthnAuthenticationResponseDTO.Response whose
 * layout is left to the adapter resolved for that class. read accepts any key order, skips unknown
 * keys, and leaves absent fields at their constructor values.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthenticationResponseDTO;

import java.io.IOException;

// Gson adapter for WebAuthnAuthenticationResponseDTO; field names are written and read through numeric ids.
public final class WebAuthnAuthenticationResponseDtoTypeAdapter extends TypeAdapter implements JsonFieldAdapter {
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldNameWriter fieldNameWriter;

    public WebAuthnAuthenticationResponseDtoTypeAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    /**
     * Writes the six entries in alphabetical field order (authMethod, authenticatorAttachment, id,
     * rawId, response, type), each as a name id followed by its value. A null model yields a
     * single JSON null.
     */
    @Override
    public final void write(JsonWriter out, Object model) throws IOException {
        if (model == null) {
            out.nullValue();
            return;
        }

        final WebAuthnAuthenticationResponseDTO data = (WebAuthnAuthenticationResponseDTO) model;
        final Gson gson = this.gson;
        final FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        out.beginObject();
        {
            final String value = data.authMethod;
            fieldNameWriter.writeFieldName(out, 52);
            ReflectiveAdapters.adapterFor(gson, String.class, value).write(out, value);
        }
        {
            final String value = data.authenticatorAttachment;
            fieldNameWriter.writeFieldName(out, 27);
            ReflectiveAdapters.adapterFor(gson, String.class, value).write(out, value);
        }
        {
            final String value = data.id;
            fieldNameWriter.writeFieldName(out, 143);
            ReflectiveAdapters.adapterFor(gson, String.class, value).write(out, value);
        }
        {
            final String value = data.rawId;
            fieldNameWriter.writeFieldName(out, 101);
            ReflectiveAdapters.adapterFor(gson, String.class, value).write(out, value);
        }
        {
            final WebAuthnAuthenticationResponseDTO.Response value = data.response;
            // The nested response is passed whole to the adapter picked for Response, so its inner
            // layout is decided there and not in this class.
            fieldNameWriter.writeFieldName(out, 10);
            ReflectiveAdapters.adapterFor(gson, WebAuthnAuthenticationResponseDTO.Response.class, value).write(out, value);
        }
        {
            final String value = data.type;
            fieldNameWriter.writeFieldName(out, 136);
            ReflectiveAdapters.adapterFor(gson, String.class, value).write(out, value);
        }
        out.endObject();
    }

    /**
     * Builds a fresh DTO and assigns fields as their ids appear. An id seen twice overwrites the
     * earlier value, because each case simply assigns.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        final WebAuthnAuthenticationResponseDTO data = new WebAuthnAuthenticationResponseDTO();
        final Gson gson = this.gson;
        final FieldIdReader fieldIdReader = this.fieldIdReader;
        in.beginObject();
        while (in.hasNext()) {
            final int id = fieldIdReader.readFieldId(in);
            // Peeked after the key so it describes the value. Null values are consumed with
            // nextNull, so the next readFieldId lands on a name.
            final boolean notNull = in.peek() != JsonToken.NULL;
            switch (id) {
                case 242/* response */: {
                    if (notNull) {
                        // The Response adapter must consume the whole nested value, or the next
                        // readFieldId would start inside it instead of at the next key.
                        data.response = gson.getAdapter(WebAuthnAuthenticationResponseDTO.Response.class).read(in);
                    } else {
                        data.response = null;
                        in.nextNull();
                    }
                    break;
                }
                case 215/* type */: {
                    if (notNull) {
                        data.type = gson.getAdapter(String.class).read(in);
                    } else {
                        data.type = null;
                        in.nextNull();
                    }
                    break;
                }
                // Id 0 is an ordinary key in this switch and maps to the id field.
                case 0/* id */: {
                    if (notNull) {
                        data.id = gson.getAdapter(String.class).read(in);
                    } else {
                        data.id = null;
                        in.nextNull();
                    }
                    break;
                }
                case 96/* authMethod */: {
                    if (notNull) {
                        data.authMethod = gson.getAdapter(String.class).read(in);
                    } else {
                        data.authMethod = null;
                        in.nextNull();
                    }
                    break;
                }
                case 146/* rawId */: {
                    if (notNull) {
                        data.rawId = gson.getAdapter(String.class).read(in);
                    } else {
                        data.rawId = null;
                        in.nextNull();
                    }
                    break;
                }
                case 170/* authenticatorAttachment */: {
                    if (notNull) {
                        data.authenticatorAttachment = gson.getAdapter(String.class).read(in);
                    } else {
                        data.authenticatorAttachment = null;
                        in.nextNull();
                    }
                    break;
                }
                // Any other id is skipped with skipValue, whatever the shape of its value, so
                // unknown entries leave the DTO unchanged.
                default: {
                    in.skipValue();
                }
            }
        }
        in.endObject();
        return data;
    }

}
