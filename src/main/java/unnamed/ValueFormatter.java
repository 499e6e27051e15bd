package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Kind 3: formats a map entry as a query parameter "key=value", percent-encoded (spaces as %20). */
public final class ValueFormatter implements Function1<Object, Object> {
    public final byte kind;

    public ValueFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        Map.Entry pair = (Map.Entry) entry;
        return encode(String.valueOf(pair.getKey())) + "=" + encode(String.valueOf(pair.getValue()));
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
