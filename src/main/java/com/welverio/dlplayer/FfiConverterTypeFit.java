/*
 * Stores a Fit enum constant as a 4-byte integer equal to its ordinal plus one. It restores the
 * constant by indexing Fit.values() with that integer minus one, so the stored values depend on
 * the order in which the constants are declared.
 */
package com.welverio.dlplayer;

import hf.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFit implements FfiConverterRustBuffer<Fit> {
    public static final int $stable = 0;
    public static final FfiConverterTypeFit INSTANCE = new FfiConverterTypeFit();

    private FfiConverterTypeFit() {
    }

    @Override
    public long allocationSize_I7RO_PI(Fit value) {
        Intrinsics.f("value", value);
        return 4L;
    }

    @Override
    public Fit liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Fit fit) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, fit);
    }

    @Override
    public Fit lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Fit fit) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, fit);
    }

    @Override
    public Fit read(ByteBuffer buf) {
        Intrinsics.f("buf", buf);
        try {
            // A stored 0 gives index -1, and a value above the constant count overruns the array.
            // Both throw ArrayIndexOutOfBoundsException, which the catch below wraps.
            return Fit.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(Fit value, ByteBuffer buf) {
        Intrinsics.f("value", value);
        Intrinsics.f("buf", buf);
        buf.putInt(value.ordinal() + 1);
    }
}
