/*
 * Serializes a Config record field by field into a shared ByteBuffer and back, handing each field
 * to the converter for its type. The buffer carries no field names or tags, so write, read and
 * allocationSize must all follow the same order: autoplay, loopAnimation, mode, speed,
 * useFrameInterpolation, segment, backgroundColor, layout, marker. The whole-buffer lift and lower
 * paths go through the defaults in FfiConverterRustBuffer.
 */
package com.welverio.dlplayer;

import hf.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeConfig implements FfiConverterRustBuffer<Config> {
    public static final int $stable = 0;
    public static final FfiConverterTypeConfig INSTANCE = new FfiConverterTypeConfig();

    private FfiConverterTypeConfig() {
    }

    @Override
    public Config lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public Config liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Config value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Config config) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, config);
    }

    @Override
    public long allocationSize_I7RO_PI(Config value) {
        Intrinsics.f("value", value);
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // The marker string contributes its converter's upper bound, so the sum is a size to
        // reserve, not the exact length written.
        return ffiConverterBoolean.allocationSize_I7RO_PI$welverio_release(value.getAutoplay()) + ffiConverterBoolean.allocationSize_I7RO_PI$welverio_release(value.getLoopAnimation()) + FfiConverterTypeMode.INSTANCE.allocationSize_I7RO_PI(value.getMode()) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(value.getSpeed()) + ffiConverterBoolean.allocationSize_I7RO_PI$welverio_release(value.getUseFrameInterpolation()) + FfiConverterSequenceFloat.INSTANCE.allocationSize_I7RO_PI(value.getSegment()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getBackgroundColor_pVg5ArA()) + FfiConverterTypeLayout.INSTANCE.allocationSize_I7RO_PI(value.getLayout()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMarker());
    }

    @Override
    public Config read(ByteBuffer buf) {
        Intrinsics.f("buf", buf);
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // Arguments are evaluated left to right, so each read takes its field from buf in the
        // order write produced them. Swapping two arguments of the same type, such as the three
        // booleans, would silently mix up values instead of failing.
        return new Config(ffiConverterBoolean.read(buf), ffiConverterBoolean.read(buf), FfiConverterTypeMode.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf), ffiConverterBoolean.read(buf), FfiConverterSequenceFloat.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterTypeLayout.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), null);
    }

    @Override
    public void write(Config value, ByteBuffer buf) {
        Intrinsics.f("value", value);
        Intrinsics.f("buf", buf);
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // Each write advances the position of buf, so a new field must be added here, in read and
        // in allocationSize at the same position.
        ffiConverterBoolean.write(value.getAutoplay(), buf);
        ffiConverterBoolean.write(value.getLoopAnimation(), buf);
        FfiConverterTypeMode.INSTANCE.write(value.getMode(), buf);
        FfiConverterFloat.INSTANCE.write(value.getSpeed(), buf);
        ffiConverterBoolean.write(value.getUseFrameInterpolation(), buf);
        FfiConverterSequenceFloat.INSTANCE.write(value.getSegment(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getBackgroundColor_pVg5ArA(), buf);
        FfiConverterTypeLayout.INSTANCE.write(value.getLayout(), buf);
        FfiConverterString.INSTANCE.write(value.getMarker(), buf);
    }
}
