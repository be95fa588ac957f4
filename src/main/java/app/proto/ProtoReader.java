/*
 * Declares the operations for pulling protocol-buffer field values off a stream: a tag and
 * field-number query, one read per scalar kind, list reads that take the destination list from the
 * caller, nested-message and group reads driven by a shaded protobuf schema and extension
 * registry, and position queries. Most reads may throw InvalidProtocolBufferException, but
 * readInt64, readFixed64, readSInt32 and readSInt64 declare no checked exception, so callers of
 * those four need no try block for it.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.util.List;

public interface ProtoReader {

    int getTag();

    /**
     * Under protobuf wire encoding a tag is (fieldNumber << 3) | wireType, so tag 26 yields field
     * number 3 with wire type 2.
     */
    int getFieldNumber();

    /** Reads a {@code double} field value from the stream. */
    double readDouble() throws InvalidProtocolBufferException;

    /** Reads a {@code float} field value from the stream. */
    float readFloat() throws InvalidProtocolBufferException;

    /**
     * An unsigned 64-bit value comes back in a signed long, so anything above Long.MAX_VALUE reads
     * as negative; use Long.compareUnsigned or Long.toUnsignedString to handle it.
     */
    long readUInt64() throws InvalidProtocolBufferException;

    long readInt64();

    int readInt32() throws InvalidProtocolBufferException;

    long readFixed64();

    int readFixed32() throws InvalidProtocolBufferException;

    boolean readBool() throws InvalidProtocolBufferException;

    /** Reads a {@code string} field value from the stream. */
    String readString() throws InvalidProtocolBufferException;

    String readStringRequireUtf8() throws InvalidProtocolBufferException;

    /**
     * ByteString here resolves to app.proto.ByteString, since this file imports no other
     * ByteString.
     */
    ByteString readBytes() throws InvalidProtocolBufferException;

    /**
     * List reads take the destination from the caller; each signature fixes the boxed element
     * type, for example Integer for uint32 and enum values.
     */
    void readUInt32List(List<Integer> target) throws InvalidProtocolBufferException;

    void readEnumList(List<Integer> target) throws InvalidProtocolBufferException;

    int readSFixed32() throws InvalidProtocolBufferException;

    long readSFixed64() throws InvalidProtocolBufferException;

    int readSInt32();

    long readSInt64();

    <T> T readMessage(com.google.crypto.tink.shaded.protobuf.e0_2<T> schema,
            com.google.crypto.tink.shaded.protobuf.j_2 extensionRegistry)
            throws InvalidProtocolBufferException;

    /**
     * Group counterpart of readMessage with identical schema and extension registry parameters.
     */
    @Deprecated
    <T> T readGroupLegacy(com.google.crypto.tink.shaded.protobuf.e0_2<T> schema,
            com.google.crypto.tink.shaded.protobuf.j_2 extensionRegistry)
            throws InvalidProtocolBufferException;

    <T> void readMessageList(
            List<T> target, com.google.crypto.tink.shaded.protobuf.e0_2<T> schema,
            com.google.crypto.tink.shaded.protobuf.j_2 extensionRegistry)
            throws InvalidProtocolBufferException;

    @Deprecated
    <T> void readGroupList(
            List<T> target, com.google.crypto.tink.shaded.protobuf.e0_2<T> schema,
            com.google.crypto.tink.shaded.protobuf.j_2 extensionRegistry)
            throws InvalidProtocolBufferException;

    void readDoubleList(List<Double> target) throws InvalidProtocolBufferException;

    void readFloatList(List<Float> target) throws InvalidProtocolBufferException;

    void readUInt64List(List<Long> target) throws InvalidProtocolBufferException;

    void readInt64List(List<Long> target) throws InvalidProtocolBufferException;

    void readInt32List(List<Integer> target) throws InvalidProtocolBufferException;

    void readFixed64List(List<Long> target) throws InvalidProtocolBufferException;

    void readFixed32List(List<Integer> target) throws InvalidProtocolBufferException;

    void readBoolList(List<Boolean> target) throws InvalidProtocolBufferException;

    void readStringList(List<String> target) throws InvalidProtocolBufferException;

    void readStringListRequireUtf8(List<String> target) throws InvalidProtocolBufferException;

    void readBytesList(List<ByteString> target) throws InvalidProtocolBufferException;

    void readSInt32List(List<Integer> target) throws InvalidProtocolBufferException;

    void readSFixed32List(List<Integer> target) throws InvalidProtocolBufferException;

    void readSInt64List(List<Long> target) throws InvalidProtocolBufferException;

    void readSFixed64List(List<Long> target) throws InvalidProtocolBufferException;

    /**
     * isAtEnd, getTotalBytesRead, getBytesUntilLimit and checkEnded take no arguments and declare
     * no checked exception.
     */
    boolean isAtEnd();

    int getTotalBytesRead();

    int getBytesUntilLimit();

    void checkEnded();
}
