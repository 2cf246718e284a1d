/*
 * Converts a ShareClosedPositionNavArgument to and from a JSON object whose keys are written by
 * FieldNameWriter and decoded by FieldIdReader as integer ids. write emits all fourteen fields in
 * a fixed order, each as a name id followed by the value, and the value's adapter is looked up
 * through ReflectiveAdapters. read walks the object's entries and switches on each decoded id to
 * fill the matching field of a freshly constructed instance, skipping entries it does not
 * recognise. The shared Gson instance is passed to every nested lookup, so the encoding of
 * PrexNumber, PositionSide and ShareTradePerformanceLocation depends on what that instance holds.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareClosedPositionNavArgument;
import com.fenrolix.android.entities.PositionSide;
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation;
import com.fenrolix.android.kotlinUtils.number.PrexNumber;

import java.io.IOException;

// Gson adapter for ShareClosedPositionNavArgument; field names are written and read through numeric ids.
public final class ShareClosedPositionNavArgumentTypeAdapter extends TypeAdapter implements JsonFieldAdapter {
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private FieldNameWriter fieldNameWriter;

    public ShareClosedPositionNavArgumentTypeAdapter(Gson gson, FieldIdReader fieldIdReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }


    /**
     * Fields are emitted in alphabetical order of their names, each in its own block so the local
     * name value can be reused. A null model short-circuits to a JSON null before beginObject, so
     * no half-open object is left on the writer.
     */
    @Override
    public final void write(JsonWriter out, Object model) throws IOException {
        if (model == null) {
            out.nullValue();
            return;
        }

        // The cast throws ClassCastException if a model of any other type reaches this adapter.
        final ShareClosedPositionNavArgument data = (ShareClosedPositionNavArgument) model;
        final Gson gson = this.gson;
        final FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        out.beginObject();
        {
            final PrexNumber value = data.amount;
            // Each name id must be written before its value: inside an object JsonWriter expects a
            // name first and throws IllegalStateException if a value comes instead.
            fieldNameWriter.writeFieldName(out, 234);
            ReflectiveAdapters.adapterFor(gson, PrexNumber.class, value).write(out, value);
        }
        {
            final PrexNumber value = data.closingPrice;
            fieldNameWriter.writeFieldName(out, 35);
            ReflectiveAdapters.adapterFor(gson, PrexNumber.class, value).write(out, value);
        }
        {
            final PrexNumber value = data.entryPrice;
            fieldNameWriter.writeFieldName(out, 21);
            ReflectiveAdapters.adapterFor(gson, PrexNumber.class, value).write(out, value);
        }
        {
            final ShareTradePerformanceLocation value = data.from;
            fieldNameWriter.writeFieldName(out, 96);
            ReflectiveAdapters.adapterFor(gson, ShareTradePerformanceLocation.class, value).write(out, value);
        }
        {
            final PrexNumber value = data.initMargin;
            fieldNameWriter.writeFieldName(out, 184);
            ReflectiveAdapters.adapterFor(gson, PrexNumber.class, value).write(out, value);
        }
        {
            // The declared type passed here is the primitive boolean.class while the value is a
            // boxed Boolean; leverage below pairs int.class with an Integer in the same way.
            final Boolean value = data.isPnlTopPercentileValid;
            fieldNameWriter.writeFieldName(out, 84);
            ReflectiveAdapters.adapterFor(gson, boolean.class, value).write(out, value);
        }
        {
            final Integer value = data.leverage;
            fieldNameWriter.writeFieldName(out, 80);
            ReflectiveAdapters.adapterFor(gson, int.class, value).write(out, value);
        }
        {
            final PrexNumber value = data.pnlTopPercentile;
            fieldNameWriter.writeFieldName(out, 145);
            ReflectiveAdapters.adapterFor(gson, PrexNumber.class, value).write(out, value);
        }
        {
            final PrexNumber value = data.position;
            fieldNameWriter.writeFieldName(out, 148);
            ReflectiveAdapters.adapterFor(gson, PrexNumber.class, value).write(out, value);
        }
        {
            final PositionSide value = data.positionSide;
            fieldNameWriter.writeFieldName(out, 202);
            ReflectiveAdapters.adapterFor(gson, PositionSide.class, value).write(out, value);
        }
        {
            final PrexNumber value = data.realizedPercent;
            fieldNameWriter.writeFieldName(out, 18);
            ReflectiveAdapters.adapterFor(gson, PrexNumber.class, value).write(out, value);
        }
        {
            final PrexNumber value = data.realizedPnl;
            fieldNameWriter.writeFieldName(out, 240);
            ReflectiveAdapters.adapterFor(gson, PrexNumber.class, value).write(out, value);
        }
        {
            final PrexNumber value = data.selectedPercent;
            fieldNameWriter.writeFieldName(out, 170);
            ReflectiveAdapters.adapterFor(gson, PrexNumber.class, value).write(out, value);
        }
        {
            final String value = data.symbol;
            fieldNameWriter.writeFieldName(out, 146);
            ReflectiveAdapters.adapterFor(gson, String.class, value).write(out, value);
        }
        // Closes the object opened by beginObject; it must come after the last field so the
        // enclosing writer sees one complete value.
        out.endObject();
    }

    /**
     * Entries may arrive in any order or be missing. Fields that never appear keep whatever the
     * no-argument constructor set, and a repeated id overwrites the earlier value.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        // A top-level JSON null is consumed with skipValue so the reader moves past it, and null
        // is returned instead of an empty instance.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        final ShareClosedPositionNavArgument data = new ShareClosedPositionNavArgument();
        final Gson gson = this.gson;
        final FieldIdReader fieldIdReader = this.fieldIdReader;
        in.beginObject();
        while (in.hasNext()) {
            // The key is decoded before peeking, so notNull describes this entry's value, not its
            // name.
            final int id = fieldIdReader.readFieldId(in);
            final boolean notNull = in.peek() != JsonToken.NULL;
            switch (id) {
                // Each reference field follows the same pattern. A non-null value is read with
                // Gson's adapter for its type. A JSON null sets the field to null and is consumed
                // with nextNull, so the next pass of the loop starts at a name.
                case 160/* position */: {
                    if (notNull) {
                        data.position = gson.getAdapter(PrexNumber.class).read(in);
                    } else {
                        data.position = null;
                        in.nextNull();
                    }
                    break;
                }
                case 256/* realizedPercent */: {
                    if (notNull) {
                        data.realizedPercent = gson.getAdapter(PrexNumber.class).read(in);
                    } else {
                        data.realizedPercent = null;
                        in.nextNull();
                    }
                    break;
                }
                case 13/* amount */: {
                    if (notNull) {
                        data.amount = gson.getAdapter(PrexNumber.class).read(in);
                    } else {
                        data.amount = null;
                        in.nextNull();
                    }
                    break;
                }
                // Unlike the reference fields, a JSON null for leverage only consumes the token
                // and does not assign anything. An entry whose value is null therefore leaves
                // leverage as the constructor set it.
                case 204/* leverage */: {
                    if (notNull) {
                        // The Integer adapter's result is unboxed with intValue; the notNull guard
                        // keeps a JSON null from reaching this unboxing.
                        data.leverage = gson.getAdapter(Integer.class).read(in).intValue();
                    } else {
                        in.nextNull();
                    }
                    break;
                }
                case 179/* closingPrice */: {
                    if (notNull) {
                        data.closingPrice = gson.getAdapter(PrexNumber.class).read(in);
                    } else {
                        data.closingPrice = null;
                        in.nextNull();
                    }
                    break;
                }
                case 31/* symbol */: {
                    if (notNull) {
                        data.symbol = gson.getAdapter(String.class).read(in);
                    } else {
                        data.symbol = null;
                        in.nextNull();
                    }
                    break;
                }
                // Handled like leverage: a JSON null is consumed and the field is left untouched.
                case 153/* isPnlTopPercentileValid */: {
                    if (notNull) {
                        data.isPnlTopPercentileValid = gson.getAdapter(Boolean.class).read(in);
                    } else {
                        in.nextNull();
                    }
                    break;
                }
                case 177/* initMargin */: {
                    if (notNull) {
                        data.initMargin = gson.getAdapter(PrexNumber.class).read(in);
                    } else {
                        data.initMargin = null;
                        in.nextNull();
                    }
                    break;
                }
                case 233/* realizedPnl */: {
                    if (notNull) {
                        data.realizedPnl = gson.getAdapter(PrexNumber.class).read(in);
                    } else {
                        data.realizedPnl = null;
                        in.nextNull();
                    }
                    break;
                }
                case 93/* positionSide */: {
                    if (notNull) {
                        data.positionSide = gson.getAdapter(PositionSide.class).read(in);
                    } else {
                        data.positionSide = null;
                        in.nextNull();
                    }
                    break;
                }
                case 183/* from */: {
                    if (notNull) {
                        data.from = gson.getAdapter(ShareTradePerformanceLocation.class).read(in);
                    } else {
                        data.from = null;
                        in.nextNull();
                    }
                    break;
                }
                case 148/* pnlTopPercentile */: {
                    if (notNull) {
                        data.pnlTopPercentile = gson.getAdapter(PrexNumber.class).read(in);
                    } else {
                        data.pnlTopPercentile = null;
                        in.nextNull();
                    }
                    break;
                }
                case 42/* selectedPercent */: {
                    if (notNull) {
                        data.selectedPercent = gson.getAdapter(PrexNumber.class).read(in);
                    } else {
                        data.selectedPercent = null;
                        in.nextNull();
                    }
                    break;
                }
                case 47/* entryPrice */: {
                    if (notNull) {
                        data.entryPrice = gson.getAdapter(PrexNumber.class).read(in);
                    } else {
                        data.entryPrice = null;
                        in.nextNull();
                    }
                    break;
                }
                // Any id without a case has its whole value skipped, including nested objects or
                // arrays, so extra entries do not break parsing.
                default: {
                    in.skipValue();
                }
            }
        }
        // Runs only after hasNext returned false, so it consumes the closing brace once every
        // entry has been read or skipped.
        in.endObject();
        return data;
    }

}
