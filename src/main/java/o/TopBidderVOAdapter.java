/*
 * Converts a top-bidder entry, made of an amount and a nickname, to and from a JSON object for
 * Gson. write always emits both properties, amount first, and delegates each value to Gson's
 * adapter for its type. read starts from a new entry, assigns whichever of the two properties
 * appear in any order, and skips the rest. The indexes differ by direction: amount is written with
 * 234 but recognised on read as 13.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.entities.challenge.TopBidderVO;
import com.fenrolix.android.kotlinUtils.number.PrexNumber;

import java.io.IOException;

// Property names are written and matched by their index in a shared name table.
public final class TopBidderVOAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private NameWriter nameWriter;

    private IndexReader indexReader;

    private Gson gson;

    public TopBidderVOAdapter(Gson gson, IndexReader indexReader, NameWriter nameWriter) {
        this.gson = gson;
        this.indexReader = indexReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        if(object == null) {
            writer.nullValue();
            return;
        }
        TopBidderVO value = (TopBidderVO) object;
        Gson gson = this.gson;
        NameWriter nameWriter = this.nameWriter;
        writer.beginObject();
        {
            PrexNumber amount = value.amount;
            // The name goes out before the value is looked at, so a null amount still produces its
            // property, and the PrexNumber adapter decides the null form.
            nameWriter.writeName(writer, 234);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, PrexNumber.class, amount);
            adapter.write(writer, amount);
        }
        {
            String nickname = value.nickname;
            nameWriter.writeName(writer, 126);
            TypeAdapter adapter = AdapterLookup.adapterFor(gson, String.class, nickname);
            adapter.write(writer, nickname);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Fields absent from the JSON keep the values the no-arg constructor gives them.
        TopBidderVO result = new TopBidderVO();
        Gson gson = this.gson;
        IndexReader indexReader = this.indexReader;
        jsonReader.beginObject();
        while(jsonReader.hasNext()) {
            int fieldIndex = indexReader.readFieldIndex(jsonReader);
            // Every branch below consumes exactly one value through an adapter, nextNull or
            // skipValue, which keeps the loop aligned with the next property name.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch(fieldIndex) {
                case 13:
                    if(hasValue) {
                        result.amount = gson.getAdapter(PrexNumber.class).read(jsonReader);
                    } else {
                        result.amount = null;
                        // nextNull is needed even after clearing the field, since the null token
                        // is still unread.
                        jsonReader.nextNull();
                    }
                    continue;
                case 33:
                    if(hasValue) {
                        result.nickname = gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        result.nickname = null;
                        jsonReader.nextNull();
                    }
                    continue;
                default:
                    // Unrecognised properties are skipped together with any nested content they
                    // carry.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        return result;
    }
}
