/*
 * Converts ShareOpenedPositionNavArgument to and from a JSON object whose keys are numeric ids.
 * write emits from, slot and symbol in that order, taking the key from NameWriter and the value
 * from an adapter supplied by TypeAdapters.adapterFor. read asks FieldNameReader for each key's id
 * and maps id 31 to symbol, 61 to slot and 183 to from, skipping the value of any other id. Both
 * directions use the Gson instance passed to the constructor for value adapters.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareOpenedPositionNavArgument;
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation;

import java.io.IOException;

public final class ShareOpenedPositionNavArgumentAdapter extends TypeAdapter implements AdapterMarker {
   private Gson gson;
   private FieldNameReader nameReader;
   private NameWriter nameWriter;

   public ShareOpenedPositionNavArgumentAdapter(Gson gson, FieldNameReader nameReader, NameWriter nameWriter) {
      this.gson = gson;
      this.nameReader = nameReader;
      this.nameWriter = nameWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      // A null argument is written as JSON null, which read's NULL check turns back into null.
      if (value == null) {
         writer.nullValue();
      } else {
         ShareOpenedPositionNavArgument argument = (ShareOpenedPositionNavArgument)value;
         Gson gson = this.gson;
         NameWriter nameWriter = this.nameWriter;
         writer.beginObject();
         ShareTradePerformanceLocation from = argument.from;
         // Field names are written as numeric ids.
         nameWriter.writeId(writer, 96);
         Class type = ShareTradePerformanceLocation.class;
         value = argument.from;
         TypeAdapters.adapterFor(gson, type, (ShareTradePerformanceLocation)value).write(writer, value);
         nameWriter.writeId(writer, 100);
         // slot is declared as primitive int via Integer.TYPE, while the boxed value is what gets
         // written.
         type = Integer.TYPE;
         value = argument.slot;
         TypeAdapters.adapterFor(gson, type, (Integer)value).write(writer, value);
         value = argument.symbol;
         nameWriter.writeId(writer, 146);
         type = String.class;
         value = argument.symbol;
         TypeAdapters.adapterFor(gson, type, (String)value).write(writer, value);
         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      } else {
         // Properties absent from the JSON keep the no-argument constructor's defaults, so an
         // empty object yields a default argument.
         ShareOpenedPositionNavArgument argument = new ShareOpenedPositionNavArgument();
         Gson gson = this.gson;
         FieldNameReader nameReader = this.nameReader;
         reader.beginObject();

         while (reader.hasNext()) {
            // Field names are read back as numeric ids.
            int fieldId = nameReader.readId(reader);
            boolean present;
            if (reader.peek() != JsonToken.NULL) {
               present = true;
            } else {
               present = false;
            }
            // The nested comparisons act as a switch on three ids; a repeated key is read again
            // and overwrites the earlier value.
            if (fieldId != 31) {
               if (fieldId != 61) {
                  if (fieldId != 183) {
                     reader.skipValue();
                     continue;
                  }

                  if (present) {
                     argument.from = (ShareTradePerformanceLocation)gson.getAdapter(ShareTradePerformanceLocation.class).read(reader);
                     continue;
                  }

                  // from and symbol are set to null on a JSON null, while a null slot leaves the
                  // field untouched; every null path falls through to nextNull.
                  argument.from = null;
               } else if (present) {
                  argument.slot = (Integer)gson.getAdapter(Integer.class).read(reader);
                  continue;
               }
            } else if (present) {
               argument.symbol = (String)gson.getAdapter(String.class).read(reader);
               continue;
            } else {
               argument.symbol = null;
            }

            // Consumes the pending JSON null so that the next iteration starts at a key rather
            // than a value.
            reader.nextNull();
         }

         reader.endObject();
         return argument;
      }
   }
}
