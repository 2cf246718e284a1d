/*
 * Serializes and deserializes Update.MarketTableUpdate for Gson. write emits an object holding
 * asks, bids and the four maps d, i, s and u, each named through the FieldNameWriter by a numeric
 * id. read walks the incoming object, gets an id for each name from the FieldNameReader, and
 * dispatches on it. JsonElement values go through Gson's JsonElement adapter, and each map goes
 * through its own type token. The Gson instance and both name helpers are fixed at construction
 * and shared by both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fenrolix.android.prex.data.datasources.websocket.response.Update;

import java.io.IOException;

public final class MarketTableUpdateAdapter extends TypeAdapter implements o.GeneratedAdapter {

  /**
   * Supplies the nested adapters for JsonElement and for the map type tokens, both when writing
   * and when reading.
   */
  private final Gson gson;

  /**
   * Used only by read; the ids it returns are what the switch cases compare against.
   */
  private final o.FieldNameReader fieldNameReader;

  /**
   * Used only by write, which passes it one numeric id per emitted field.
   */
  private final o.FieldNameWriter fieldNameWriter;

  public MarketTableUpdateAdapter(Gson gson, o.FieldNameReader reader, o.FieldNameWriter writer) {
    this.gson = gson;
    this.fieldNameReader = reader;
    this.fieldNameWriter = writer;
  }

  @Override
  public void write(com.google.gson.stream.JsonWriter out, Object _value) throws IOException {
    // A null object becomes a bare JSON null with no object wrapper.
    if (_value == null) {
      out.nullValue();
      return;
    }
    // The adapter is declared on raw TypeAdapter, so this cast throws ClassCastException if it is
    // handed any other type.
    final Update.MarketTableUpdate value = (Update.MarketTableUpdate)_value;
    final com.google.gson.Gson gson = this.gson;
    final o.FieldNameWriter fieldNameWriter = this.fieldNameWriter;
    out.beginObject();
    // Each do/while(false) block scopes the locals for one field, and the blocks fix the output
    // order: asks, bids, d, i, s, u.
    do {
      final com.google.gson.JsonElement field = value.asks;
      // The field is skipped only when it is the very object being written. Otherwise its name is
      // emitted and its value, null or not, is passed to the adapter from
      // AdapterFactories.adapterFor.
      if ((Object) value != field) {
        // The ids given here are not the ones read matches for the same field. For example, asks
        // is 198 here but 49 in read, so a field's id must be changed in each method separately.
        fieldNameWriter.writeFieldName(out, 198);
        final com.google.gson.TypeAdapter<com.google.gson.JsonElement> typeAdapter = o.AdapterFactories.adapterFor(gson, com.google.gson.JsonElement.class, field);
        typeAdapter.write(out, field);
      }
    } while(false);
    do {
      final com.google.gson.JsonElement field = value.bids;
      if ((Object) value != field) {
        fieldNameWriter.writeFieldName(out, 0);
        final com.google.gson.TypeAdapter<com.google.gson.JsonElement> typeAdapter = o.AdapterFactories.adapterFor(gson, com.google.gson.JsonElement.class, field);
        typeAdapter.write(out, field);
      }
    } while(false);
    do {
      final java.util.Map<String,com.google.gson.JsonElement> field = value.d;
      if ((Object) value != field) {
        fieldNameWriter.writeFieldName(out, 188);
        // A fresh DeleteMapToken carries the Map<String, JsonElement> type, which a class literal
        // cannot express.
        final com.google.gson.TypeAdapter<java.util.Map<String,com.google.gson.JsonElement>> typeAdapter = o.AdapterFactories.adapterFor(gson, new o.DeleteMapToken(), field);
        typeAdapter.write(out, field);
      }
    } while(false);
    do {
      final java.util.Map<String,com.google.gson.JsonElement> field = value.i;
      if ((Object) value != field) {
        fieldNameWriter.writeFieldName(out, 246);
        final com.google.gson.TypeAdapter<java.util.Map<String,com.google.gson.JsonElement>> typeAdapter = o.AdapterFactories.adapterFor(gson, new o.InsertMapToken(), field);
        typeAdapter.write(out, field);
      }
    } while(false);
    do {
      final java.util.Map<String,com.google.gson.JsonElement> field = value.s;
      if ((Object) value != field) {
        fieldNameWriter.writeFieldName(out, 37);
        final com.google.gson.TypeAdapter<java.util.Map<String,com.google.gson.JsonElement>> typeAdapter = o.AdapterFactories.adapterFor(gson, new o.SnapshotMapToken(), field);
        typeAdapter.write(out, field);
      }
    } while(false);
    do {
      final java.util.Map<String,com.google.gson.JsonElement> field = value.u;
      if ((Object) value != field) {
        fieldNameWriter.writeFieldName(out, 172);
        final com.google.gson.TypeAdapter<java.util.Map<String,com.google.gson.JsonElement>> typeAdapter = o.AdapterFactories.adapterFor(gson, new o.UpdateMapToken(), field);
        typeAdapter.write(out, field);
      }
    } while(false);
    out.endObject();
  }

  @Override
  public Object read(com.google.gson.stream.JsonReader in) throws IOException {
    // A JSON null is consumed and yields null rather than an empty object.
    if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    // Members missing from the input keep what the no-argument constructor sets. A member that
    // appears twice ends with its last value, because each case simply assigns.
    final Update.MarketTableUpdate value = new Update.MarketTableUpdate();
    final com.google.gson.Gson gson = this.gson;
    final o.FieldNameReader fieldNameReader = this.fieldNameReader;
    in.beginObject();
    while (in.hasNext()) {
      // the reader maps each field name to a numeric id
      final int fieldOrdinal = fieldNameReader.readFieldName(in);
      // Checked before dispatch so that an explicit null sets the field to null instead of
      // reaching the nested adapter.
      final boolean nonNullFieldValue = in.peek() != com.google.gson.stream.JsonToken.NULL;
      switch (fieldOrdinal) {
        case 49: {
          if (nonNullFieldValue) {
            value.asks = gson.getAdapter(com.google.gson.JsonElement.class).read(in);
          } else {
            value.asks = null;
            // nextNull consumes the null token, so the next hasNext call sees the following name.
            in.nextNull();
          }
          break;
        }
        case 154: {
          if (nonNullFieldValue) {
            value.bids = gson.getAdapter(com.google.gson.JsonElement.class).read(in);
          } else {
            value.bids = null;
            in.nextNull();
          }
          break;
        }
        case 133: {
          if (nonNullFieldValue) {
            value.d = gson.getAdapter(new o.DeleteMapToken()).read(in);
          } else {
            value.d = null;
            in.nextNull();
          }
          break;
        }
        case 221: {
          if (nonNullFieldValue) {
            value.i = gson.getAdapter(new o.InsertMapToken()).read(in);
          } else {
            value.i = null;
            in.nextNull();
          }
          break;
        }
        case 46: {
          if (nonNullFieldValue) {
            value.s = gson.getAdapter(new o.SnapshotMapToken()).read(in);
          } else {
            value.s = null;
            in.nextNull();
          }
          break;
        }
        case 12: {
          if (nonNullFieldValue) {
            value.u = gson.getAdapter(new o.UpdateMapToken()).read(in);
          } else {
            value.u = null;
            in.nextNull();
          }
          break;
        }
        // Unrecognized ids have their value skipped, nested arrays or objects included, so the
        // reader lands on the next name.
        default: {
          final com.google.gson.stream.JsonToken nextValueType = in.peek();
          in.skipValue();
        }
      }
    }
    // Reached only after every member has been consumed by the loop.
    in.endObject();
    return value;
  }
}
