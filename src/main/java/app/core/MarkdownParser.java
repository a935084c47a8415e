/*
 * Turns Markdown text into a list of block objects one line at a time. parseMarkdown tries each
 * block kind in a fixed order on the current line, and the first kind that fits consumes one or
 * more lines. Blockquote contents go back through parseMarkdown, so quotes can hold any block,
 * including further quotes, and splitTableRow cuts table lines into cells. expandMathPlaceholders
 * works on finished blocks, splitting paragraphs around block-math tokens looked up in a
 * caller-supplied map. stripQuoteMarkers removes quote markers from the continuation lines of a
 * text.
 */
package app.core;

import kotlin.collections.SetsKt;
import kotlin.text.Regex;

import android.util.Log;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.NoWhenBranchMatchedException;

public abstract class MarkdownParser {

  public static final Set imageExtensions = SetsKt.setOf(new String[]{"", "", "", "", "", ""});
  public static final Set videoExtensions = SetsKt.setOf(new String[]{"", "", "", "", "", ""});
  /**
   * Consulted in parseMarkdown both when choosing a standalone media block and when deciding where
   * a paragraph stops.
   */
  public static final Regex mediaRegex = new Regex("");

  /**
   * Naive search that tries every start position from `from` and returns the first full match, or
   * null when none fits. For example, indexOfFrom(2, "abcabc", "bc") rejects positions 2 and 3 and
   * returns 4. An empty needle returns `from` itself, as long as `from` is not past the end.
   */
  public static Integer indexOfFrom(int from, String text, String needle) {
    outer:
    for (int i = from; i <= text.length() - needle.length(); i++) {
      for (int j = 0; j < needle.length(); j++) {
        if (text.charAt(i + j) != needle.charAt(j)) continue outer;
      }
      return i;
    }
    return null;
  }

  public static String mathPlaceholder(int index) {
    return FormatUtils.formatWithPrefix(index, "\uFFFCMATH", "");
  }

  /**
   * Each pass of the loop handles the line at index i and must move i forward. The checks run in
   * order: fenced code, thematic break, heading, blockquote, table, bullet list, ordered list,
   * standalone media, blank line, and finally paragraph. An earlier branch therefore wins whenever
   * a line fits more than one kind.
   */
  public static ArrayList parseMarkdown(String markdown) {
    AppUtilsKt2.checkParameterNotNull(markdown, "markdown");
    Log.d("MdParser", "parse() len=" + markdown.length() + " preview=" + StringUtils2.replace$default(StringUtils.truncate(160, markdown), "\n", ""));
    List lines = StringUtils.splitLines(markdown);
    ArrayList blocks = new ArrayList();
    int i = 0;
    while (i < lines.size()) {
      String line = (String) lines.get(i);
      String trimmedLine = StringUtils.trim(line).toString();
      // A fence opens on any line whose trimmed text starts with three backticks, and the lines
      // after it are copied verbatim.
      if (StringUtils2.startsWith$default(trimmedLine, "```", false)) {
        StringUtils.indexOfChar(line, '`', 0, false, 6);
        // The language is whatever follows the backticks on the opening line, so "```java" gives
        // "java" and a bare fence gives an empty language.
        String codeLanguage = StringUtils.trimStart(StringUtils.removePrefix(StringUtils.trim(line).toString(), "```")).toString();
        ArrayList codeLines = new ArrayList();
        int codeEnd = i + 1;
        while (true) {
          // An unclosed fence swallows every remaining line into the code block.
          if (codeEnd >= lines.size()) {
            codeEnd = lines.size();
            break;
          }
          String codeLine = (String) lines.get(codeEnd);
          // Only a line that is exactly three backticks after leading whitespace closes the fence.
          // Trailing text or spaces keep the line as code.
          if (StringUtils2.startsWith$default(StringUtils.trim(codeLine).toString(), "```", false) && AppUtilsKt2.objectsEqual(StringUtils.trimStart(codeLine).toString(), "```")) {
            codeEnd++;
            break;
          }
          codeLines.add(codeLine);
          codeEnd++;
        }
        String code = CollectionUtils.joinToString(codeLines, "\n", null, null, null, 62);
        blocks.add(new CodeBlock(codeLanguage, code));
        // i moves past the closing fence, so ["```java", "x", "```"] yields CodeBlock("java", "x")
        // with i = 3.
        i = codeEnd;
        continue;
      }
      Pattern thematicBreakPattern = Pattern.compile("");
      AppUtilsKt2.requireNonNullNamed(thematicBreakPattern, "compile(...)");
      // Tested before the heading and list branches, so a line accepted here never reaches them.
      boolean isThematicBreak = thematicBreakPattern.matcher(line).matches();
      if (isThematicBreak) {
        blocks.add(ThematicBreakBlock.INSTANCE);
        i++;
        continue;
      }
      Pattern headingPattern = Pattern.compile("");
      AppUtilsKt2.requireNonNullNamed(headingPattern, "compile(...)");
      Matcher matcher = headingPattern.matcher(line);
      AppUtilsKt2.requireNonNullNamed(matcher, "matcher(...)");
      RegexMatchResult result = AppUiHelpers.findMatchResult(matcher, 0, line);
      if (result != null) {
        String headingText = (String) ((MatchGroups) result.getGroupList()).get(1);
        String headingContent = (String) ((MatchGroups) result.getGroupList()).get(2);
        // The heading level is the character count of group 1, and group 2 supplies the title
        // text.
        int level = headingText.length();
        String trimmedContent = StringUtils.trimEnd(headingContent).toString();
        // removeSuffix strips only one trailing '#'. For example, trimmed content "Title #"
        // becomes "Title".
        String title = StringUtils.trimEnd(StringUtils.removeSuffix(trimmedContent, "#")).toString();
        blocks.add(new HeadingNode(level, title));
        i++;
        continue;
      }
      String trimmedStart = StringUtils.trim(line).toString();
      boolean startsQuote = StringUtils2.startsWith$default(trimmedStart, "> ", false);
      // A quote line must start with "> " after trimming, or be exactly ">". A line like ">text"
      // with no space does not start a quote.
      if (startsQuote || AppUtilsKt2.objectsEqual(StringUtils.trim(line).toString(), ">")) {
        ArrayList quoteLines = new ArrayList();
        while (i < lines.size()) {
          String trimmedCurrentLine = StringUtils.trim((String) lines.get(i)).toString();
          if (StringUtils2.startsWith$default(trimmedCurrentLine, "> ", false) || AppUtilsKt2.objectsEqual(StringUtils.trim((String) lines.get(i)).toString(), ">")) {
            String quoteLine = StringUtils.trim((String) lines.get(i)).toString();
            // A bare ">" becomes an empty line, which keeps paragraph breaks inside the quote when
            // the text is parsed again.
            quoteLines.add(AppUtilsKt2.objectsEqual(quoteLine, ">") ? "" : StringUtils.removePrefix(quoteLine, "> "));
            i++;
          } else {
            break;
          }
        }
        // The collected lines are joined and parsed recursively, and the resulting blocks become
        // the quote's children.
        ArrayList quoteBlocks = parseMarkdown(CollectionUtils.joinToString(quoteLines, "\n", null, null, null, 62));
        blocks.add(new BlockquoteNode(quoteBlocks));
        continue;
      }
      // A header row followed by a separator row starts a table
      if (i + 1 < lines.size()) {
        String trimmedFutureLine = StringUtils.trimStart((String) lines.get(i + 1)).toString();
        // A table needs a following line that contains '-' and whose non-blank parts all fit the
        // separator-cell pattern. Only then is the current line treated as a header.
        if (StringUtils.containsChar(trimmedFutureLine, '-')) {
          Iterable separatorParts = StringUtils.split(trimmedFutureLine, new char[]{}, 0, 6);
          ArrayList nonBlankParts = new ArrayList();
          for (Object part : separatorParts) {
            if (true ^ StringUtils.isBlank((String) part)) nonBlankParts.add(part);
          }
          boolean isSeparatorRow = true;
          // With no non-blank parts the row still counts as a separator, and the empty-cell check
          // below then decides.
          if (!nonBlankParts.isEmpty()) {
            Iterator partIterator = nonBlankParts.iterator();
            while (partIterator.hasNext()) {
              String separatorCell = StringUtils.trimStart((String) partIterator.next()).toString();
              Pattern separatorCellPattern = Pattern.compile("");
              AppUtilsKt2.requireNonNullNamed(separatorCellPattern, "compile(...)");
              AppUtilsKt2.checkParameterNotNull(separatorCell, "input");
              boolean isSeparatorCell = separatorCellPattern.matcher(separatorCell).matches();
              if (!isSeparatorCell) {
                isSeparatorRow = false;
                break;
              }
            }
          }
          if (isSeparatorRow) {
            ArrayList headerCells = splitTableRow((String) lines.get(i));
            ArrayList separatorCells = splitTableRow((String) lines.get(i + 1));
            // If either row splits into no cells, control falls through to the list and paragraph
            // checks for this line.
            if (!headerCells.isEmpty() && !separatorCells.isEmpty()) {
              ArrayList alignments = new ArrayList(CollectionSizes.collectionSizeOrDefault(separatorCells, 10));
              for (Object separatorCell : separatorCells) {
                String cell = StringUtils.trim((String) separatorCell).toString();
                // Both colons give CENTER, as in ":---:"; a trailing colon alone gives RIGHT;
                // anything else, including a leading colon only, gives LEFT.
                alignments.add(StringUtils.startsWithChar(cell, ':') && StringUtils.endsWithChar(cell, ':') ? ColumnAlignment.CENTER
                    : StringUtils.endsWithChar(cell, ':') ? ColumnAlignment.RIGHT : ColumnAlignment.LEFT);
              }
              int rowIndex = i + 2;
              ArrayList rows = new ArrayList();
              for (; rowIndex < lines.size(); rowIndex++) {
                String row = (String) lines.get(rowIndex);
                // Body rows run until a blank line or a line without '|'. Rows keep whatever cell
                // count they split into, with no padding to the header's count.
                if (StringUtils.isBlank(row) || !StringUtils.containsChar(row, '|')) {
                  break;
                }
                rows.add(splitTableRow(row));
              }
              blocks.add(new TableBlock(headerCells, alignments, rows));
              i = rowIndex;
              continue;
            }
          }
        }
      }
      Pattern bulletPattern = Pattern.compile("");
      AppUtilsKt2.requireNonNullNamed(bulletPattern, "compile(...)");
      Matcher bulletMatcher = bulletPattern.matcher(line);
      AppUtilsKt2.requireNonNullNamed(bulletMatcher, "matcher(...)");
      RegexMatchResult bulletStart = AppUiHelpers.findMatchResult(bulletMatcher, 0, line);
      if (bulletStart != null) {
        ArrayList itemLines = new ArrayList();
        // i only advances inside this loop, so the outer loop moves on only when the first line
        // also matches the item pattern.
        while (i < lines.size()) {
          Pattern itemPattern = Pattern.compile("");
          AppUtilsKt2.requireNonNullNamed(itemPattern, "compile(...)");
          CharSequence input = (CharSequence) lines.get(i);
          AppUtilsKt2.checkParameterNotNull(input, "input");
          Matcher itemMatcher = itemPattern.matcher(input);
          AppUtilsKt2.requireNonNullNamed(itemMatcher, "matcher(...)");
          RegexMatchResult itemMatch = AppUiHelpers.findMatchResult(itemMatcher, 0, input);
          if (itemMatch != null) {
            String content = (String) ((MatchGroups) itemMatch.getGroupList()).get(1);
            // A "[ ] " prefix is cut off by substring(4) and marks the item unchecked with FALSE.
            // Items with no recognised prefix keep their whole content and get checked = null.
            itemLines.add(
                StringUtils2.startsWith$default(content, "", false) ? new ListItem2(content.substring(4), Boolean.TRUE) :
                StringUtils2.startsWith$default(content, "", false) ? new ListItem2(content.substring(4), Boolean.TRUE) :
                StringUtils2.startsWith$default(content, "[ ] ", false) ? new ListItem2(content.substring(4), Boolean.FALSE) :
                new ListItem2(content, null)
            );
            i++;
            // Indented lines continue the previous item
            while (i < lines.size() && StringUtils2.startsWith$default((String) lines.get(i), "  ", false)) {
              Pattern nestedItemPattern = Pattern.compile("");
              AppUtilsKt2.requireNonNullNamed(nestedItemPattern, "compile(...)");
              CharSequence continuation = (CharSequence) lines.get(i);
              AppUtilsKt2.checkParameterNotNull(continuation, "input");
              boolean startsNewItem = nestedItemPattern.matcher(continuation).matches();
              // An indented line that fits the nested-item pattern ends continuation. The outer
              // loop then re-tests that line as an item of this same list.
              if (startsNewItem) {
                break;
              }
              int lastIndex = ListFactory.lastIndex(itemLines);
              // Continuation text is trimmed and joined to the last item with a newline, keeping
              // that item's checked value.
              itemLines.set(lastIndex, new ListItem2(Strings.joinWithSeparator(((ListItem2) CollectionUtils.last(itemLines)).content, "\n", StringUtils.trim((String) lines.get(i)).toString()), ((ListItem2) CollectionUtils.last(itemLines)).checked));
              i++;
            }
          } else {
            break;
          }
        }
        blocks.add(new ListBlock(itemLines));
        continue;
      }
      Pattern orderedPattern = Pattern.compile("");
      AppUtilsKt2.requireNonNullNamed(orderedPattern, "compile(...)");
      Matcher orderedMatcher = orderedPattern.matcher(line);
      AppUtilsKt2.requireNonNullNamed(orderedMatcher, "matcher(...)");
      RegexMatchResult orderedStart = AppUiHelpers.findMatchResult(orderedMatcher, 0, line);
      if (orderedStart != null) {
        String intContent = (String) ((MatchGroups) orderedStart.getGroupList()).get(1);
        Integer intOrNull = StringUtils2.toIntOrNull(intContent);
        // The list number comes from group 1 of the first line. If it does not parse as an Int,
        // for example because it is too large, the list starts at 1.
        int start = intOrNull != null ? intOrNull.intValue() : 1;
        ArrayList orderedItems = new ArrayList();
        while (i < lines.size()) {
          Pattern orderedItemPattern = Pattern.compile("");
          AppUtilsKt2.requireNonNullNamed(orderedItemPattern, "compile(...)");
          CharSequence input3 = (CharSequence) lines.get(i);
          AppUtilsKt2.checkParameterNotNull(input3, "input");
          Matcher orderedItemMatcher = orderedItemPattern.matcher(input3);
          AppUtilsKt2.requireNonNullNamed(orderedItemMatcher, "matcher(...)");
          RegexMatchResult orderedItem = AppUiHelpers.findMatchResult(orderedItemMatcher, 0, input3);
          // Ordered items have no continuation lines, so the list ends at the first line that is
          // not an item.
          if (orderedItem != null) {
            String content = (String) ((MatchGroups) orderedItem.getGroupList()).get(2);
            orderedItems.add(new ListItem2(content, null));
            i++;
          } else {
            break;
          }
        }
        blocks.add(new OrderedListBlock(orderedItems, start));
        continue;
      }
      RegexMatchResult media = mediaRegex.b(line, 0);
      if (media != null) {
        String alt = (String) ((MatchGroups) media.getGroupList()).get(1);
        String path = (String) ((MatchGroups) media.getGroupList()).get(2);
        // The file name is the text after the last '/', or the whole path when there is no slash.
        String fileName = StringUtils.substringAfterLast('/', path, path);
        // Falls back to the raw file name when it can't be URL-decoded
        Object decodedName = fileName;
        Object decodeResult;
        try {
          decodeResult = URLDecoder.decode(fileName, "UTF-8");
        } catch (Throwable e) {
          decodeResult = ComposeSupport.createFailure(e);
        }
        // Any Throwable from decoding, such as a malformed percent escape, leaves the raw name in
        // use.
        if (!(decodeResult instanceof FailureResult)) {
          decodedName = decodeResult;
        }
        String decoded = (String) decodedName;
        AppUtilsKt2.checkNotNullValue(decoded);
        String extension = StringUtils.substringAfterLast('.', decoded, "");
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps lower-casing independent of the device locale, so extension lookups
        // behave the same everywhere. For example, "a/b%20c.PNG" decodes to "b c.PNG" and gives
        // "png".
        String ext = extension.toLowerCase(locale);
        AppUtilsKt2.requireNonNullNamed(ext, "toLowerCase(...)");
        // Membership in the two extension sets picks the element class; a name in neither set
        // becomes a FileBlock.
        AbstractMediaElement block = imageExtensions.contains(ext) ?
            new Video(alt, path) :
            videoExtensions.contains(ext) ?
            new AudioElement(alt, path) :
            new FileBlock(alt, path);
        String string = ReflectionBridge.createClass(block.getClass()).getSimpleName();
        Log.d("MdParser", Strings.concatParts("media match: alt=\"", alt, "\" url=", path, " -> ").append(string).toString());
        blocks.add(block);
        i++;
        continue;
      } else if (StringUtils.containsText(line, "![", false) && StringUtils.containsText(line, "](", false)) {
        Log.d("MdParser", "image-like line did NOT match standalone regex: " + StringUtils.truncate(160, line));
      }

      // Blank lines produce no block; they only separate other blocks.
      if (StringUtils.isBlank(line)) {
        i++;
        continue;
      }

      // The first line always starts the paragraph, even if it would stop a paragraph that was
      // already running.
      List paraLines = ArrayUtils.toArrayList(new String[]{line});
      int paraEnd = i + 1;
      while (paraEnd < lines.size()) {
        String nextLine = (String) lines.get(paraEnd);
        // A later line ends the paragraph if it is blank or its trimmed text opens a fence, a "# "
        // heading or a "> " quote. The pattern and media tests that follow can also end it.
        if (StringUtils.isBlank(nextLine) ||
            StringUtils2.startsWith$default(StringUtils.trim(nextLine).toString(), "```", false) ||
            StringUtils2.startsWith$default(StringUtils.trim(nextLine).toString(), "# ", false) ||
            StringUtils2.startsWith$default(StringUtils.trim(nextLine).toString(), "> ", false)) {
          break;
        }

        Pattern firstStopPattern = Pattern.compile("");
        AppUtilsKt2.requireNonNullNamed(firstStopPattern, "compile(...)");
        Matcher firstStopMatcher = firstStopPattern.matcher(nextLine);
        boolean foundFirst = firstStopMatcher.find();
        if (foundFirst) {
          break;
        }
        Pattern secondStopPattern = Pattern.compile("");
        AppUtilsKt2.requireNonNullNamed(secondStopPattern, "compile(...)");
        Matcher secondStopMatcher = secondStopPattern.matcher(nextLine);
        boolean foundSecond = secondStopMatcher.find();
        if (foundSecond) {
          break;
        }
        Pattern thirdStopPattern = Pattern.compile("");
        AppUtilsKt2.requireNonNullNamed(thirdStopPattern, "compile(...)");
        Matcher thirdStopMatcher = thirdStopPattern.matcher(nextLine);
        boolean matchesThird = thirdStopMatcher.matches();
        if (matchesThird) {
          break;
        }
        boolean containsMedia = mediaRegex.a(nextLine);
        if (containsMedia) {
          break;
        }
        paraLines.add(nextLine);
        paraEnd++;
      }

      String joined = CollectionUtils.joinToString(paraLines, "\n", null, null, null, 62);
      blocks.add(new Paragraph(joined));
      // i jumps to the first line not taken, which the next pass examines from the top.
      i = paraEnd;
    }
    return blocks;
  }

  /**
   * Only paragraphs change. A blockquote is rebuilt from its children expanded recursively, the
   * listed block types come back unchanged, and any other type throws
   * NoWhenBranchMatchedException. Keys in mathSpans must be whole tokens, including both U+FFFC
   * characters.
   */
  public static List expandMathPlaceholders(AbstractMediaElement element, LinkedHashMap mathSpans) {
    if (!(element instanceof Paragraph)) {
      if (element instanceof HeadingNode) return ListFactory2.singletonList(element);
      if (element instanceof BlockquoteNode) {
        BlockquoteNode bq = (BlockquoteNode) element;
        ArrayList children = new ArrayList();
        Iterator childIterator = bq.blocks.iterator();
        while (childIterator.hasNext()) {
          MathFactories.addAll(children, expandMathPlaceholders((AbstractMediaElement) childIterator.next(), mathSpans));
        }
        return ListFactory2.singletonList(new BlockquoteNode(children));
      }
      if (element instanceof ListBlock || element instanceof OrderedListBlock
          || element instanceof TableBlock || element instanceof CodeBlock
          || element instanceof MathBlock
          || element instanceof ThematicBreakBlock
          || element instanceof FileBlock || element instanceof Video
          || element instanceof AudioElement) {
        return ListFactory2.singletonList(element);
      }
      throw new NoWhenBranchMatchedException();
    }
    String content = ((Paragraph) element).content;
    // A paragraph with no U+FFFC character is returned as a new Paragraph with the same text.
    if (!StringUtils.containsChar(content, (char) 0xFFFC)) {
      return ListFactory2.singletonList(new Paragraph(content));
    }
    ArrayList result = new ArrayList();
    StringBuilder current = new StringBuilder();
    int lastEnd = 0;
    SequenceIterator matches = new SequenceIterator(new Regex("\ufffcMATH(\\d+)\ufffc").findAll(content, 0));
    while (matches.hasNext()) {
      RegexMatchResult m = (RegexMatchResult) matches.next();
      String token = m.getValue();
      MathSpan math = (MathSpan) mathSpans.get(token);
      // An unknown token leaves lastEnd unchanged, so its text is copied out with the next slice
      // and stays in the paragraph.
      if (math == null) continue;
      int start = m.getRange().first;
      // Text between the previous token and this one is added to the pending paragraph.
      if (start > lastEnd) current.append(content, lastEnd, start);
      // Block math splits the paragraph; inline math stays as its placeholder
      if (math.isBlock) {
        if (!StringUtils.isBlank(current)) {
          String text1 = current.toString();
          AppUtilsKt2.requireNonNullNamed(text1, "toString(...)");
          // Only trailing whitespace is removed, so text after a block token keeps its leading
          // space.
          String text = StringUtils.trimEnd(text1).toString();
          result.add(new Paragraph(text));
        }
        BuilderUtils.clear(current);
        String str = math.latex;
        result.add(new MathBlock(str));
      } else {
        current.append(token);
      }
      // Ranges are inclusive, so the next slice starts one past the token's last character.
      lastEnd = m.getRange().last + 1;
    }
    if (lastEnd < content.length()) current.append(content, lastEnd, content.length());
    if (!StringUtils.isBlank(current)) {
      String text1 = current.toString();
      AppUtilsKt2.requireNonNullNamed(text1, "toString(...)");
      String text = StringUtils.trimEnd(text1).toString();
      result.add(new Paragraph(text));
    }
    // If every piece was blank, the original paragraph is returned rather than an empty list.
    return result.isEmpty() ? ListFactory2.singletonList(new Paragraph(content)) : result;
  }


  /**
   * Leading whitespace and one leading and one trailing '|' are removed before splitting. Trailing
   * spaces after the final '|' stop that pipe from being removed. Each cell is trimmed only at its
   * start.
   */
  public static ArrayList splitTableRow(String line) {
    String trimmed = StringUtils.trimStart(line).toString();
    String stripped = StringUtils.removeSuffix(StringUtils.removePrefix(trimmed, "|"), "|");
    // Rows without "](" are split directly; rows containing a link target go through the scan
    // below.
    if (!StringUtils.containsText(stripped, "](", false)) {
      Iterable parts = StringUtils.split(stripped, new char[]{}, 0, 6);
      ArrayList trimmedCells = new ArrayList(CollectionSizes.collectionSizeOrDefault(parts, 10));
      for (Object part : parts) {
        String cell = StringUtils.trimStart((String) part).toString();
        trimmedCells.add(cell);
      }
      return trimmedCells;
    }
    // Pipes inside link targets "(...)" don't split cells
    ArrayList cells = new ArrayList();
    StringBuilder cur = new StringBuilder();
    int parenDepth = 0;
    for (int i = 0; i < stripped.length(); i++) {
      char ch = stripped.charAt(i);
      // Depth never goes above 1, so the first ')' closes the group. In "[x](a|b) | y" the inner
      // pipe is kept, which gives "[x](a|b) " and "y".
      if (ch == '(' && parenDepth == 0) parenDepth++;
      else if (ch == ')' && parenDepth > 0) parenDepth--;
      if (ch == '|' && parenDepth == 0) {
        String text = cur.toString();
        AppUtilsKt2.requireNonNullNamed(text, "toString(...)");
        String cell = StringUtils.trimStart(text).toString();
        cells.add(cell);
        BuilderUtils.clear(cur);
        continue;
      }
      cur.append(ch);
    }
    String text2 = cur.toString();
    AppUtilsKt2.requireNonNullNamed(text2, "toString(...)");
    // The text after the last pipe always becomes a cell, so n splitting pipes give n + 1 cells.
    String lastCell = StringUtils.trimStart(text2).toString();
    cells.add(lastCell);
    return cells;
  }

  /**
   * The first line is never touched, and single-line content is returned unchanged.
   */
  public static String stripQuoteMarkers(String content) {
    if (!StringUtils.containsChar(content, '\n')) return content;
    ArrayList lines = CollectionUtils.toMutableList(StringUtils.splitByStrings(content, new String[]{"\n"}, 0, 6));
    boolean modified = false;
    for (int i = 1, size = lines.size(); i < size; i++) {
      String line = (String) lines.get(i);
      int s = 0;
      while (s < line.length() && line.charAt(s) == ' ' && s < 3) s++;
      // Empty lines, or lines of at most three spaces, are left as they are.
      if (s >= line.length()) continue;
      // All or nothing: if any later non-blank line lacks a '>', the original content is returned.
      // For example, "a\n> b\n>c" becomes "a\nb\nc", while "a\n> b\nc" stays unchanged.
      if (line.charAt(s) != '>') return content;
      int end = s + 1;
      // One space after the marker is dropped together with the marker and any spaces before it.
      if (end < line.length() && line.charAt(end) == ' ') end++;
      String unquoted = line.substring(end);
      AppUtilsKt2.requireNonNullNamed(unquoted, "substring(...)");
      lines.set(i, unquoted);
      modified = true;
    }
    // Content is re-joined only when at least one line changed.
    return modified ? CollectionUtils.joinToString(lines, "\n", null, null, null, 62) : content;
  }

}
