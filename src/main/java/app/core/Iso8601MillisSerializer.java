/*
 * kotlinx.serialization serializer for a nullable epoch-millisecond Long. Writing formats the
 * value through Iso8601MillisSerializer2.createDateFormat, or writes null. Reading JSON accepts a
 * number or a UTC string in a fixed second-precision pattern, and turns null, objects, arrays and
 * unparseable strings into null. Decoders that are not JSON decoders go to
 * Iso8601MillisSerializer2.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Result;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

/** 可空时间戳：JSON 数字原样取 long，ISO-8601 字符串按 UTC 解析为毫秒。 */
public final class Iso8601MillisSerializer implements KSerializer {

    public static final Iso8601MillisSerializer INSTANCE = new Iso8601MillisSerializer();

    /**
     * Declared as a STRING primitive to match what serialize writes, although deserialize also
     * takes JSON numbers.
     */
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor(
                    "Iso8601MillisNullable", PrimitiveKind.STRING.INSTANCE);

    @Override public SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Long ms = (Long) value;
        AppUtilsKt2.checkParameterNotNull(encoder, "encoder");
        if (ms == null) encoder.encodeNull();
        else {
            // DateFormat.format(Object) accepts the boxed Long as epoch milliseconds.
            String s = Iso8601MillisSerializer2.createDateFormat().format(ms);
            AppUtilsKt2.requireNonNullNamed(s, "format(...)");
            encoder.encodeString(s);
        }
    }

    @Override
    public Object deserialize(Decoder decoder) {
        AppUtilsKt2.checkParameterNotNull(decoder, "decoder");
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder == null) return Iso8601MillisSerializer2.INSTANCE.deserialize(decoder);
        JsonElement element = jsonDecoder.decodeJsonElement();
        if (element instanceof JsonNull) return null;
        if (!(element instanceof JsonPrimitive)) return null;
        JsonPrimitive primitive = (JsonPrimitive) element;
        // 数字原样返回；字符串按 UTC ISO-8601 解析为毫秒，解析失败返回 null
        Long unixValue = JsonElementKt.getLongOrNull(primitive);
        // A primitive whose content reads as a long, such as 1700000000000, is returned unchanged
        // as milliseconds.
        if (unixValue != null) return unixValue.longValue();
        Object utcMillis;
        try {
            // A new formatter is built per call because SimpleDateFormat is not thread-safe. The
            // pattern has no fractional seconds or offset, so text with .123 or +01:00 after the
            // seconds fails at the literal Z.
            SimpleDateFormat sdf =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(primitive.getContent());
            utcMillis = date != null ? date.getTime() : null;
        } catch (Throwable t) {
            utcMillis = ComposeSupport.toFailure(t);
        }
        // Parse errors come back through ComposeSupport.toFailure and are returned as null instead
        // of thrown.
        if (utcMillis instanceof Result.Failure) return null;
        return (Long) utcMillis;
    }
}
