/*
 * A Protocol Buffers lite message carrying one optional uint32 as field 1, stored in a Java int,
 * with bit 1 of bitField marking presence. Values arrive in one of two ways. PARSER runs the
 * stream constructor, or UInt32MessageBuilder's setValue and mergeFrom fill the builder before
 * buildPartial copies value and presence into a new message. getSerializedSize caches the encoded
 * size, and writeTo emits the field only when the bit is set, so an unset value writes nothing
 * while an explicit 0 writes two bytes.
 */
package com.baidu.android.pushservice.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class UInt32Message extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UInt32Message DEFAULT_INSTANCE;
    /**
     * Builds a message straight from the stream without a required-field check; parse errors carry
     * the partial message for the builder's stream mergeFrom.
     */
    public static Parser<UInt32Message> PARSER = new AbstractParser<UInt32Message>() {
        @Override
        public UInt32Message parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new UInt32Message(input, extensionRegistry, null);
        }
    };
    /**
     * Bit 1 set means value was given; hasValue, getSerializedSize and writeTo all test it.
     */
    public int bitField;
    /**
     * -1 means not yet checked and 1 means checked and initialized; isInitialized writes it.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize stores the computed size.
     */
    public int memoizedSerializedSize;
    /**
     * Read as unsigned 32-bit but held in a signed int, so values of 2^31 and above show up
     * negative here.
     */
    public int value;

    /**
     * Uses the same bit 1 for value presence as the message, so buildPartial carries it over
     * unchanged.
     */
    public static final class UInt32MessageBuilder extends GeneratedMessageLite.Builder<UInt32Message, UInt32MessageBuilder> implements MessageLiteOrBuilder {
        public int bitField;
        public int value;

        public UInt32MessageBuilder() {
            maybeForceBuilderInitialization();
        }

        public static UInt32MessageBuilder newBuilderInstance() {
            return create();
        }

        public final void maybeForceBuilderInitialization() {
        }

        public static UInt32MessageBuilder create() {
            return new UInt32MessageBuilder();
        }

        @Override
        public UInt32MessageBuilder clear() {
            // -2 is ~1, so clearing drops the presence bit and a later build produces a message
            // with no value field.
            super.clear();
            this.value = 0;
            this.bitField &= -2;
            return this;
        }

        @Override
        public UInt32MessageBuilder clone() {
            // Snapshots through buildPartial and merges the snapshot into a fresh builder,
            // carrying over the value only if it is present.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public UInt32Message getDefaultInstanceForType() {
            return UInt32Message.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public UInt32MessageBuilder mergeFrom(UInt32Message prototype) {
            if (prototype == UInt32Message.getDefaultInstance()) {
                return this;
            }
            if (prototype.hasValue()) {
                setValue(prototype.getValue());
            }
            return this;
        }

        @Override
        public UInt32MessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            UInt32Message unfinishedMessage = null;
            UInt32Message parsedMessage;
            try {
                try {
                    parsedMessage = UInt32Message.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    unfinishedMessage = (UInt32Message) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was read before the failure.
                if (unfinishedMessage != null) {
                    mergeFrom(unfinishedMessage);
                }
                throw th;
            }
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            return this;
        }

        public UInt32MessageBuilder setValue(int value) {
            this.bitField |= 1;
            this.value = value;
            return this;
        }

        @Override
        public UInt32Message build() {
            UInt32Message result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public UInt32Message buildPartial() {
            UInt32Message result = new UInt32Message(this, (ConstructorMarker) null);
            int from_bitField = this.bitField;
            int to_bitField = 0;
            if ((from_bitField & 1) == 1) {
                to_bitField = 0 | 1;
            }
            // Copied even when unset, so an unset builder yields value 0 with the presence bit
            // clear.
            UInt32Message.assignValue(result, this.value);
            UInt32Message.assignBitField(result, to_bitField);
            return result;
        }
    }

    static {
        // Creates the default instance without field setup, then applies initFields so its value
        // is 0.
        UInt32Message defaultInstance = new UInt32Message(true);
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.initFields();
    }

    public UInt32Message(GeneratedMessageLite.Builder builder, ConstructorMarker constructorMarker) {
        this(builder);
    }

    public UInt32Message(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ConstructorMarker constructorMarker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    public static int assignValue(UInt32Message message, int i) {
        message.value = i;
        return i;
    }

    public static int assignBitField(UInt32Message message, int i) {
        message.bitField = i;
        return i;
    }

    public static UInt32Message getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void initFields() {
        this.value = 0;
    }

    public static UInt32MessageBuilder newBuilder() {
        return UInt32MessageBuilder.newBuilderInstance();
    }

    public static UInt32MessageBuilder newBuilder(UInt32Message prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public UInt32Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public int getValue() {
        return this.value;
    }

    public boolean hasValue() {
        return (this.bitField & 1) == 1;
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked, so the first call records 1 and returns true, and later calls
        // return the stored answer.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b != -1) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public UInt32Message(GeneratedMessageLite.Builder builder) {
        super((GeneratedMessageLite.Builder) builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Reads tags until end of input. Tag 8 (field 1 << 3, varint wire type 0) sets value, and a
     * repeated tag 8 overwrites the earlier value. Any other tag is skipped by parseUnknownField,
     * which stops the loop only on an end-group tag.
     */
    public UInt32Message(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        boolean done = false;
        try {
            while (!done) {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag != 8) {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            this.bitField |= 1;
                            this.value = input.readUInt32();
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this message lets the builder keep a value read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Other I/O errors are wrapped so callers see only
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            }
        } finally {
            makeExtensionsImmutable();
        }
    }

    @Override
    public Parser<UInt32Message> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size3 = 0 + ((this.bitField & 1) == 1 ? CodedOutputStream.computeUInt32Size(1, this.value) : 0);
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public UInt32MessageBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public UInt32MessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; the returned value is not used here.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeUInt32(1, this.value);
        }
    }

    /**
     * Leaves value at 0 and bitField clear; the static block uses it for the default instance.
     */
    public UInt32Message(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }
}
