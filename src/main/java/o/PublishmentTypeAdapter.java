/*
 * Serializes and deserializes a websocket publication message with seven members. These are a
 * command response c, strings p and q, an integer r, and three maps e, s and t. write emits them
 * in the order c, e, p, q, r, s, t, each key produced by IndexWriter. read resolves each key to an
 * index through IndexReader, assigns the member it selects and hands every value to a Gson
 * adapter. Generic members go through type tokens so their element types are kept for Gson. e and
 * s map strings to JsonElement, and t maps strings to market table updates.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.data.models.websocket.BaseCommandResponseDto;
import com.fenrolix.android.prex.data.datasources.websocket.response.Publishment;
import com.fenrolix.android.prex.data.datasources.websocket.response.Update;

import java.io.IOException;
import java.util.Map;

public final class PublishmentTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private IndexReader indexReader;
    private IndexWriter indexWriter;

    public PublishmentTypeAdapter(Gson gson, IndexReader indexReader, IndexWriter indexWriter) {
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
        Publishment publishment = (Publishment) value;
        Gson gson = this.gson;
        IndexWriter indexWriter = this.indexWriter;
        jsonWriter.beginObject();
        BaseCommandResponseDto<JsonElement> c = publishment.c;
        // Every member is written as its index-derived key followed by its value, so write never
        // omits a key and null members appear as JSON nulls through their adapters.
        indexWriter.writeFieldIndex(jsonWriter, 151);
        // c is written through an adapter resolved from a type token; the raw TypeAdapter lets the
        // parameterized value be passed without a cast.
        TypeAdapter cAdapter = AdapterLookup.adapterForType(gson, new BaseCommandResponseDtoTypeToken(), (Object) publishment.c);
        BaseCommandResponseDto<JsonElement> cValue = publishment.c;
        cAdapter.write(jsonWriter, cValue);
        // Always true: each map field is always written, even when null.
        if ((Object) publishment != publishment.e) {
            indexWriter.writeFieldIndex(jsonWriter, 205);
            // e is written through an adapter resolved from a token for a map of strings to
            // JsonElement, so its values are passed through as raw JSON trees.
            TypeAdapter<Map<String, JsonElement>> eAdapter = AdapterLookup.adapterForType(gson, new ExtrasMapTypeToken(), (Object) publishment.e);
            Map<String, JsonElement> e = publishment.e;
            eAdapter.write(jsonWriter, (Map) e);
        }
        String p = publishment.p;
        indexWriter.writeFieldIndex(jsonWriter, 63);
        TypeAdapter<String> pAdapter = AdapterLookup.adapterFor(gson, String.class, (Object) publishment.p);
        String pValue = publishment.p;
        pAdapter.write(jsonWriter, (String) pValue);
        String q = publishment.q;
        // q follows p directly, and both use the String adapter chosen by AdapterLookup from the
        // declared class and the current value.
        indexWriter.writeFieldIndex(jsonWriter, 4);
        TypeAdapter<String> qAdapter = AdapterLookup.adapterFor(gson, String.class, (Object) publishment.q);
        String qValue = publishment.q;
        qAdapter.write(jsonWriter, (String) qValue);
        Integer r = publishment.r;
        indexWriter.writeFieldIndex(jsonWriter, 155);
        // r is a boxed Integer, so a missing number is written and read back as null rather than
        // zero.
        TypeAdapter<Integer> rAdapter = AdapterLookup.adapterFor(gson, Integer.class, (Object) publishment.r);
        Integer rValue = publishment.r;
        rAdapter.write(jsonWriter, (Integer) rValue);
        if ((Object) publishment != publishment.s) {
            indexWriter.writeFieldIndex(jsonWriter, 37);
            TypeAdapter<Map<String, JsonElement>> sAdapter = AdapterLookup.adapterForType(gson, new SnapshotMapTypeToken(), (Object) publishment.s);
            Map<String, JsonElement> s = publishment.s;
            sAdapter.write(jsonWriter, (Map) s);
        }
        if ((Object) publishment != publishment.t) {
            indexWriter.writeFieldIndex(jsonWriter, 47);
            // t is the one map whose values are typed objects; its token resolves an adapter that
            // converts each value as a market table update.
            TypeAdapter<Map<String, Update.MarketTableUpdate>> tAdapter = AdapterLookup.adapterForType(gson, new TableUpdatesTypeToken(), (Object) publishment.t);
            Map<String, Update.MarketTableUpdate> t = publishment.t;
            tAdapter.write(jsonWriter, (Map) t);
        }
        jsonWriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        Publishment publishment = new Publishment();
        Gson gson = this.gson;
        IndexReader indexReader = this.indexReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Seven indices select members, tested in ascending order: 18 e, 46 s, 56 r, 62 p, 109
            // c, 142 t, 181 q. Any other index skips its value and continues past the nextNull
            // step.
            int readFieldIndex = indexReader.readFieldIndex(jsonReader);
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            if (readFieldIndex != 18) {
                if (readFieldIndex != 46) {
                    if (readFieldIndex != 56) {
                        if (readFieldIndex != 62) {
                            if (readFieldIndex != 109) {
                                if (readFieldIndex != 142) {
                                    if (readFieldIndex != 181) {
                                        jsonReader.skipValue();
                                        continue;
                                    } else if (notNull) {
                                        publishment.q = gson.getAdapter(String.class).read(jsonReader);
                                    } else {
                                        publishment.q = null;
                                    }
                                } else if (notNull) {
                                    // A map member is read whole by its token's adapter; a JSON
                                    // null instead sets the field to null, not to an empty map.
                                    publishment.t = (Map) gson.getAdapter(new TableUpdatesTypeToken()).read(jsonReader);
                                } else {
                                    publishment.t = null;
                                }
                            } else if (notNull) {
                                // c is read back through the same token type write uses, so both
                                // directions agree on the response's payload type.
                                publishment.c = (BaseCommandResponseDto) gson.getAdapter(new BaseCommandResponseDtoTypeToken()).read(jsonReader);
                            } else {
                                publishment.c = null;
                            }
                        } else if (notNull) {
                            publishment.p = gson.getAdapter(String.class).read(jsonReader);
                        } else {
                            publishment.p = null;
                        }
                    } else if (notNull) {
                        publishment.r = (Integer) gson.getAdapter(Integer.class).read(jsonReader);
                    } else {
                        publishment.r = null;
                    }
                } else if (notNull) {
                    publishment.s = (Map) gson.getAdapter(new SnapshotMapTypeToken()).read(jsonReader);
                } else {
                    publishment.s = null;
                }
            } else if (notNull) {
                publishment.e = (Map) gson.getAdapter(new ExtrasMapTypeToken()).read(jsonReader);
            } else {
                publishment.e = null;
            }
            // A null token of a known field is consumed here.
            if (!notNull) {
                jsonReader.nextNull();
            }
        }
        // endObject succeeds because every member was consumed in the loop by a read, skipValue or
        // nextNull.
        jsonReader.endObject();
        return publishment;
    }
}
