/*
 * A Protocol Buffers lite message with nine fields: type, code, count, duration, retryCount,
 * pushLevel, a repeated string list of tags, a repeated list of PushItem messages, and a string
 * content. Data enters in one of two ways. PARSER runs the stream constructor over wire tags.
 * Alternatively, PushPayloadBuilder setters and mergeFrom fill builder fields, and buildPartial
 * copies them into a new message with a remapped presence mask. Scalars and content record
 * presence in bitField, while the two lists count as present when non-empty. getSerializedSize
 * computes and caches the size, and writeTo emits only present fields in field-number order.
 */
package com.baidu.android.pushservice.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PushPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PushPayload DEFAULT_INSTANCE;
    /**
     * Produces messages from a stream without checking required fields. On malformed input the
     * stream constructor throws with the partly read message attached, and the builder's stream
     * mergeFrom merges that partial message.
     */
    public static Parser<PushPayload> PARSER = new AbstractParser<PushPayload>() {
        @Override
        public PushPayload parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new PushPayload(input, extensionRegistry, null);
        }
    };
    /**
     * Presence mask for the message: 1 type, 2 code, 4 count, 8 duration, 16 retryCount, 32
     * content, 64 pushLevel. Tags and items have no bit. The has methods read these bits, and
     * writeTo and getSerializedSize skip fields whose bit is clear.
     */
    public int bitField;
    public int code;
    /**
     * Holds either a String or a ByteString. getContent and getContentBytes switch it between the
     * two forms and keep the converted one.
     */
    public Object content;
    public int count;
    public int duration;
    public List<PushItem> items;
    /**
     * -1 means not yet checked and 1 means checked and initialized. Only isInitialized writes 1
     * here.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs; after that the stored value is returned without
     * recomputing.
     */
    public int memoizedSerializedSize;
    public int pushLevel;
    public int retryCount;
    public LazyStringList tags;
    public int type;

    /**
     * Mutable accumulator for a PushPayload. Its bitField uses a layout that differs from the
     * message's: 1 type, 2 code, 4 count, 8 tag list owned and mutable, 16 duration, 32
     * retryCount, 64 item list owned and mutable, 128 content, 256 pushLevel.
     */
    public static final class PushPayloadBuilder extends GeneratedMessageLite.Builder<PushPayload, PushPayloadBuilder> implements MessageLiteOrBuilder {
        public int bitField;
        public int code;
        public int count;
        public int duration;
        public int pushLevel;
        public int retryCount;
        public int type;
        /**
         * Starts as the shared immutable empty list; ensureTagsIsMutable copies it before any add.
         */
        public LazyStringList tags = LazyStringArrayList.EMPTY;
        public List<PushItem> items = Collections.emptyList();
        public Object content = "";

        public PushPayloadBuilder() {
            maybeForceBuilderInitialization();
        }

        public static PushPayloadBuilder newBuilderInstance() {
            return create();
        }

        /**
         * Copies items into a private ArrayList the first time they must change, then sets bit 64
         * so later calls keep that copy. Until then the list may be the immutable empty list or
         * shared with a message.
         */
        public final void ensureItemsIsMutable() {
            if ((this.bitField & 64) != 64) {
                this.items = new ArrayList(this.items);
                this.bitField |= 64;
            }
        }

        /**
         * Same copy-on-first-change rule as ensureItemsIsMutable, guarded by bit 8 and copying
         * into a LazyStringArrayList.
         */
        public final void ensureTagsIsMutable() {
            if ((this.bitField & 8) != 8) {
                this.tags = new LazyStringArrayList(this.tags);
                this.bitField |= 8;
            }
        }

        public final void maybeForceBuilderInitialization() {
        }

        public static PushPayloadBuilder create() {
            return new PushPayloadBuilder();
        }

        @Override
        public PushPayloadBuilder clear() {
            super.clear();
            this.type = 0;
            this.bitField &= -2;
            this.code = 0;
            this.bitField &= -3;
            this.count = 0;
            this.bitField &= -5;
            this.tags = LazyStringArrayList.EMPTY;
            this.bitField &= -9;
            this.duration = 0;
            this.bitField &= -17;
            this.retryCount = 0;
            this.bitField &= -33;
            this.items = Collections.emptyList();
            this.bitField &= -65;
            this.content = "";
            this.bitField &= -129;
            this.pushLevel = 0;
            this.bitField &= -257;
            return this;
        }

        public PushPayloadBuilder setCode(int code) {
            this.bitField |= 2;
            this.code = code;
            return this;
        }

        public PushPayloadBuilder setCount(int count) {
            this.bitField |= 4;
            this.count = count;
            return this;
        }

        public PushPayloadBuilder setDuration(int duration) {
            this.bitField |= 16;
            this.duration = duration;
            return this;
        }

        public PushPayloadBuilder setPushLevel(int pushLevel) {
            this.bitField |= 256;
            this.pushLevel = pushLevel;
            return this;
        }

        public PushPayloadBuilder setRetryCount(int retryCount) {
            this.bitField |= 32;
            this.retryCount = retryCount;
            return this;
        }

        public PushPayloadBuilder setType(int type) {
            this.bitField |= 1;
            this.type = type;
            return this;
        }

        @Override
        public PushPayloadBuilder clone() {
            return create().mergeFrom(buildPartial());
        }

        @Override
        public PushPayload getDefaultInstanceForType() {
            return PushPayload.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public PushPayloadBuilder mergeFrom(PushPayload prototype) {
            if (prototype == PushPayload.getDefaultInstance()) {
                return this;
            }
            if (prototype.hasType()) {
                setType(prototype.getType());
            }
            if (prototype.hasCode()) {
                setCode(prototype.getCode());
            }
            if (prototype.hasCount()) {
                setCount(prototype.getCount());
            }
            if (!PushPayload.tagsOf(prototype).isEmpty()) {
                // A builder with no tags yet adopts the prototype's list by reference and clears
                // bit 8. A later add then copies the list first instead of changing the
                // prototype's list.
                if (this.tags.isEmpty()) {
                    this.tags = PushPayload.tagsOf(prototype);
                    this.bitField &= -9;
                } else {
                    ensureTagsIsMutable();
                    this.tags.addAll(PushPayload.tagsOf(prototype));
                }
            }
            if (prototype.hasDuration()) {
                setDuration(prototype.getDuration());
            }
            if (prototype.hasRetryCount()) {
                setRetryCount(prototype.getRetryCount());
            }
            if (!PushPayload.itemsOf(prototype).isEmpty()) {
                // Same adopt-or-append rule as for tags, using bit 64 for items.
                if (this.items.isEmpty()) {
                    this.items = PushPayload.itemsOf(prototype);
                    this.bitField &= -65;
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(PushPayload.itemsOf(prototype));
                }
            }
            // Copies the raw String or ByteString, so no UTF-8 conversion happens during the
            // merge.
            if (prototype.hasContent()) {
                this.bitField |= 128;
                this.content = PushPayload.contentOf(prototype);
            }
            if (prototype.hasPushLevel()) {
                setPushLevel(prototype.getPushLevel());
            }
            return this;
        }

        @Override
        public PushPayloadBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PushPayload unfinishedMessage = null;
            PushPayload parsedMessage;
            try {
                try {
                    parsedMessage = PushPayload.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    unfinishedMessage = (PushPayload) e.getUnfinishedMessage();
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

        @Override
        public PushPayload build() {
            PushPayload result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public PushPayload buildPartial() {
            PushPayload result = new PushPayload(this, (ConstructorMarker) null);
            int from_bitField = this.bitField;
            int to_bitField = 0;
            if ((from_bitField & 1) == 1) {
                to_bitField = 0 | 1;
            }
            PushPayload.assignType(result, this.type);
            if ((from_bitField & 2) == 2) {
                to_bitField |= 2;
            }
            PushPayload.assignCode(result, this.code);
            if ((from_bitField & 4) == 4) {
                to_bitField |= 4;
            }
            PushPayload.assignCount(result, this.count);
            // Freezes the owned tag list and gives up ownership, so the built message and this
            // builder can share it. The builder's next tag change copies it first.
            if ((this.bitField & 8) == 8) {
                this.tags = new UnmodifiableLazyStringList(this.tags);
                this.bitField &= -9;
            }
            PushPayload.assignTags(result, this.tags);
            if ((from_bitField & 16) == 16) {
                to_bitField |= 8;
            }
            PushPayload.assignDuration(result, this.duration);
            if ((from_bitField & 32) == 32) {
                to_bitField |= 16;
            }
            PushPayload.assignRetryCount(result, this.retryCount);
            // Same freeze-and-share step for the item list.
            if ((this.bitField & 64) == 64) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -65;
            }
            PushPayload.assignItems(result, this.items);
            if ((from_bitField & 128) == 128) {
                to_bitField |= 32;
            }
            PushPayload.assignContent(result, this.content);
            if ((from_bitField & 256) == 256) {
                to_bitField |= 64;
            }
            PushPayload.assignPushLevel(result, this.pushLevel);
            PushPayload.assignBitField(result, to_bitField);
            return result;
        }
    }

    static {
        // Builds the default instance with the constructor that skips field setup, then calls
        // initFields so its lists and content are empty rather than null.
        PushPayload defaultInstance = new PushPayload(true);
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.initFields();
    }

    public PushPayload(GeneratedMessageLite.Builder builder, ConstructorMarker constructorMarker) {
        this(builder);
    }

    public PushPayload(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ConstructorMarker constructorMarker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistryLite);
    }

    /**
     * This and the other static assign and Of helpers let the builder read and write message
     * fields directly; each assign returns the value it stored.
     */
    public static int assignType(PushPayload message, int i) {
        message.type = i;
        return i;
    }

    public static int assignCode(PushPayload message, int i) {
        message.code = i;
        return i;
    }

    public static int assignCount(PushPayload message, int i) {
        message.count = i;
        return i;
    }

    public static LazyStringList tagsOf(PushPayload message) {
        return message.tags;
    }

    public static LazyStringList assignTags(PushPayload message, LazyStringList tags) {
        message.tags = tags;
        return tags;
    }

    public static int assignDuration(PushPayload message, int i) {
        message.duration = i;
        return i;
    }

    public static List itemsOf(PushPayload message) {
        return message.items;
    }

    public static List assignItems(PushPayload message, List items) {
        message.items = items;
        return items;
    }

    public static Object contentOf(PushPayload message) {
        return message.content;
    }

    public static Object assignContent(PushPayload message, Object content) {
        message.content = content;
        return content;
    }

    public static int assignPushLevel(PushPayload message, int i) {
        message.pushLevel = i;
        return i;
    }

    public static int assignRetryCount(PushPayload message, int i) {
        message.retryCount = i;
        return i;
    }

    public static int assignBitField(PushPayload message, int i) {
        message.bitField = i;
        return i;
    }

    public static PushPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets the field defaults used by the stream constructor and the default instance; it leaves
     * bitField untouched, so nothing is marked present.
     */
    public final void initFields() {
        this.type = 0;
        this.code = 0;
        this.count = 0;
        this.tags = LazyStringArrayList.EMPTY;
        this.duration = 0;
        this.retryCount = 0;
        this.items = Collections.emptyList();
        this.content = "";
        this.pushLevel = 0;
    }

    public static PushPayloadBuilder newBuilder() {
        return PushPayloadBuilder.newBuilderInstance();
    }

    /**
     * The new builder shares the prototype's lists until its first change to them.
     */
    public static PushPayloadBuilder newBuilder(PushPayload prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public PushPayload getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public int getDuration() {
        return this.duration;
    }

    // Decodes the content lazily and caches the string when the bytes are valid UTF-8.
    public String getContent() {
        Object ref = this.content;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // Invalid UTF-8 leaves the ByteString in place, so getContentBytes and writeTo still
        // return the received bytes, and every getContent call decodes again.
        if (bs.isValidUtf8()) {
            this.content = s;
        }
        return s;
    }

    public int getPushLevel() {
        return this.pushLevel;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Encodes a String as UTF-8 once and replaces content with the bytes, so later size and write
     * calls reuse them.
     */
    public ByteString getContentBytes() {
        Object ref = this.content;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.content = b;
            return b;
        }
        return (ByteString) ref;
    }

    public boolean hasCount() {
        return (this.bitField & 4) == 4;
    }

    @Override
    public final boolean isInitialized() {
        // No field of this message is checked, so the first call records 1 and returns true, and
        // later calls return the stored answer.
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

    /**
     * Starts with initialization and size unknown; buildPartial fills the fields afterwards.
     */
    public PushPayload(GeneratedMessageLite.Builder builder) {
        super((GeneratedMessageLite.Builder) builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Reads tags until end of input (tag 0) or an end-group tag that parseUnknownField rejects.
     * Each tag is the field number shifted left three bits plus the wire type: e.g. 34 = 4<<3 | 2
     * is field 4 length-delimited, and 72 = 9<<3 | 0 is field 9 varint. Unrecognized fields are
     * skipped.
     */
    public PushPayload(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        // Records which lists this constructor allocated (8 tags, 64 items), kept apart from
        // bitField, which records scalar presence.
        int mutable_bitField0_ = 0;
        boolean done = false;
        try {
            while (!done) {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.bitField |= 1;
                            this.type = input.readUInt32();
                        } else if (tag == 16) {
                            this.bitField |= 2;
                            this.code = input.readInt32();
                        } else if (tag == 24) {
                            this.bitField |= 4;
                            this.count = input.readInt32();
                        } else if (tag == 34) {
                            // The first tag entry replaces the shared empty list with a fresh one;
                            // later entries append, so repeated occurrences accumulate in wire
                            // order.
                            if ((mutable_bitField0_ & 8) != 8) {
                                this.tags = new LazyStringArrayList();
                                mutable_bitField0_ |= 8;
                            }
                            this.tags.add(input.readBytes());
                        } else if (tag == 40) {
                            this.bitField |= 8;
                            this.duration = input.readUInt32();
                        } else if (tag == 48) {
                            this.bitField |= 16;
                            this.retryCount = input.readInt32();
                        } else if (tag == 58) {
                            if ((mutable_bitField0_ & 64) != 64) {
                                this.items = new ArrayList();
                                mutable_bitField0_ |= 64;
                            }
                            this.items.add(input.readMessage(PushItem.PARSER, extensionRegistry));
                        } else if (tag == 66) {
                            this.bitField |= 32;
                            // Kept as raw bytes; decoding to a String waits until getContent.
                            this.content = input.readBytes();
                        } else if (tag == 72) {
                            this.bitField |= 64;
                            this.pushLevel = input.readInt32();
                        } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this partly filled message lets the builder keep the fields read
                    // before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Other I/O errors are wrapped, so callers see only
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs on success and failure alike, so even a partial message exposes its allocated
            // lists only in unmodifiable form.
            if ((mutable_bitField0_ & 8) == 8) {
                this.tags = new UnmodifiableLazyStringList(this.tags);
            }
            if ((mutable_bitField0_ & 64) == 64) {
                this.items = Collections.unmodifiableList(this.items);
            }
            makeExtensionsImmutable();
        }
    }

    @Override
    public Parser<PushPayload> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size3 = 0 + ((this.bitField & 1) == 1 ? CodedOutputStream.computeUInt32Size(1, this.type) : 0);
        if ((this.bitField & 2) == 2) {
            size3 += CodedOutputStream.computeInt32Size(2, this.code);
        }
        if ((this.bitField & 4) == 4) {
            size3 += CodedOutputStream.computeInt32Size(3, this.count);
        }
        int dataSize = 0;
        for (int i = 0; i < this.tags.size(); i++) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.tags.getByteString(i));
        }
        // Field 4's tag 34 fits in one byte, so each tag entry adds exactly one tag byte on top of
        // its length-prefixed data.
        int size4 = size3 + dataSize + (getTagsList().size() * 1);
        if ((this.bitField & 8) == 8) {
            size4 += CodedOutputStream.computeUInt32Size(5, this.duration);
        }
        if ((this.bitField & 16) == 16) {
            size4 += CodedOutputStream.computeInt32Size(6, this.retryCount);
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            size4 += CodedOutputStream.computeMessageSize(7, this.items.get(i2));
        }
        if ((this.bitField & 32) == 32) {
            size4 += CodedOutputStream.computeBytesSize(8, getContentBytes());
        }
        if ((this.bitField & 64) == 64) {
            size4 += CodedOutputStream.computeInt32Size(9, this.pushLevel);
        }
        this.memoizedSerializedSize = size4;
        return size4;
    }

    public int getType() {
        return this.type;
    }

    public boolean hasCode() {
        return (this.bitField & 2) == 2;
    }

    public boolean hasContent() {
        return (this.bitField & 32) == 32;
    }

    public boolean hasDuration() {
        return (this.bitField & 8) == 8;
    }

    public boolean hasPushLevel() {
        return (this.bitField & 64) == 64;
    }

    public boolean hasRetryCount() {
        return (this.bitField & 16) == 16;
    }

    public boolean hasType() {
        return (this.bitField & 1) == 1;
    }

    public List<PushItem> getItems() {
        return this.items;
    }

    public int getCode() {
        return this.code;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Returns the internal list itself; after building or parsing it is unmodifiable.
     */
    public List<String> getTagsList() {
        return this.tags;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public PushPayloadBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public PushPayloadBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before writing; the returned value is not used here.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeUInt32(1, this.type);
        }
        if ((this.bitField & 2) == 2) {
            output.writeInt32(2, this.code);
        }
        if ((this.bitField & 4) == 4) {
            output.writeInt32(3, this.count);
        }
        for (int i = 0; i < this.tags.size(); i++) {
            output.writeBytes(4, this.tags.getByteString(i));
        }
        if ((this.bitField & 8) == 8) {
            output.writeUInt32(5, this.duration);
        }
        if ((this.bitField & 16) == 16) {
            output.writeInt32(6, this.retryCount);
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            output.writeMessage(7, this.items.get(i2));
        }
        if ((this.bitField & 32) == 32) {
            // May switch content from String to ByteString as a side effect.
            output.writeBytes(8, getContentBytes());
        }
        if ((this.bitField & 64) == 64) {
            output.writeInt32(9, this.pushLevel);
        }
    }

    /**
     * Leaves lists and content null until initFields runs; the static block uses it to create the
     * default instance.
     */
    public PushPayload(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }
}
