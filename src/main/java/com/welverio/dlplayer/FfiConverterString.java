/*
 * Converts Java strings to and from UTF-8 for the native side in two forms: as a whole RustBuffer
 * holding only the raw bytes (lower and lift), or as a 4-byte length followed by the bytes inside
 * a larger buffer (write and read). Both paths encode through toUtf8, which reports malformed
 * input instead of substituting characters. allocationSize gives an upper bound on what write will
 * use.
 */
package com.welverio.dlplayer;

import hf.Intrinsics;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import pf.Charsets;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final int $stable = 0;
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    private FfiConverterString() {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Returns a new buffer with position zero and limit equal to the encoded byte count, so
     * limit() is the byte length that lower and write rely on. An unpaired surrogate makes
     * encoding throw a checked exception, which leaves unchecked through rethrow.
     */
    public final ByteBuffer toUtf8(String str) {
        try {
            Intrinsics.f("value", str);
            CharsetEncoder newEncoder = Charsets.UTF_8.newEncoder();
            newEncoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer encode = newEncoder.encode(CharBuffer.wrap(str));
            Intrinsics.e("run(...)", encode);
            return encode;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        Intrinsics.f("value", value);
        // This is an upper bound, not an exact size: one UTF-16 char takes at most three UTF-8
        // bytes, and 4 more bytes cover the length prefix from write. For "héllo" it gives 5*3+4 =
        // 19, while write uses 4+6 = 10.
        return value.length() * 3L + 4L;
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        Intrinsics.f("value", value);
        try {
            byte[] bArr = new byte[(int) value.len];
            ByteBuffer asByteBuffer = value.asByteBuffer();
            Intrinsics.checkNotNull(asByteBuffer);
            asByteBuffer.get(bArr);
            return new String(bArr, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.free$welverio_release(value);
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        Intrinsics.f("value", value);
        ByteBuffer utf8 = toUtf8(value);
        RustBuffer.ByValue alloc_VKZWuLQ$welverio_release = RustBuffer.Companion.alloc_VKZWuLQ$welverio_release(utf8.limit());
        ByteBuffer asByteBuffer = alloc_VKZWuLQ$welverio_release.asByteBuffer();
        Intrinsics.checkNotNull(asByteBuffer);
        asByteBuffer.put(utf8);
        return alloc_VKZWuLQ$welverio_release;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String str) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, str);
    }

    @Override
    public String read(ByteBuffer buf) {
        Intrinsics.f("buf", buf);
        byte[] bArr = new byte[buf.getInt()];
        buf.get(bArr);
        return new String(bArr, Charsets.UTF_8);
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        Intrinsics.f("value", value);
        Intrinsics.f("buf", buf);
        ByteBuffer utf8 = toUtf8(value);
        buf.putInt(utf8.limit());
        buf.put(utf8);
    }
}
