/*
 * Kotlinx serializer that stores a Date as a string with milliseconds, where the trailing Z is a
 * literal character rather than a zone field. One shared SimpleDateFormat in Locale.US handles
 * both directions. No time zone is set on it, so it formats and parses in the default zone.
 * Unreadable input decodes to the current time instead of failing.
 */
package com.ixrevan.sns.internal.core.data.serializer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateSerializer implements KSerializer {

    public static final DateSerializer INSTANCE = new DateSerializer();

    public static final SerialDescriptor descriptor;

    public static final SimpleDateFormat formatter;

    static {
        PrimitiveKind.STRING string = PrimitiveKind.STRING.INSTANCE;
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("DateSerializer", string);
        formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    }

    /**
     * Parses the decoded string; falls back to the current date when it cannot be parsed.
     */
    public final Date decodeDate(Decoder decoder) {
        // Reading the string happens outside the try, so decoder failures still propagate. Only
        // parsing problems fall back to the current time.
        String strDecodeString = decoder.decodeString();
        try {
            Date date = formatter.parse(strDecodeString);
            if (date == null) {
                date = new Date();
            }
            return date;
        } catch (Throwable th) {
            // Any Throwable from parse, such as a ParseException for a malformed string, yields
            // the current time.
            return new Date();
        }
    }

    public final void encodeDate(Encoder encoder, Date date) {
        encoder.encodeString(formatter.format(date));
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        return decodeDate(decoder);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object date) {
        // Casts the untyped argument from the KSerializer interface; a value that is not a Date
        // throws ClassCastException.
        encodeDate(encoder, (Date) date);
    }
}
