/*
 * Converts the number wrapper to and from a JSON object with a display precision and a BigDecimal
 * value. write emits the precision and then the BigDecimal, each under a key produced by
 * IndexWriter. read maps keys to indices through IndexReader, fills a new instance and skips keys
 * it does not recognise.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.kotlinUtils.number.PrexNumber;

import java.io.IOException;
import java.math.BigDecimal;

public final class PrexNumberTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private IndexReader indexReader;
    private IndexWriter indexWriter;

    public PrexNumberTypeAdapter(Gson gson, IndexReader indexReader, IndexWriter indexWriter) {
        this.gson = gson;
        this.indexReader = indexReader;
        this.indexWriter = indexWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        PrexNumber prexNumber = (PrexNumber) value;
        Gson gson = this.gson;
        IndexWriter indexWriter = this.indexWriter;
        jsonWriter.beginObject();
        // The precision is always written first and then the BigDecimal, so output key order is
        // fixed regardless of content.
        Integer displayPrecision = prexNumber._displayPrecision;
        indexWriter.writeFieldIndex(jsonWriter, 121);
        // The precision adapter is looked up for Integer.TYPE, the primitive int type, while read
        // asks Gson for the boxed Integer class.
        TypeAdapter<Integer> precisionAdapter = AdapterLookup.adapterFor(gson, (Class<Integer>) Integer.TYPE, (Object) prexNumber._displayPrecision);
        Integer displayPrecisionValue = prexNumber._displayPrecision;
        precisionAdapter.write(jsonWriter, (Integer) displayPrecisionValue);
        // Always true: bigDecimal is always written, even when null.
        if ((Object) prexNumber != prexNumber.bigDecimal) {
            indexWriter.writeFieldIndex(jsonWriter, 51);
            TypeAdapter<BigDecimal> bigDecimalAdapter = AdapterLookup.adapterFor(gson, BigDecimal.class, (Object) prexNumber.bigDecimal);
            BigDecimal bigDecimal = prexNumber.bigDecimal;
            bigDecimalAdapter.write(jsonWriter, (BigDecimal) bigDecimal);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        PrexNumber prexNumber = new PrexNumber();
        Gson gson = this.gson;
        IndexReader indexReader = this.indexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Index 68 selects the precision and 250 the BigDecimal; any other index skips its
            // value and continues past the nextNull step.
            int readFieldIndex = indexReader.readFieldIndex(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            if (readFieldIndex != 68) {
                if (readFieldIndex != 250) {
                    jsonReader.skipValue();
                    continue;
                } else if (notNull) {
                    // The value goes through Gson's BigDecimal adapter rather than a double one,
                    // so decimal digits are not rounded through floating point.
                    prexNumber.bigDecimal = (BigDecimal) gson.getAdapter(BigDecimal.class).read(jsonReader);
                } else {
                    prexNumber.bigDecimal = null;
                }
            } else if (notNull) {
                // A null precision has no else branch: the field keeps whatever the constructor
                // set, and the null token is consumed by the step below. intValue is reached only
                // for a non-null token.
                prexNumber._displayPrecision = ((Integer) gson.getAdapter(Integer.class).read(jsonReader)).intValue();
            }
            // A null token of a known field is consumed here.
            if (!notNull) {
                jsonReader.nextNull();
            }
        }
        jsonReader.endObject();
        // The returned instance holds defaults for any member the input omitted.
        return prexNumber;
    }
}
