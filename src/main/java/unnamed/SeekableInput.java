/*
 * Contract for a byte source with bulk reads, a readiness flag, a length, and optional position
 * reporting and seeking.
 */
package unnamed;

import java.io.IOException;

public interface SeekableInput {

   long INVALID_POSITION = -1L;

   int read(byte[] buffer, int offset, int length) throws IOException;

   boolean isReady();

   boolean isSeekable();

   long length();

   long tell();

   long seek(long position);
}
