/*
 * Immutable description of one file-system entry for listing: its path, display name, directory
 * and symlink flags, byte size and modification time. The is* methods classify the file by its
 * lowercased extension against fixed sets, and formatSize turns the byte count into a localized
 * string through Android's Formatter. equals and hashCode cover all six fields, so two items that
 * differ only in size or time are not equal.
 */
package app.core;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.SetsKt;

public final class FileItem {
   public final File file;
   public final String name;
   public final boolean isDirectory;
   public final boolean isSymlink;
   public final long size;
   public final long modifiedMs;
   /**
    * These patterns are built once with the default locale in effect at class load, so a later
    * locale change does not alter them.
    */
   public static final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
   public static final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
   public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());

   public FileItem(File file, String name, boolean isDirectory, boolean isSymlink, long size, long modifiedMs) {
      // Only name is checked for null here; the extension methods and hashCode also need a
      // non-null file.
      AppUtilsKt2.checkParameterNotNull(name, "name");
      this.file = file;
      this.name = name;
      this.isDirectory = isDirectory;
      this.isSymlink = isSymlink;
      this.size = size;
      this.modifiedMs = modifiedMs;
   }

   public final String formatSize(Context context) {
      // The text depends on the context's locale and on the unit Formatter picks for the byte
      // count.
      String formatted = Formatter.formatFileSize(context, this.size);
      AppUtilsKt2.requireNonNullNamed(formatted, "formatFileSize(...)");
      return formatted;
   }

   public final boolean isSpreadsheet() {
      Set extensions = SetsKt.setOf(new String[]{"csv", "tsv"});
      // Lowercasing with Locale.ROOT makes the match case-insensitive and independent of the
      // device locale: a file named DATA.CSV counts as a spreadsheet.
      String extension = FileUtils.extension(this.file).toLowerCase(Locale.ROOT);
      AppUtilsKt2.requireNonNullNamed(extension, "toLowerCase(...)");
      return extensions.contains(extension);
   }

   public final boolean isHtml() {
      Set extensions = SetsKt.setOf(new String[]{"html", "htm", "xhtml"});
      String extension = FileUtils.extension(this.file).toLowerCase(Locale.ROOT);
      AppUtilsKt2.requireNonNullNamed(extension, "toLowerCase(...)");
      return extensions.contains(extension);
   }

   public final boolean isImage() {
      String extension = FileUtils.extension(this.file).toLowerCase(Locale.ROOT);
      AppUtilsKt2.requireNonNullNamed(extension, "toLowerCase(...)");
      return SetsKt.setOf(new String[]{"png", "jpg", "jpeg", "gif", "bmp", "webp", "ico"}).contains(extension);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FileItem)) {
         return false;
      }
      FileItem item = (FileItem) other;
      File otherFile = item.file;
      return AppUtilsKt2.objectsEqual(this.file, otherFile) && AppUtilsKt2.objectsEqual(this.name, item.name) && this.isDirectory == item.isDirectory && this.isSymlink == item.isSymlink && this.size == item.size && this.modifiedMs == item.modifiedMs;
   }

   public final boolean isMarkdown() {
      Set extensions = SetsKt.setOf(new String[]{"md", "markdown", "mdown", "mkd"});
      String extension = FileUtils.extension(this.file).toLowerCase(Locale.ROOT);
      AppUtilsKt2.requireNonNullNamed(extension, "toLowerCase(...)");
      return extensions.contains(extension);
   }

   public final int hashCode() {
      // Folds file, name, both flags and size with multiplier 31 in declaration order and adds the
      // time hash last, covering the same fields that equals compares.
      return Long.hashCode(this.modifiedMs) + DataClassHelpers.hashLong(DataClassHashing.hashBoolean(DataClassHashing.hashBoolean(DataClassHashing.hashString(this.file.hashCode() * 31, 31, this.name), 31, this.isDirectory), 31, this.isSymlink), 31, this.size);
   }

   // Files without an extension also count as text.
   public final boolean isTextual() {
      String extension = FileUtils.extension(this.file).toLowerCase(Locale.ROOT);
      AppUtilsKt2.requireNonNullNamed(extension, "toLowerCase(...)");
      // The extension sets overlap: csv, md and html are also textual, so one item can satisfy
      // isTextual together with isSpreadsheet, isMarkdown or isHtml.
      return SetsKt.setOf(new String[]{"txt", "md", "json", "xml", "yaml", "yml", "conf", "cfg", "ini", "log", "csv", "sh", "bash", "zsh", "fish", "py", "js", "ts", "kt", "java", "c", "cpp", "h", "m", "swift", "rs", "go", "rb", "php", "lua", "pl", "html", "css", "scss", "toml", "env", "gitignore", "dockerfile", "makefile"}).contains(extension) || extension.length() == 0;
   }

   public final boolean isVideo() {
      Set extensions = SetsKt.setOf(new String[]{"mp4", "mov", "avi", "mkv", "webm"});
      String extension = FileUtils.extension(this.file).toLowerCase(Locale.ROOT);
      AppUtilsKt2.requireNonNullNamed(extension, "toLowerCase(...)");
      return extensions.contains(extension);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("FileItem(file=");
      builder.append(this.file);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", isDirectory=");
      builder.append(this.isDirectory);
      builder.append(", isSymlink=");
      builder.append(this.isSymlink);
      builder.append(", size=");
      builder.append(this.size);
      builder.append(", modifiedMs=");
      return DataClassHelpers.finishWithLong(this.modifiedMs, ")", builder);
   }
}
