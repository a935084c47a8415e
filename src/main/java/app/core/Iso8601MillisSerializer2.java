/*
 * Converts Long millisecond timestamps to and from JSON. Writing yields a whole-second UTC string.
 * Reading returns a raw number unchanged or parses the string form, and each call builds its own
 * formatter.
 */
package app.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/** Non-null timestamp: written as a UTC ISO-8601 string; read from a JSON number as is or from such a string. */
public final class Iso8601MillisSerializer2 implements KSerializer<Long> {
    public static final Iso8601MillisSerializer2 INSTANCE = new Iso8601MillisSerializer2();
    /**
     * Declared as a string primitive to match what serialize writes, even though deserialize also
     * accepts numbers.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Iso8601Millis", PrimitiveKind.STRING.INSTANCE);

    /** A new instance each call: SimpleDateFormat is not thread-safe. */
    public static SimpleDateFormat createDateFormat() {
        // The pattern has no fraction field, so formatting drops milliseconds: 1500 is written as
        // "1970-01-01T00:00:01Z", and reading that back gives 1000.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override public SerialDescriptor getDescriptor() { return descriptor; }

    @Override
    public void serialize(Encoder encoder, Long value) {
        encoder.encodeString(createDateFormat().format(value));
    }

    @Override
    public Long deserialize(Decoder decoder) {
        String text;
        if (decoder instanceof JsonDecoder) {
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(((JsonDecoder) decoder).decodeJsonElement());
            // A primitive whose content reads as a whole number returns here as milliseconds;
            // anything else goes to the date parser.
            Long number = JsonElementKt.getLongOrNull(primitive);
            if (number != null) return number;
            text = primitive.getContent();
        } else {
            text = decoder.decodeString();
        }
        try {
            return createDateFormat().parse(text).getTime();
        } catch (ParseException e) {
            throw new SerializationException("not an ISO-8601 timestamp: " + text);
        }
    }
}
