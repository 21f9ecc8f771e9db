/*
 * Contract for writing an object to a kotlinx Encoder, as shaped by its SerialDescriptor.
 */
package app.task;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface ObjectSerializer {
    SerialDescriptor getDescriptor();

    void serialize(Encoder encoder, Object value);
}
