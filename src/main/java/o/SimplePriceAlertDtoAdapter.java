/*
 * Converts SimplePriceAlertDto to and from a JSON object with numeric-id keys. write emits
 * direction then price, taking each key from NameWriter and each value from an adapter supplied by
 * TypeAdapters.adapterFor. read gets each key's id from FieldNameReader, reads id 90 as price and
 * id 241 as direction, and skips the value of any other id. The constructor's Gson instance
 * supplies the value adapters in both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.order.domain.alert.data.dto.PriceDirectionTypeDto;
import com.fenrolix.order.domain.alert.data.dto.SimplePriceAlertDto;

import java.io.IOException;

public final class SimplePriceAlertDtoAdapter extends TypeAdapter implements AdapterMarker {
   private Gson gson;
   private FieldNameReader nameReader;
   private NameWriter nameWriter;

   public SimplePriceAlertDtoAdapter(Gson gson, FieldNameReader nameReader, NameWriter nameWriter) {
      this.gson = gson;
      this.nameReader = nameReader;
      this.nameWriter = nameWriter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      // A null dto is written as JSON null, and read restores it as null.
      if (value == null) {
         writer.nullValue();
      } else {
         SimplePriceAlertDto dto = (SimplePriceAlertDto)value;
         Gson gson = this.gson;
         NameWriter nameWriter = this.nameWriter;
         writer.beginObject();
         PriceDirectionTypeDto direction = dto.direction;
         // Field names are written as numeric ids.
         nameWriter.writeId(writer, 245);
         Class type = PriceDirectionTypeDto.class;
         value = dto.direction;
         TypeAdapters.adapterFor(gson, type, (PriceDirectionTypeDto)value).write(writer, value);
         value = dto.price;
         nameWriter.writeId(writer, 12);
         // price travels as a String, not a number, through the String adapter in both directions.
         type = String.class;
         value = dto.price;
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
         // Fields missing from the JSON keep the constructor's defaults, and a repeated key
         // overwrites the earlier value.
         SimplePriceAlertDto dto = new SimplePriceAlertDto();
         Gson gson = this.gson;
         FieldNameReader nameReader = this.nameReader;
         reader.beginObject();

         while (reader.hasNext()) {
            // Field names are read back as numeric ids.
            int fieldId = nameReader.readId(reader);
            boolean present;
            // Peeks without consuming, so each branch can either read a real value or leave the
            // null for nextNull.
            if (reader.peek() != JsonToken.NULL) {
               present = true;
            } else {
               present = false;
            }
            if (fieldId != 90) {
               if (fieldId != 241) {
                  reader.skipValue();
                  continue;
               }

               if (present) {
                  dto.direction = (PriceDirectionTypeDto)gson.getAdapter(PriceDirectionTypeDto.class).read(reader);
                  continue;
               }

               // A JSON null clears the field and drops through to nextNull, which consumes the
               // null token that the read branch would otherwise have consumed.
               dto.direction = null;
            } else if (present) {
               dto.price = (String)gson.getAdapter(String.class).read(reader);
               continue;
            } else {
               dto.price = null;
            }

            // Without this call the reader would still sit on a value when the next loop pass
            // expects a key.
            reader.nextNull();
         }

         reader.endObject();
         return dto;
      }
   }
}
