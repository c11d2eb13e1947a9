package unnamed;

import java.io.Serializable;

/**
 * An empty Serializable value.
 */
public class SerializableMarker implements Serializable {
    private static final long serialVersionUID = 1L;
}
