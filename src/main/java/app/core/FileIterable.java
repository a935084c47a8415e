/*
 * Bundles a root directory with walk settings into a lazily walked sequence: each call to
 * iterator() builds a new FileWalkIterator that reads these fields, so nothing is traversed before
 * iteration starts.
 */
package app.core;

import java.io.File;
import java.util.Iterator;

public final class FileIterable implements ItemSequence {
   public final File root;
   public final WalkDirection format;
   public final GraphicsLambda codec;
   public final FileVisitAdapter sink;
   public final int bufferSize;

   public FileIterable(File root, WalkDirection format, GraphicsLambda codec, FileVisitAdapter sink, int bufferSize) {
      this.root = root;
      this.format = format;
      this.codec = codec;
      this.sink = sink;
      this.bufferSize = bufferSize;
   }

   @Override
   public final Iterator iterator() {
      return new FileWalkIterator(this);
   }
}
