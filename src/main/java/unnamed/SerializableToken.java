/*
 * A stateless serializable marker with one shared instance.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableToken implements Serializable {
    public static final SerializableToken INSTANCE = new SerializableToken();
}
