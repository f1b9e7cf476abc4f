/*
 * Passes a WelveRioPlayer across the native boundary as a JNA Pointer: lower hands over the
 * pointer from uniffiClonePointer, and lift wraps a received pointer in a new WelveRioPlayer.
 * Inside a larger buffer the pointer travels as its raw 64-bit address, which is why
 * allocationSize is a fixed 8 bytes.
 */
package com.welverio.dlplayer;

import com.sun.jna.Pointer;

import hf.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeWelveRioPlayer implements FfiConverter<WelveRioPlayer, Pointer> {
    public static final int $stable = 0;
    public static final FfiConverterTypeWelveRioPlayer INSTANCE = new FfiConverterTypeWelveRioPlayer();

    private FfiConverterTypeWelveRioPlayer() {
    }

    @Override
    public long allocationSize_I7RO_PI(WelveRioPlayer value) {
        Intrinsics.f("value", value);
        return 8L;
    }

    @Override
    public WelveRioPlayer liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(WelveRioPlayer welveRioPlayer) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, welveRioPlayer);
    }

    @Override
    public WelveRioPlayer lift(Pointer value) {
        Intrinsics.f("value", value);
        return new WelveRioPlayer(value);
    }

    @Override
    public Pointer lower(WelveRioPlayer value) {
        Intrinsics.f("value", value);
        return value.uniffiClonePointer();
    }

    @Override
    public WelveRioPlayer read(ByteBuffer buf) {
        Intrinsics.f("buf", buf);
        // This reads the 8-byte address that write stored and wraps it in a new WelveRioPlayer.
        return lift(new Pointer(buf.getLong()));
    }

    @Override
    public void write(WelveRioPlayer value, ByteBuffer buf) {
        Intrinsics.f("value", value);
        Intrinsics.f("buf", buf);
        // Pointer.nativeValue extracts the address as a long. putLong writes exactly the 8 bytes
        // counted by allocationSize and consumed by getLong in read.
        buf.putLong(Pointer.nativeValue(lower(value)));
    }
}
