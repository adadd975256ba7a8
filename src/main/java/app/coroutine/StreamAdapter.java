/*
 * Adapts either a FileOutputStream or an okio Buffer to OutputStream, with kind recording which
 * one target holds: 0 for the file stream, 1 for the buffer. Each override switches on kind and
 * forwards to the held object.
 */
package app.coroutine;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class StreamAdapter extends OutputStream {
    public final int kind;
    public final Object target;

    public StreamAdapter(FileOutputStream target) {
        super();
        this.kind = 0;
        this.target = target;
    }

    public StreamAdapter(okio.Buffer buffer) {
        super();
        this.kind = 1;
        this.target = buffer;
    }

    // The wrapped stream is not closed here.
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        // Only the file stream is flushed; for the buffer, flush does nothing.
        switch (this.kind) {
            case 0:
                ((FileOutputStream) this.target).flush();
                return;
            default:
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // The text is the buffer's own text followed by ".outputStream()".
                return ((okio.Buffer) this.target) + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(int i) throws IOException {
        switch (this.kind) {
            case 0:
                ((FileOutputStream) this.target).write(i);
                return;
            default:
                ((okio.Buffer) this.target).writeByte(i);
                return;
        }
    }

    @Override
    public final void write(byte[] data) throws IOException {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(data, "b");
                ((FileOutputStream) this.target).write(data);
                return;
            default:
                // OutputStream.write(byte[]) forwards to write(data, 0, data.length), so buffer
                // writes reach the three-argument override below.
                super.write(data);
                return;
        }
    }

    @Override
    public final void write(byte[] buffer, int off, int len) throws IOException {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(buffer, "bytes");
                ((FileOutputStream) this.target).write(buffer, off, len);
                return;
            default:
                // Appends len bytes of buffer, starting at off, to the okio Buffer.
                Intrinsics.checkNotNullParameter(buffer, "data");
                ((okio.Buffer) this.target).write(buffer, off, len);
                return;
        }
    }
}
