/*
 * Adapts three kinds of target to the OutputStream interface, chosen by tag. Tag 0 writes straight
 * to a FileOutputStream and tag 1 to an okio Buffer. Any other tag writes into a
 * RealBufferedSink's buffer, rejecting writes after close and emitting complete segments after
 * each write. Only the sink case closes its target.
 */
package app.core

import okio.Buffer
import okio.BufferedSink
import okio.RealBufferedSink
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class StreamAdapter private constructor(
    val delegate: Any,
    val tag: Int,
) : OutputStream() {
    /**
     * The tag must match the delegate's real class: 1 for a Buffer and 2 or higher for a
     * RealBufferedSink, otherwise the first write fails on a cast.
     */
    constructor(delegate: BufferedSink, tag: Int) : this(delegate as Any, tag)

    constructor(delegate: FileOutputStream) : this(delegate as Any, 0)

    override fun write(b: Int) {
        when (tag) {
            0 -> (delegate as FileOutputStream).write(b)

            1 -> (delegate as Buffer).writeByte(b)

            else -> {
                val sink = delegate as RealBufferedSink
                // A write after close throws an IOException instead of growing a buffer that will
                // never be drained.
                if (sink.closed) {
                    throw IOException("closed")
                }
                sink.bufferField.writeByte(b.toByte().toInt())
                // Complete segments are pushed downstream right away, so buffered data stays
                // bounded; a partial segment waits for flush.
                sink.emitCompleteSegments()
            }
        }
    }

    /**
     * For tags other than 0, OutputStream.write(b) forwards to write(b, 0, b.size) below.
     */
    override fun write(b: ByteArray) {
        when (tag) {
            0 -> (delegate as FileOutputStream).write(b)

            else -> super.write(b)
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        when (tag) {
            0 -> (delegate as FileOutputStream).write(b, off, len)

            1 -> (delegate as Buffer).write(b, off, len)

            else -> {
                val sink = delegate as RealBufferedSink
                if (sink.closed) {
                    throw IOException("closed")
                }
                sink.bufferField.write(b, off, len)
                sink.emitCompleteSegments()
            }
        }
    }

    override fun flush() {
        when (tag) {
            0 -> (delegate as FileOutputStream).flush()

            1 -> Unit

            else -> {
                val sink = delegate as RealBufferedSink
                // Flushing a closed sink is silently skipped, whereas writes to it throw.
                if (!sink.closed) {
                    sink.flush()
                }
            }
        }
    }

    override fun close() {
        when (tag) {
            // The FileOutputStream and Buffer are left open, so their owners must close them.
            0, 1 -> Unit

            else -> (delegate as RealBufferedSink).close()
        }
    }

    override fun toString(): String = when (tag) {
        1 -> "${(delegate as Buffer).toString()}.outputStream()"

        2 -> "${(delegate as RealBufferedSink).toString()}.outputStream()"

        else -> super.toString()
    }

    private fun clearBuffer() {
    }

    private fun resetBuffer() {
    }

    private fun closeQuietly() {
    }
}
