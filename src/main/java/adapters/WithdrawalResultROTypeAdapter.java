/*
 * Serializes WithdrawalResultRO to a JSON object whose keys are numeric ids, and reads such
 * objects back. write emits every field in a fixed order, each as an id from the WriteIdWriter
 * followed by the value written through an adapter picked by AdapterLookup. read creates an empty
 * model, resolves each key to an id through the FieldResolver and assigns the matching field with
 * Gson's adapter for its type, skipping unknown ids. The ids used on write and those matched on
 * read are separate tables, so a field such as address is written under 13 but read under 216.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.kotlinUtils.number.PrexNumber;
import com.fenrolix.android.prex.presentations.ui.withdrawal.result.WithdrawalResultRO;

import java.io.IOException;

public final class WithdrawalResultROTypeAdapter extends TypeAdapter implements AdapterMarker {
  /**
   * Supplies the adapters for field values in both directions.
   */
  private Gson gson;

  /**
   * Turns each incoming object key into a numeric field id during read.
   */
  private FieldResolver resolver;

  /**
   * Writes the numeric key that precedes each field value during write.
   */
  private WriteIdWriter idWriter;

  public WithdrawalResultROTypeAdapter(final Gson gson, final FieldResolver resolver,
      final WriteIdWriter idWriter) {
    this.gson = gson;
    this.resolver = resolver;
    this.idWriter = idWriter;
  }

  @Override
  @SuppressWarnings(value = {"unchecked","rawtypes"})
  public final void write(JsonWriter writer, Object value) throws IOException {
    // A null model becomes a JSON null instead of an empty object, and read's null check turns
    // that back into a null result.
    if(value == null) {
      writer.nullValue();
      return ;
    }
    WithdrawalResultRO model = (WithdrawalResultRO) value;
    Gson gson = this.gson;
    WriteIdWriter idWriter = this.idWriter;
    // Every field is visited in this fixed order whether or not it is null, so thirteen ids are
    // written per object.
    writer.beginObject();
    String addressValue;
    addressValue = model.address;
    // The id is written before the value, so writeId must leave the writer expecting a value;
    // address, for example, goes out as id 13 followed by its string.
    idWriter.writeId(writer, 13);
    AdapterLookup.adapterFor(gson, String.class, addressValue).write(writer, model.address);
    PrexNumber amountValue;
    amountValue = model.amount;
    idWriter.writeId(writer, 234);
    AdapterLookup.adapterFor(gson, PrexNumber.class, amountValue).write(writer, model.amount);
    String currencyNameValue;
    currencyNameValue = model.currencyName;
    idWriter.writeId(writer, 236);
    AdapterLookup.adapterFor(gson, String.class, currencyNameValue).write(writer, model.currencyName);
    String errorDebugMessageValue;
    errorDebugMessageValue = model.errorDebugMessage;
    idWriter.writeId(writer, 178);
    AdapterLookup.adapterFor(gson, String.class, errorDebugMessageValue).write(writer, model.errorDebugMessage);
    String errorMessageValue;
    errorMessageValue = model.errorMessage;
    idWriter.writeId(writer, 102);
    AdapterLookup.adapterFor(gson, String.class, errorMessageValue).write(writer, model.errorMessage);
    PrexNumber feeValue;
    feeValue = model.fee;
    idWriter.writeId(writer, 180);
    AdapterLookup.adapterFor(gson, PrexNumber.class, feeValue).write(writer, model.fee);
    String iconValue;
    iconValue = model.icon;
    idWriter.writeId(writer, 32);
    AdapterLookup.adapterFor(gson, String.class, iconValue).write(writer, model.icon);
    String memoValue;
    memoValue = model.memo;
    idWriter.writeId(writer, 134);
    AdapterLookup.adapterFor(gson, String.class, memoValue).write(writer, model.memo);
    String networkValue;
    networkValue = model.network;
    idWriter.writeId(writer, 86);
    AdapterLookup.adapterFor(gson, String.class, networkValue).write(writer, model.network);
    String noticeMessageValue;
    noticeMessageValue = model.noticeMessage;
    idWriter.writeId(writer, 99);
    AdapterLookup.adapterFor(gson, String.class, noticeMessageValue).write(writer, model.noticeMessage);
    Boolean successValue;
    successValue = model.success;
    idWriter.writeId(writer, 73);
    // success goes through the primitive boolean adapter but passes the boxed local rather than
    // the model field; both hold the same value.
    AdapterLookup.adapterFor(gson, boolean.class, successValue).write(writer, successValue);
    String tagValue;
    tagValue = model.tag;
    idWriter.writeId(writer, 221);
    AdapterLookup.adapterFor(gson, String.class, tagValue).write(writer, model.tag);
    PrexNumber totalValue;
    totalValue = model.total;
    idWriter.writeId(writer, 252);
    AdapterLookup.adapterFor(gson, PrexNumber.class, totalValue).write(writer, model.total);
    writer.endObject();
  }

  @Override
  @SuppressWarnings(value = {"unchecked","rawtypes"})
  public final Object read(JsonReader reader) throws IOException {
    // A JSON null is consumed with skipValue so the reader moves past it, and the result is a null
    // model.
    if(reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    }
    // Fields absent from the input keep whatever value the no-argument constructor gives them.
    WithdrawalResultRO model = new WithdrawalResultRO();
    Gson gson = this.gson;
    FieldResolver resolver = this.resolver;
    reader.beginObject();
    while(reader.hasNext()) {
      // The key is resolved to an id before the value is peeked, so isNonNull describes the value
      // that belongs to this key.
      int id = resolver.readFieldId(reader);
      boolean isNonNull = reader.peek() != JsonToken.NULL;
      switch(id) {
        // success; a null value leaves the field unchanged
        case 3: {
          if(isNonNull) {
            model.success = (gson.getAdapter(Boolean.class)).read(reader);
          } else {
            reader.nextNull();
          }
          break;
        }
        // amount
        case 13: {
          if(isNonNull) {
            model.amount = (gson.getAdapter(PrexNumber.class)).read(reader);
          } else {
            // An explicit null clears amount, and nextNull consumes the token so the loop can read
            // the next key; the other string and number cases follow the same pattern.
            model.amount = null;
            reader.nextNull();
          }
          break;
        }
        // currencyName
        case 21: {
          if(isNonNull) {
            model.currencyName = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.currencyName = null;
            reader.nextNull();
          }
          break;
        }
        // total
        case 72: {
          if(isNonNull) {
            model.total = (gson.getAdapter(PrexNumber.class)).read(reader);
          } else {
            model.total = null;
            reader.nextNull();
          }
          break;
        }
        // noticeMessage
        case 87: {
          if(isNonNull) {
            model.noticeMessage = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.noticeMessage = null;
            reader.nextNull();
          }
          break;
        }
        // memo
        case 100: {
          if(isNonNull) {
            model.memo = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.memo = null;
            reader.nextNull();
          }
          break;
        }
        // network
        case 103: {
          if(isNonNull) {
            model.network = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.network = null;
            reader.nextNull();
          }
          break;
        }
        // errorMessage
        case 143: {
          if(isNonNull) {
            model.errorMessage = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.errorMessage = null;
            reader.nextNull();
          }
          break;
        }
        // errorDebugMessage
        case 152: {
          if(isNonNull) {
            model.errorDebugMessage = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.errorDebugMessage = null;
            reader.nextNull();
          }
          break;
        }
        // icon
        case 155: {
          if(isNonNull) {
            model.icon = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.icon = null;
            reader.nextNull();
          }
          break;
        }
        // tag
        case 158: {
          if(isNonNull) {
            model.tag = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.tag = null;
            reader.nextNull();
          }
          break;
        }
        // address
        case 216: {
          if(isNonNull) {
            model.address = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.address = null;
            reader.nextNull();
          }
          break;
        }
        // fee
        case 247: {
          if(isNonNull) {
            model.fee = (gson.getAdapter(PrexNumber.class)).read(reader);
          } else {
            model.fee = null;
            reader.nextNull();
          }
          break;
        }
        // Unrecognized ids have their whole value skipped, nested objects included, which keeps
        // the reader lined up on the next key.
        default: {
          reader.skipValue();
        }
      }
    }
    // The object is closed only after hasNext reports no more keys; returning any earlier would
    // leave the reader inside the object.
    reader.endObject();
    return model;
  }
}
