/*
 * Converts BottomSheetDto objects to and from JSON objects with Gson's streaming API. write emits
 * description and then title, passing each field's name id to the NameWriter. read walks the
 * object's properties, turns each name into an id through the NameReader and fills the matching
 * field. String values go through String adapters taken from the shared Gson instance in both
 * directions. A JSON null in place of the whole object reads as a null result, and a null object
 * is written as JSON null.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.BottomSheetDto;

import java.io.IOException;

public final class BottomSheetDtoAdapter extends TypeAdapter implements AdapterMarker {
    private Gson gson;
    private NameReader nameReader;
    private NameWriter nameWriter;

    /**
     * The Gson instance supplies the String adapters, while the reader and writer translate
     * between property names and integer ids.
     */
    public BottomSheetDtoAdapter(Gson gson, NameReader nameReader, NameWriter nameWriter) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        BottomSheetDto bottomSheetDto = (BottomSheetDto) value;
        Gson gson = this.gson;
        NameWriter nameWriter = this.nameWriter;
        out.beginObject();
        String description = bottomSheetDto.description;
        // Writer ids are separate constants from reader ids, so description is written with 31 but
        // matched on read as 111.
        nameWriter.writeName(out, 31);
        // No null check is made here, so a null description is handed to the adapter as is.
        AdapterLookup.adapterFor(gson, String.class, bottomSheetDto.description).write(out, bottomSheetDto.description);
        String title = bottomSheetDto.title;
        nameWriter.writeName(out, 89);
        AdapterLookup.adapterFor(gson, String.class, bottomSheetDto.title).write(out, bottomSheetDto.title);
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        BottomSheetDto bottomSheetDto = new BottomSheetDto();
        Gson gson = this.gson;
        NameReader nameReader = this.nameReader;
        in.beginObject();
        while (in.hasNext()) {
            // Property names are resolved to numeric ids by the name reader.
            int readName = nameReader.readName(in);
            // z is true only for a non-null value, so a JSON null is consumed with nextNull and
            // stored as null instead of reaching the String adapter.
            boolean z = in.peek() != JsonToken.NULL;
            if (readName != 111) {
                if (readName != 157) {
                    // Any id other than 157 (title) or 111 (description) has its value skipped, so
                    // unknown properties are ignored. A repeated property overwrites the earlier
                    // value, and an absent one keeps what the no-argument constructor set.
                    in.skipValue();
                } else if (z) {
                    bottomSheetDto.title = (String) gson.getAdapter(String.class).read(in);
                } else {
                    bottomSheetDto.title = null;
                    in.nextNull();
                }
            } else if (z) {
                bottomSheetDto.description = (String) gson.getAdapter(String.class).read(in);
            } else {
                bottomSheetDto.description = null;
                in.nextNull();
            }
        }
        in.endObject();
        return bottomSheetDto;
    }
}
