/*
 * Turns a StorageMessage with three string fields (action, key and value) into a JSON object and
 * back. FieldNameWriter writes each key as an integer id, and FieldIdReader decodes incoming keys.
 * write emits all three entries in a fixed order, while read fills a new instance entry by entry
 * in whatever order they arrive.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.prex.presentations.ui.component.webview.StorageMessage;

import java.io.IOException;

// Gson adapter for StorageMessage; field names are written and read through numeric ids.
public final class StorageMessageTypeAdapter extends TypeAdapter implements JsonFieldAdapter {
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldNameWriter fieldNameWriter;

    public StorageMessageTypeAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    /**
     * A null message becomes a JSON null. Otherwise the three strings are written in the order
     * action, key, value, each preceded by its id. Null strings are still passed to the String
     * adapter instead of being omitted.
     */
    @Override
    public final void write(JsonWriter out, Object model) throws IOException {
        if (model == null) {
            out.nullValue();
            return;
        }

        final StorageMessage data = (StorageMessage) model;
        final Gson gson = this.gson;
        final FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        out.beginObject();
        {
            final String value = data.action;
            fieldNameWriter.writeFieldName(out, 139);
            ReflectiveAdapters.adapterFor(gson, String.class, value).write(out, value);
        }
        {
            final String value = data.key;
            fieldNameWriter.writeFieldName(out, 23);
            ReflectiveAdapters.adapterFor(gson, String.class, value).write(out, value);
        }
        {
            final String value = data.value;
            fieldNameWriter.writeFieldName(out, 127);
            ReflectiveAdapters.adapterFor(gson, String.class, value).write(out, value);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Consumes a top-level null and returns null, so callers never receive a half-built
        // StorageMessage.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        final StorageMessage data = new StorageMessage();
        final Gson gson = this.gson;
        final FieldIdReader fieldIdReader = this.fieldIdReader;
        in.beginObject();
        while (in.hasNext()) {
            final int id = fieldIdReader.readFieldId(in);
            // notNull is taken after the key is read, so it refers to this entry's value. The null
            // branches below consume that token with nextNull to keep the reader positioned at the
            // next key.
            final boolean notNull = in.peek() != JsonToken.NULL;
            switch (id) {
                case 119/* key */: {
                    if (notNull) {
                        data.key = gson.getAdapter(String.class).read(in);
                    } else {
                        data.key = null;
                        in.nextNull();
                    }
                    break;
                }
                case 248/* action */: {
                    if (notNull) {
                        data.action = gson.getAdapter(String.class).read(in);
                    } else {
                        data.action = null;
                        in.nextNull();
                    }
                    break;
                }
                case 254/* value */: {
                    if (notNull) {
                        data.value = gson.getAdapter(String.class).read(in);
                    } else {
                        data.value = null;
                        in.nextNull();
                    }
                    break;
                }
                // Ids other than 119, 248 and 254 have their values skipped, so the matching
                // fields stay as the constructor set them.
                default: {
                    in.skipValue();
                }
            }
        }
        in.endObject();
        return data;
    }

}
