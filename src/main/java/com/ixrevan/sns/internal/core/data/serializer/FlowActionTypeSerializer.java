/*
 * Kotlinx serializer that turns a FlowActionType into its string value and back. Decoding looks
 * the string up through FlowActionType.Companion.get, and encoding writes getValue(). The
 * descriptor is a primitive string named after this class's full name.
 */
package com.ixrevan.sns.internal.core.data.serializer;

import com.ixrevan.sns.core.data.model.FlowActionType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FlowActionTypeSerializer implements KSerializer {

    public static final FlowActionTypeSerializer INSTANCE = new FlowActionTypeSerializer();

    public static final SerialDescriptor descriptor;

    static {
        PrimitiveKind.STRING string = PrimitiveKind.STRING.INSTANCE;
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("com.ixrevan.sns.internal.core.data.serializer.FlowActionTypeSerializer", string);
    }

    public final FlowActionType decodeFlowActionType(Decoder decoder) {
        // Whatever get returns for an unknown string is returned as it is; no check is made here.
        return FlowActionType.Companion.get(decoder.decodeString());
    }

    public final void encodeFlowActionType(Encoder encoder, FlowActionType flowActionType) {
        encoder.encodeString(flowActionType.getValue());
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        return decodeFlowActionType(decoder);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object flowActionType) {
        // Casts the untyped argument from the KSerializer interface; a value that is not a
        // FlowActionType throws ClassCastException.
        encodeFlowActionType(encoder, (FlowActionType) flowActionType);
    }
}
