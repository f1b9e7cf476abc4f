/*
 * Writes a Layout as its fit followed by its align float sequence and reads them back in the same
 * order, handing each part to its own converter. allocationSize is the sum of the two parts'
 * sizes.
 */
package com.welverio.dlplayer;

import hf.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLayout implements FfiConverterRustBuffer<Layout> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLayout INSTANCE = new FfiConverterTypeLayout();

    private FfiConverterTypeLayout() {
    }

    @Override
    public Layout lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public Layout liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Layout value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Layout layout) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, layout);
    }

    @Override
    public long allocationSize_I7RO_PI(Layout value) {
        Intrinsics.f("value", value);
        return FfiConverterTypeFit.INSTANCE.allocationSize_I7RO_PI(value.getFit()) + FfiConverterSequenceFloat.INSTANCE.allocationSize_I7RO_PI(value.getAlign());
    }

    @Override
    public Layout read(ByteBuffer buf) {
        Intrinsics.f("buf", buf);
        // The fit must be read before align because write emits it first and the converters
        // consume buf in sequence. A Fit takes a fixed 4 bytes, so align starts right after it.
        return new Layout(FfiConverterTypeFit.INSTANCE.read(buf), FfiConverterSequenceFloat.INSTANCE.read(buf));
    }

    @Override
    public void write(Layout value, ByteBuffer buf) {
        Intrinsics.f("value", value);
        Intrinsics.f("buf", buf);
        FfiConverterTypeFit.INSTANCE.write(value.getFit(), buf);
        FfiConverterSequenceFloat.INSTANCE.write(value.getAlign(), buf);
    }
}
