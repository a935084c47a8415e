/*
 * Declares a ReadableByteChannel subtype that also extends Aj1, with methods returning a Buffer2,
 * an InputStream, a byte array or Strings, one taking a Charset.
 */
package a;

import app.core.Buffer2;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface Gv extends Aj1, ReadableByteChannel {
   Buffer2 t();

   InputStream O();

   long j(JZ0 target);

   boolean m(long count);

   String B() throws EOFException;

   byte[] r();

   String L(Charset charset);

   int i(cN0 target);
}
