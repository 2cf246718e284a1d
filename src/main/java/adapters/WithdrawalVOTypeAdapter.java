/*
 * Serializes WithdrawalVO to a JSON object keyed by numeric ids, and reads such objects back.
 * write visits fifteen fields in a fixed order, writing an id through the WriteIdWriter and then
 * the value through an adapter picked by AdapterLookup. read starts from a freshly constructed
 * model, maps each key to an id with the FieldResolver and fills the matching field using Gson's
 * adapter for its type; unknown ids are skipped. Write ids and read ids come from separate tables,
 * so amount is written under 234 but read under 13.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalVO;
import com.fenrolix.android.kotlinUtils.number.PrexNumber;

import java.io.IOException;

public final class WithdrawalVOTypeAdapter extends TypeAdapter implements AdapterMarker {
  /**
   * Source of the adapters used for each field's value.
   */
  private Gson gson;

  /**
   * Maps each incoming key to the numeric id that read switches on.
   */
  private FieldResolver resolver;

  /**
   * Emits the numeric key written before each field value.
   */
  private WriteIdWriter idWriter;

  public WithdrawalVOTypeAdapter(final Gson gson, final FieldResolver resolver,
      final WriteIdWriter idWriter) {
    this.gson = gson;
    this.resolver = resolver;
    this.idWriter = idWriter;
  }

  @Override
  @SuppressWarnings(value = {"unchecked","rawtypes"})
  public final void write(JsonWriter writer, Object value) throws IOException {
    // A null model is written as a JSON null, which read turns back into a null result.
    if(value == null) {
      writer.nullValue();
      return ;
    }
    WithdrawalVO model = (WithdrawalVO) value;
    Gson gson = this.gson;
    WriteIdWriter idWriter = this.idWriter;
    // All fifteen fields are visited whether or not they are null; reordering these blocks changes
    // the order of keys in the output.
    writer.beginObject();
    String addressValue;
    addressValue = model.address;
    // For example, address goes out as id 13 followed by its string value, or by whatever the
    // chosen adapter writes for null.
    idWriter.writeId(writer, 13);
    AdapterLookup.adapterFor(gson, String.class, addressValue).write(writer, model.address);
    PrexNumber amountValue;
    amountValue = model.amount;
    idWriter.writeId(writer, 234);
    AdapterLookup.adapterFor(gson, PrexNumber.class, amountValue).write(writer, model.amount);
    String blockchainAssetValue;
    blockchainAssetValue = model.blockchainAsset;
    idWriter.writeId(writer, 215);
    AdapterLookup.adapterFor(gson, String.class, blockchainAssetValue).write(writer, model.blockchainAsset);
    String blockchainNameValue;
    blockchainNameValue = model.blockchainName;
    idWriter.writeId(writer, 57);
    AdapterLookup.adapterFor(gson, String.class, blockchainNameValue).write(writer, model.blockchainName);
    String currencyIconUrlValue;
    currencyIconUrlValue = model.currencyIconUrl;
    idWriter.writeId(writer, 232);
    AdapterLookup.adapterFor(gson, String.class, currencyIconUrlValue).write(writer, model.currencyIconUrl);
    String currencyNameValue;
    currencyNameValue = model.currencyName;
    idWriter.writeId(writer, 236);
    AdapterLookup.adapterFor(gson, String.class, currencyNameValue).write(writer, model.currencyName);
    PrexNumber feeValue;
    feeValue = model.fee;
    idWriter.writeId(writer, 180);
    AdapterLookup.adapterFor(gson, PrexNumber.class, feeValue).write(writer, model.fee);
    Boolean fromOrderValue;
    fromOrderValue = model.fromOrder;
    // fromOrder and isVIPGracePeriodDueToWithdrawal go through the primitive boolean adapter but
    // pass the boxed local, which holds the same value as the field.
    idWriter.writeId(writer, 150);
    AdapterLookup.adapterFor(gson, boolean.class, fromOrderValue).write(writer, fromOrderValue);
    Boolean isVIPGracePeriodDueToWithdrawalValue;
    isVIPGracePeriodDueToWithdrawalValue = model.isVIPGracePeriodDueToWithdrawal;
    idWriter.writeId(writer, 256);
    AdapterLookup.adapterFor(gson, boolean.class, isVIPGracePeriodDueToWithdrawalValue).write(writer, isVIPGracePeriodDueToWithdrawalValue);
    String memoValue;
    memoValue = model.memo;
    idWriter.writeId(writer, 134);
    AdapterLookup.adapterFor(gson, String.class, memoValue).write(writer, model.memo);
    String mfaSessionTokenValue;
    mfaSessionTokenValue = model.mfaSessionToken;
    idWriter.writeId(writer, 69);
    AdapterLookup.adapterFor(gson, String.class, mfaSessionTokenValue).write(writer, model.mfaSessionToken);
    String networkNameValue;
    networkNameValue = model.networkName;
    idWriter.writeId(writer, 93);
    AdapterLookup.adapterFor(gson, String.class, networkNameValue).write(writer, model.networkName);
    String requestIdValue;
    requestIdValue = model.requestId;
    idWriter.writeId(writer, 125);
    AdapterLookup.adapterFor(gson, String.class, requestIdValue).write(writer, model.requestId);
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
    // Consumes a JSON null with skipValue and returns null, matching what write emits for a null
    // model.
    if(reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    }
    // Starts from the no-argument constructor, so fields missing from the input keep their
    // constructor defaults.
    WithdrawalVO model = new WithdrawalVO();
    Gson gson = this.gson;
    FieldResolver resolver = this.resolver;
    reader.beginObject();
    while(reader.hasNext()) {
      // Each key is turned into an id first; the peek that follows then inspects that key's value,
      // which every case must consume exactly once.
      int id = resolver.readFieldId(reader);
      boolean isNonNull = reader.peek() != JsonToken.NULL;
      switch(id) {
        // amount
        case 13: {
          if(isNonNull) {
            // PrexNumber values are read through whatever adapter the Gson instance has registered
            // for that class.
            model.amount = (gson.getAdapter(PrexNumber.class)).read(reader);
          } else {
            // An explicit null sets amount to null and nextNull consumes the token; the string and
            // PrexNumber cases below all follow this pattern.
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
        // mfaSessionToken
        case 28: {
          if(isNonNull) {
            model.mfaSessionToken = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.mfaSessionToken = null;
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
        // blockchainName
        case 80: {
          if(isNonNull) {
            model.blockchainName = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.blockchainName = null;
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
        // requestId
        case 108: {
          if(isNonNull) {
            model.requestId = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.requestId = null;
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
        // blockchainAsset
        case 159: {
          if(isNonNull) {
            model.blockchainAsset = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.blockchainAsset = null;
            reader.nextNull();
          }
          break;
        }
        // networkName
        case 168: {
          if(isNonNull) {
            model.networkName = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.networkName = null;
            reader.nextNull();
          }
          break;
        }
        // currencyIconUrl
        case 180: {
          if(isNonNull) {
            model.currencyIconUrl = (gson.getAdapter(String.class)).read(reader);
          } else {
            model.currencyIconUrl = null;
            reader.nextNull();
          }
          break;
        }
        // isVIPGracePeriodDueToWithdrawal; a null value leaves the field unchanged
        case 214: {
          if(isNonNull) {
            model.isVIPGracePeriodDueToWithdrawal = (gson.getAdapter(Boolean.class)).read(reader);
          } else {
            // The null must still be consumed even though the field keeps its value; otherwise
            // readFieldId would meet the null instead of the next key.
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
        // fromOrder; a null value leaves the field unchanged
        case 240: {
          if(isNonNull) {
            model.fromOrder = (gson.getAdapter(Boolean.class)).read(reader);
          } else {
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
        default: {
          // Unknown ids have their whole value skipped, nested structures included, so inputs with
          // extra fields still read.
          reader.skipValue();
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for whatever the
    // caller reads next.
    reader.endObject();
    return model;
  }
}
