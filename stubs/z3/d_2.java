// Stand-in for the firebase JSON value encoder: e() writes a value as JSON to Writer b, turning other types into encodable values with the configured encoders; g() finishes.
package z3;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

public class d_2 {
    public final Writer b;
    private final JsonWriter json;
    private final Map<Class<?>, Function<Object, Object>> objectEncoders;
    private final Map<Class<?>, Function<Object, Object>> valueEncoders;
    private final Function<Object, Object> fallbackEncoder;
    private final boolean ignoreNullValues;

    public d_2(Writer writer, Object objectEncoders, Object valueEncoders, Object fallbackEncoder, Object ignoreNullValues) {
        this.b = writer;
        this.json = new JsonWriter(writer);
        this.objectEncoders = (Map<Class<?>, Function<Object, Object>>) objectEncoders;
        this.valueEncoders = (Map<Class<?>, Function<Object, Object>>) valueEncoders;
        this.fallbackEncoder = (Function<Object, Object>) fallbackEncoder;
        this.ignoreNullValues = Boolean.TRUE.equals(ignoreNullValues);
    }

    public void e(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof String) {
            json.value((String) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof byte[]) {
            json.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null || !ignoreNullValues) {
                    // Any key is written through String.valueOf here, whereas the firebase encoder
                    // throws EncodingException for map keys that are not strings.
                    json.name(String.valueOf(entry.getKey()));
                    e(entry.getValue());
                }
            }
            json.endObject();
        } else if (value instanceof Collection) {
            json.beginArray();
            for (Object item : (Collection<?>) value) {
                e(item);
            }
            json.endArray();
        } else {
            Function<Object, Object> encoder = objectEncoders.get(value.getClass());
            if (encoder == null) {
                encoder = valueEncoders.get(value.getClass());
            }
            if (encoder == null) {
                encoder = fallbackEncoder;
            }
            if (encoder == null) {
                throw new x3.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            // The encoder's result is encoded again here; firebase object encoders instead write
            // named fields into the context, and the output wraps them in one JSON object.
            e(encoder.apply(value));
        }
    }

    public void g() throws IOException {
        json.flush();
    }
}
