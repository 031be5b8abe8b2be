/*
 * Represents one push message as a protocol buffers lite message with eleven optional fields, read
 * from and written to the binary wire format. The parsing constructor reads tagged fields from a
 * CodedInputStream and sets one presence bit in bitField for each field it sees. The has-methods,
 * writeTo and getSerializedSize all check those same bits, so only fields marked present are
 * written. New messages come from the nested Builder, which keeps its own fields and presence bits
 * and copies them into a fresh message in buildPartial. The static setters at the end write
 * message fields directly and leave bitField alone.
 */
package com.baidu.android.pushservice.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class PushMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared empty message. It is built with the constructor that skips setup, and the static
     * block at the end gives it its field defaults. Its bitField stays 0, so every has-method
     * returns false on it. Builder.mergeFrom compares against this object by identity to skip
     * merging an empty message.
     */
    public static final PushMessage DEFAULT_INSTANCE = new PushMessage(true);
    /**
     * parseFrom(byte[]) below goes through this parser. Its partial parse is the parsing
     * constructor, so a malformed input surfaces as the exception thrown there.
     */
    public static Parser<PushMessage> PARSER = new AbstractParser<PushMessage>() {

        @Override // com.google.protobuf.Parser
        public PushMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new PushMessage(input, extensionRegistry);
        }
    };
    /**
     * Holds one presence bit per field, where field number n uses bit 1 << (n - 1). For example,
     * sequenceId (field 1) uses 1 and payload (field 11) uses 1024. A message with sequenceId and
     * ttl present holds 3.
     */
    public int bitField;
    /**
     * Holds either a String or a ByteString. The parser stores a ByteString, while initFields and
     * Builder.setContent store a String.
     */
    public Object content;
    /**
     * Three states: -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first computes and stores the size.
     */
    public int memoizedSerializedSize = -1;
    public ByteString payload;
    public int priority;
    public int retryCount;
    public int sequenceId;
    public int ttl;
    public long timeMillis;
    public ByteString token;
    public UInt32Message extras;
    public PushPayload header;
    public PushTarget target;

    /**
     * Starts from the defaults in initFields and then overwrites only the fields found in the
     * stream. Each field found also sets its presence bit.
     */
    public PushMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        boolean done = false;
        try {
            while (!done) {
                // A tag is the field number shifted left by three, ORed with the wire type. For
                // example, 8 is field 1 as a varint and 34 is 4 << 3 | 2, field 4 as
                // length-delimited. readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField |= 1;
                        this.sequenceId = input.readUInt32();
                        break;
                    case 16:
                        this.bitField |= 2;
                        this.ttl = input.readUInt32();
                        break;
                    case 24:
                        this.bitField |= 4;
                        this.timeMillis = input.readInt64();
                        break;
                    case 34:
                        this.bitField |= 8;
                        // Content read from the wire is kept as a ByteString, and getContentBytes
                        // later returns it unchanged.
                        this.content = input.readBytes();
                        break;
                    case 40:
                        this.bitField |= 16;
                        this.priority = input.readUInt32();
                        break;
                    case 48:
                        this.bitField |= 32;
                        this.retryCount = input.readUInt32();
                        break;
                    case 58:
                        this.bitField |= 64;
                        this.token = input.readBytes();
                        break;
                    case 66: {
                        PushPayload.Builder subBuilder = null;
                        // If field 8 already appeared earlier in the same stream, the new
                        // occurrence is merged into the earlier value instead of replacing it.
                        // Fields 9 and 10 below follow the same pattern.
                        if ((this.bitField & 128) == 128) {
                            subBuilder = this.header.toBuilder();
                        }
                        this.header = input.readMessage(PushPayload.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.header);
                            this.header = subBuilder.buildPartial();
                        }
                        this.bitField |= 128;
                        break;
                    }
                    case 74: {
                        PushTarget.Builder subBuilder = null;
                        // A repeated field 9 merges into the earlier PushTarget, as field 8 does
                        // above.
                        if ((this.bitField & 256) == 256) {
                            subBuilder = this.target.toBuilder();
                        }
                        this.target = input.readMessage(PushTarget.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.target);
                            this.target = subBuilder.buildPartial();
                        }
                        this.bitField |= 256;
                        break;
                    }
                    case 82: {
                        UInt32Message.Builder subBuilder = null;
                        // A repeated field 10 merges into the earlier UInt32Message in the same
                        // way.
                        if ((this.bitField & 512) == 512) {
                            subBuilder = this.extras.toBuilder();
                        }
                        this.extras = input.readMessage(UInt32Message.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.extras);
                            this.extras = subBuilder.buildPartial();
                        }
                        this.bitField |= 512;
                        break;
                    }
                    case 90:
                        this.bitField |= 1024;
                        this.payload = input.readBytes();
                        break;
                    default:
                        // An unrecognized tag is skipped by the base class. A false return stops
                        // parsing with the fields read so far.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so Builder.mergeFrom can
            // still merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so callers only see InvalidProtocolBufferException,
            // with the partial message attached in the same way.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs after both success and failure, so a partly parsed message is finalized too.
            makeExtensionsImmutable();
        }
    }

    /**
     * Leaves every field at its Java default. buildPartial assigns all values and the presence
     * bits right after this call.
     */
    public PushMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * Skips initFields, so fields stay null or 0 until the static block fills in DEFAULT_INSTANCE.
     */
    public PushMessage(boolean noInit) {
    }

    public static PushMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public PushMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<PushMessage> getParserForType() {
        return PARSER;
    }

    /**
     * Tests bit 1. For example, with bitField 3 this returns true, and with bitField 2 it returns
     * false.
     */
    public boolean hasSequenceId() {
        return (this.bitField & 1) == 1;
    }

    public int getSequenceId() {
        return this.sequenceId;
    }

    public boolean hasTtl() {
        return (this.bitField & 2) == 2;
    }

    public int getTtl() {
        return this.ttl;
    }

    public boolean hasTimeMillis() {
        return (this.bitField & 4) == 4;
    }

    public long getTimeMillis() {
        return this.timeMillis;
    }

    public boolean hasContent() {
        return (this.bitField & 8) == 8;
    }

    // Caches the UTF-8 encoding in place of the string.
    public ByteString getContentBytes() {
        Object ref = this.content;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.content = b;
            return b;
        }
        // Content read from the wire is already a ByteString and is returned here without
        // conversion.
        return (ByteString) ref;
    }

    public boolean hasPriority() {
        return (this.bitField & 16) == 16;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean hasRetryCount() {
        return (this.bitField & 32) == 32;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public boolean hasToken() {
        return (this.bitField & 64) == 64;
    }

    public ByteString getToken() {
        return this.token;
    }

    public boolean hasHeader() {
        return (this.bitField & 128) == 128;
    }

    public PushPayload getHeader() {
        return this.header;
    }

    public boolean hasTarget() {
        return (this.bitField & 256) == 256;
    }

    public PushTarget getTarget() {
        return this.target;
    }

    public boolean hasExtras() {
        return (this.bitField & 512) == 512;
    }

    public UInt32Message getExtras() {
        return this.extras;
    }

    public boolean hasPayload() {
        return (this.bitField & 1024) == 1024;
    }

    public ByteString getPayload() {
        return this.payload;
    }

    /**
     * Default values for every field. token and payload share the same empty ByteString, and none
     * of these assignments touch bitField.
     */
    public final void initFields() {
        this.sequenceId = 0;
        this.ttl = 0;
        this.timeMillis = 0;
        // Content starts as an empty String, so the first getContentBytes call on a default
        // message encodes it and stores the result.
        this.content = "";
        this.priority = 0;
        this.retryCount = 0;
        ByteString byteString = ByteString.EMPTY;
        this.token = byteString;
        this.header = PushPayload.getDefaultInstance();
        this.target = PushTarget.getDefaultInstance();
        this.extras = UInt32Message.getDefaultInstance();
        this.payload = byteString;
    }

    @Override
    public final boolean isInitialized() {
        // Uses the memoized value when set. Only 1 and -1 lead to true; any other stored byte
        // gives false.
        byte isInitialized = this.memoizedIsInitialized;
        boolean z = true;
        if (isInitialized != -1) {
            if (isInitialized != 1) {
                z = false;
            }
            return z;
        }
        // No field is required, so every message counts as initialized, and the answer is cached
        // for later calls.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches the size before anything is written. This also converts a String
        // content into a ByteString through getContentBytes.
        getSerializedSize();
        // Fields are written in ascending field-number order, and each only when its bit is set. A
        // field flagged present with value 0 is still written.
        if ((this.bitField & 1) == 1) {
            output.writeUInt32(1, this.sequenceId);
        }
        if ((this.bitField & 2) == 2) {
            output.writeUInt32(2, this.ttl);
        }
        if ((this.bitField & 4) == 4) {
            output.writeInt64(3, this.timeMillis);
        }
        if ((this.bitField & 8) == 8) {
            output.writeBytes(4, getContentBytes());
        }
        if ((this.bitField & 16) == 16) {
            output.writeUInt32(5, this.priority);
        }
        if ((this.bitField & 32) == 32) {
            output.writeUInt32(6, this.retryCount);
        }
        if ((this.bitField & 64) == 64) {
            output.writeBytes(7, this.token);
        }
        if ((this.bitField & 128) == 128) {
            output.writeMessage(8, this.header);
        }
        if ((this.bitField & 256) == 256) {
            output.writeMessage(9, this.target);
        }
        if ((this.bitField & 512) == 512) {
            output.writeMessage(10, this.extras);
        }
        if ((this.bitField & 1024) == 1024) {
            output.writeBytes(11, this.payload);
        }
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // Returns the memoized size if present. Once stored, it is returned unchanged even if the
        // static setters alter fields later.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField & 1) == 1) {
            // Each term is the tag plus the encoded value. For example, sequenceId 5 costs one tag
            // byte plus one varint byte, which is 2 bytes.
            size2 = 0 + CodedOutputStream.computeUInt32Size(1, this.sequenceId);
        }
        if ((this.bitField & 2) == 2) {
            size2 += CodedOutputStream.computeUInt32Size(2, this.ttl);
        }
        if ((this.bitField & 4) == 4) {
            size2 += CodedOutputStream.computeInt64Size(3, this.timeMillis);
        }
        if ((this.bitField & 8) == 8) {
            // getContentBytes may replace a String content with its UTF-8 ByteString as a side
            // effect of measuring it.
            size2 += CodedOutputStream.computeBytesSize(4, getContentBytes());
        }
        if ((this.bitField & 16) == 16) {
            size2 += CodedOutputStream.computeUInt32Size(5, this.priority);
        }
        if ((this.bitField & 32) == 32) {
            size2 += CodedOutputStream.computeUInt32Size(6, this.retryCount);
        }
        if ((this.bitField & 64) == 64) {
            size2 += CodedOutputStream.computeBytesSize(7, this.token);
        }
        if ((this.bitField & 128) == 128) {
            size2 += CodedOutputStream.computeMessageSize(8, this.header);
        }
        if ((this.bitField & 256) == 256) {
            size2 += CodedOutputStream.computeMessageSize(9, this.target);
        }
        if ((this.bitField & 512) == 512) {
            size2 += CodedOutputStream.computeMessageSize(10, this.extras);
        }
        if ((this.bitField & 1024) == 1024) {
            size2 += CodedOutputStream.computeBytesSize(11, this.payload);
        }
        // Stored so later writeTo and getSerializedSize calls skip the recount.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public Object writeReplace() throws ObjectStreamException {
        // Delegates unchanged to the base class's serialization replacement.
        return super.writeReplace();
    }

    /**
     * Parses a whole byte array. Malformed bytes raise InvalidProtocolBufferException.
     */
    public static PushMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(PushMessage prototype) {
        // The new builder copies only the fields whose presence bits are set in the prototype.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Starts with the same defaults as initFields and keeps its own presence bits, which use the
     * same bit positions as the message.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PushMessage, Builder> implements MessageLiteOrBuilder {
        public int bitField;
        public int priority;
        public int retryCount;
        public int sequenceId;
        public int ttl;
        public long timeMillis;
        public Object content = "";
        public ByteString token = ByteString.EMPTY;
        public PushPayload header = PushPayload.getDefaultInstance();
        public PushTarget target = PushTarget.getDefaultInstance();
        public UInt32Message extras = UInt32Message.getDefaultInstance();
        public ByteString payload = ByteString.EMPTY;

        /**
         * Empty hook, called once from the constructor.
         */
        public final void maybeForceBuilderInitialization() {
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return newInstance();
        }

        public static Builder newInstance() {
            return new Builder();
        }

        /**
         * Each mask clears one presence bit: -2 is ~1, -3 is ~2, up to -1025, which is ~1024. For
         * example, a builder with all eleven bits set (2047) ends with bitField 0 and every field
         * back at its default.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.sequenceId = 0;
            int i = this.bitField & -2;
            this.bitField = i;
            this.ttl = 0;
            int i2 = i & -3;
            this.bitField = i2;
            this.timeMillis = 0;
            int i3 = i2 & -5;
            this.bitField = i3;
            this.content = "";
            int i4 = i3 & -9;
            this.bitField = i4;
            this.priority = 0;
            int i5 = i4 & -17;
            this.bitField = i5;
            this.retryCount = 0;
            int i6 = i5 & -33;
            this.bitField = i6;
            ByteString byteString = ByteString.EMPTY;
            this.token = byteString;
            int i7 = i6 & -65;
            this.bitField = i7;
            this.header = PushPayload.getDefaultInstance();
            this.bitField = i7 & -129;
            this.target = PushTarget.getDefaultInstance();
            this.bitField &= -257;
            this.extras = UInt32Message.getDefaultInstance();
            int i8 = this.bitField & -513;
            this.bitField = i8;
            this.payload = byteString;
            this.bitField = i8 & -1025;
            return this;
        }

        @Override
        public Builder clone() {
            // Copies through buildPartial, so the clone gets the same values and presence bits. It
            // shares references to the ByteStrings and sub-messages.
            return newInstance().mergeFrom(buildPartial());
        }

        @Override
        public PushMessage getDefaultInstanceForType() {
            return PushMessage.getDefaultInstance();
        }

        @Override
        public PushMessage build() {
            // isInitialized on a message here returns true in every reachable case, so build
            // behaves like buildPartial.
            PushMessage result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public PushMessage buildPartial() {
            // Every value is copied whether or not its bit is set; only the presence bits are
            // filtered. An unset field therefore carries the builder's default, and the result
            // shares object references with the builder.
            PushMessage result = new PushMessage(this);
            int from_bitField = this.bitField;
            // The bit positions match between builder and message, so the result's bits equal the
            // builder's low eleven bits. For example, a builder bitField of 5 yields 5.
            int to_bitField = 0;
            if ((from_bitField & 1) == 1) {
                to_bitField = 0 | 1;
            }
            result.sequenceId = this.sequenceId;
            if ((from_bitField & 2) == 2) {
                to_bitField |= 2;
            }
            result.ttl = this.ttl;
            if ((from_bitField & 4) == 4) {
                to_bitField |= 4;
            }
            result.timeMillis = this.timeMillis;
            if ((from_bitField & 8) == 8) {
                to_bitField |= 8;
            }
            result.content = this.content;
            if ((from_bitField & 16) == 16) {
                to_bitField |= 16;
            }
            result.priority = this.priority;
            if ((from_bitField & 32) == 32) {
                to_bitField |= 32;
            }
            result.retryCount = this.retryCount;
            if ((from_bitField & 64) == 64) {
                to_bitField |= 64;
            }
            result.token = this.token;
            if ((from_bitField & 128) == 128) {
                to_bitField |= 128;
            }
            result.header = this.header;
            if ((from_bitField & 256) == 256) {
                to_bitField |= 256;
            }
            result.target = this.target;
            if ((from_bitField & 512) == 512) {
                to_bitField |= 512;
            }
            result.extras = this.extras;
            if ((from_bitField & 1024) == 1024) {
                to_bitField |= 1024;
            }
            result.payload = this.payload;
            result.bitField = to_bitField;
            return result;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(PushMessage other) {
            // Identity check only. A different message that happens to be empty is still walked
            // field by field but changes nothing.
            if (other == PushMessage.getDefaultInstance()) {
                return this;
            }
            if (other.hasSequenceId()) {
                setSequenceId(other.getSequenceId());
            }
            if (other.hasTtl()) {
                setTtl(other.getTtl());
            }
            if (other.hasTimeMillis()) {
                setTimeMillis(other.getTimeMillis());
            }
            if (other.hasContent()) {
                // Copies the raw content, whether String or ByteString, without the UTF-8
                // conversion that getContentBytes would do.
                this.bitField |= 8;
                this.content = PushMessage.getRawContent(other);
            }
            if (other.hasPriority()) {
                setPriority(other.getPriority());
            }
            if (other.hasRetryCount()) {
                setRetryCount(other.getRetryCount());
            }
            if (other.hasToken()) {
                setToken(other.getToken());
            }
            if (other.hasHeader()) {
                setHeader(other.getHeader());
            }
            if (other.hasTarget()) {
                setTarget(other.getTarget());
            }
            if (other.hasExtras()) {
                setExtras(other.getExtras());
            }
            if (other.hasPayload()) {
                setPayload(other.getPayload());
            }
            return this;
        }

        @Override // com.google.protobuf.MessageLite.Builder
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Parses a complete message from the stream and then merges it into this builder using
            // the rules of mergeFrom(PushMessage).
            PushMessage parsedMessage = null;
            PushMessage parsedMessage2;
            try {
                try {
                    parsedMessage2 = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Takes the partial message attached by the parsing constructor, so the fields
                    // read before the failure are merged before the exception is rethrown.
                    parsedMessage = (PushMessage) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was parsed before the failure.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            // On success, the parsed fields are merged over this builder's existing values.
            if (parsedMessage2 != null) {
                mergeFrom(parsedMessage2);
            }
            return this;
        }

        /**
         * Setting a value, even 0, marks the field present, so it is serialized.
         */
        public Builder setSequenceId(int value) {
            this.bitField |= 1;
            this.sequenceId = value;
            return this;
        }

        public Builder setTtl(int value) {
            this.bitField |= 2;
            this.ttl = value;
            return this;
        }

        public Builder setTimeMillis(long value) {
            this.bitField |= 4;
            this.timeMillis = value;
            return this;
        }

        public Builder setContent(String value) {
            // A null value throws before any state changes, leaving both the bit and the old value
            // intact.
            if (value != null) {
                this.bitField |= 8;
                this.content = value;
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setPriority(int value) {
            this.bitField |= 16;
            this.priority = value;
            return this;
        }

        public Builder setRetryCount(int value) {
            this.bitField |= 32;
            this.retryCount = value;
            return this;
        }

        public Builder setToken(ByteString value) {
            // Same null rule as setContent: a null token throws and leaves the builder unchanged.
            if (value != null) {
                this.bitField |= 64;
                this.token = value;
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setHeader(PushPayload value) {
            // If a non-default header is already present, the new value is merged into it rather
            // than replacing it. So two calls in a row combine the fields of both headers.
            if ((this.bitField & 128) != 128 || this.header == PushPayload.getDefaultInstance()) {
                this.header = value;
            } else {
                this.header = PushPayload.newBuilder(this.header).mergeFrom(value).buildPartial();
            }
            this.bitField |= 128;
            return this;
        }

        public Builder setTarget(PushTarget value) {
            // Replaces the target when none is present or it is the default instance. Otherwise it
            // merges the new value over the existing one.
            if ((this.bitField & 256) != 256 || this.target == PushTarget.getDefaultInstance()) {
                this.target = value;
            } else {
                this.target = PushTarget.newBuilder(this.target).mergeFrom(value).buildPartial();
            }
            this.bitField |= 256;
            return this;
        }

        public Builder setExtras(UInt32Message value) {
            // Same replace-or-merge rule as setHeader, applied to extras.
            if ((this.bitField & 512) != 512 || this.extras == UInt32Message.getDefaultInstance()) {
                this.extras = value;
            } else {
                this.extras = UInt32Message.newBuilder(this.extras).mergeFrom(value).buildPartial();
            }
            this.bitField |= 512;
            return this;
        }

        public Builder setPayload(ByteString value) {
            // A null payload throws before the presence bit is set.
            if (value != null) {
                this.bitField |= 1024;
                this.payload = value;
                return this;
            }
            throw new NullPointerException();
        }
    }

    // Direct field accessors.
    public static int setSequenceId(PushMessage pushMessage, int x) {
        // Writes the field without setting its bit in bitField, so hasSequenceId is unchanged;
        // setBitField sets presence separately. A size already cached in memoizedSerializedSize is
        // also left as it was.
        pushMessage.sequenceId = x;
        return x;
    }

    public static int setTtl(PushMessage pushMessage, int x) {
        pushMessage.ttl = x;
        return x;
    }

    public static long setTimeMillis(PushMessage pushMessage, long x) {
        pushMessage.timeMillis = x;
        return x;
    }

    /**
     * Returns content exactly as stored, String or ByteString, with no conversion.
     */
    public static Object getRawContent(PushMessage pushMessage) {
        return pushMessage.content;
    }

    public static Object setContent(PushMessage pushMessage, Object x) {
        pushMessage.content = x;
        return x;
    }

    public static int setPriority(PushMessage pushMessage, int x) {
        pushMessage.priority = x;
        return x;
    }

    public static int setRetryCount(PushMessage pushMessage, int x) {
        pushMessage.retryCount = x;
        return x;
    }

    public static ByteString setToken(PushMessage pushMessage, ByteString x) {
        pushMessage.token = x;
        return x;
    }

    public static PushPayload setHeader(PushMessage pushMessage, PushPayload x) {
        pushMessage.header = x;
        return x;
    }

    public static PushTarget setTarget(PushMessage pushMessage, PushTarget x) {
        pushMessage.target = x;
        return x;
    }

    public static UInt32Message setExtras(PushMessage pushMessage, UInt32Message x) {
        pushMessage.extras = x;
        return x;
    }

    public static ByteString setPayload(PushMessage pushMessage, ByteString x) {
        pushMessage.payload = x;
        return x;
    }

    /**
     * Replaces all presence bits at once. For example, passing 0 makes every has-method return
     * false.
     */
    public static int setBitField(PushMessage pushMessage, int x) {
        pushMessage.bitField = x;
        return x;
    }

    static {
        // Runs after DEFAULT_INSTANCE and PARSER are assigned, and fills the default message's
        // fields without setting any presence bit.
        DEFAULT_INSTANCE.initFields();
    }
}
