/*
 * Contract for reading an object from a kotlinx Decoder, as shaped by its SerialDescriptor.
 */
package app.task;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface ProfileApi {
    SerialDescriptor getDescriptor();

    Object deserialize(Decoder decoder);
}
