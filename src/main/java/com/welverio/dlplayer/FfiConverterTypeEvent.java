/*
 * Encodes the Event variants as a tagged union: a 4-byte tag from 1 to 10 followed by that
 * variant's fields. It decodes them back by switching on the tag. write and read must use the same
 * tag for each variant and the same field order, and allocationSize mirrors write by adding 4 for
 * the tag to the sizes of the fields. Variants are matched through an instanceof chain, so a
 * subclass not listed falls through to the final throw in allocationSize and write.
 */
package com.welverio.dlplayer;

import aa.r_2;

import hf.Intrinsics;

import java.nio.ByteBuffer;

public final class FfiConverterTypeEvent implements FfiConverterRustBuffer<Event> {
    public static final int $stable = 0;
    public static final FfiConverterTypeEvent INSTANCE = new FfiConverterTypeEvent();

    private FfiConverterTypeEvent() {
    }

    @Override
    public Event lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public Event liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Event value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Event event) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, event);
    }

    /**
     * Example: SetNumericContext with key "ab" gives 4 for the tag, plus 2*3+4 = 10 from the
     * string converter, plus whatever the float converter reports for the value.
     */
    @Override
    public long allocationSize_I7RO_PI(Event value) {
        Intrinsics.f("value", value);
        if (value instanceof Event.Bool) {
            return 4 + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.Bool) value).getValue());
        }
        if (value instanceof Event.String) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Event.String) value).getValue());
        }
        if (value instanceof Event.Numeric) {
            return 4 + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.Numeric) value).getValue());
        }
        // Pointer variants carry an x and a y float, counted separately after the tag. The same
        // pattern repeats for up, move, enter and exit.
        if (value instanceof Event.OnPointerDown) {
            return 4 + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.OnPointerDown) value).getX()) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.OnPointerDown) value).getY());
        }
        if (value instanceof Event.OnPointerUp) {
            return 4 + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.OnPointerUp) value).getX()) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.OnPointerUp) value).getY());
        }
        if (value instanceof Event.OnPointerMove) {
            return 4 + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.OnPointerMove) value).getX()) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.OnPointerMove) value).getY());
        }
        if (value instanceof Event.OnPointerEnter) {
            return 4 + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.OnPointerEnter) value).getX()) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.OnPointerEnter) value).getY());
        }
        if (value instanceof Event.OnPointerExit) {
            return 4 + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.OnPointerExit) value).getX()) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.OnPointerExit) value).getY());
        }
        // OnComplete carries no data, so only the tag is counted.
        if (value instanceof Event.OnComplete) {
            return 4L;
        }
        if (value instanceof Event.SetNumericContext) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Event.SetNumericContext) value).getKey()) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI$welverio_release(((Event.SetNumericContext) value).getValue());
        }
        throw new r_2(16, (byte) 0);
    }

    @Override
    public Event read(ByteBuffer buf) {
        Intrinsics.f("buf", buf);
        // The tag is consumed first, and it chooses the layout used to read the payload. A tag out
        // of step with write misreads every later byte.
        switch (buf.getInt()) {
            case 1:
                return new Event.Bool(FfiConverterBoolean.INSTANCE.read(buf));
            case 2:
                return new Event.String(FfiConverterString.INSTANCE.read(buf));
            case 3:
                return new Event.Numeric(FfiConverterFloat.INSTANCE.read(buf));
            case 4:
                // Constructor arguments are evaluated left to right, so the first float read is x
                // and the second is y, matching write.
                return new Event.OnPointerDown(FfiConverterFloat.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf));
            case 5:
                return new Event.OnPointerUp(FfiConverterFloat.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf));
            case 6:
                return new Event.OnPointerMove(FfiConverterFloat.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf));
            case 7:
                return new Event.OnPointerEnter(FfiConverterFloat.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf));
            case 8:
                return new Event.OnPointerExit(FfiConverterFloat.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf));
            case 9:
                // OnComplete uses a single shared INSTANCE, so no object is created and no payload
                // bytes are consumed.
                return Event.OnComplete.INSTANCE;
            case 10:
                return new Event.SetNumericContext(FfiConverterString.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf));
            default:
                // Reached for tag 0, for negative tags and for anything above 10, as happens with
                // a misaligned buffer.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override
    public void write(Event value, ByteBuffer buf) {
        Intrinsics.f("value", value);
        Intrinsics.f("buf", buf);
        if (value instanceof Event.Bool) {
            // Tags here must stay identical to the case labels in read. Changing one without the
            // other breaks decoding of every later field.
            buf.putInt(1);
            FfiConverterBoolean.INSTANCE.write(((Event.Bool) value).getValue(), buf);
            return;
        }
        if (value instanceof Event.String) {
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(((Event.String) value).getValue(), buf);
            return;
        }
        if (value instanceof Event.Numeric) {
            buf.putInt(3);
            FfiConverterFloat.INSTANCE.write(((Event.Numeric) value).getValue(), buf);
            return;
        }
        if (value instanceof Event.OnPointerDown) {
            buf.putInt(4);
            FfiConverterFloat.INSTANCE.write(((Event.OnPointerDown) value).getX(), buf);
            FfiConverterFloat.INSTANCE.write(((Event.OnPointerDown) value).getY(), buf);
            return;
        }
        if (value instanceof Event.OnPointerUp) {
            buf.putInt(5);
            FfiConverterFloat.INSTANCE.write(((Event.OnPointerUp) value).getX(), buf);
            FfiConverterFloat.INSTANCE.write(((Event.OnPointerUp) value).getY(), buf);
            return;
        }
        if (value instanceof Event.OnPointerMove) {
            buf.putInt(6);
            FfiConverterFloat.INSTANCE.write(((Event.OnPointerMove) value).getX(), buf);
            FfiConverterFloat.INSTANCE.write(((Event.OnPointerMove) value).getY(), buf);
            return;
        }
        if (value instanceof Event.OnPointerEnter) {
            buf.putInt(7);
            FfiConverterFloat.INSTANCE.write(((Event.OnPointerEnter) value).getX(), buf);
            FfiConverterFloat.INSTANCE.write(((Event.OnPointerEnter) value).getY(), buf);
            return;
        }
        if (value instanceof Event.OnPointerExit) {
            // OnPointerExit ends in this branch without an early return, and the else below covers
            // the remaining variants.
            buf.putInt(8);
            FfiConverterFloat.INSTANCE.write(((Event.OnPointerExit) value).getX(), buf);
            FfiConverterFloat.INSTANCE.write(((Event.OnPointerExit) value).getY(), buf);
        } else {
            if (value instanceof Event.OnComplete) {
                buf.putInt(9);
                return;
            }
            // Any Event outside the handled variants is rejected before a tag is written, so the
            // buffer is left unchanged for it.
            if (!(value instanceof Event.SetNumericContext)) {
                throw new r_2(16, (byte) 0);
            }
            buf.putInt(10);
            // SetNumericContext writes its key before its value, the same order that read and
            // allocationSize use.
            FfiConverterString.INSTANCE.write(((Event.SetNumericContext) value).getKey(), buf);
            FfiConverterFloat.INSTANCE.write(((Event.SetNumericContext) value).getValue(), buf);
        }
    }
}
