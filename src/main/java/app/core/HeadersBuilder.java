/*
 * One list-backed builder shared by unrelated callers: HTTP header name/value strings, vector path
 * nodes and LLM conversation messages all go into the same entries list. The kind value picks the
 * initial capacity in the int constructor and decides how keyOf derives a grouping key. As a
 * ConversationSink it never pauses or cancels, ignores steps and reminders, and answers every
 * decision request with ContinueDecision, so it only collects messages. An instance must be used
 * for one purpose, because build casts every entry to String and the path methods add PathNode
 * objects.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.Grouping;
import androidx.compose.ui.graphics.vector.PathNode;
import okhttp3.Headers;
import okhttp3.internal.Internal;

public final class HeadersBuilder implements ConversationSink, Grouping {
public final ArrayList entries;
public final int kind;
// The same list under the names the path and message callers use.
public final ArrayList<PathNode> nodes;
public final ArrayList messages;

/**
 * The given list itself becomes the backing store, so later changes made through either reference
 * show up in both.
 */
public HeadersBuilder(ArrayList arrayList, int kind) {
this.kind = kind;
this.entries = arrayList;
this.nodes = arrayList;
this.messages = arrayList;
}

public HeadersBuilder(int kind) {
this.kind = kind;
// Kind 2 starts at capacity 32, kind 5 at the ArrayList default, and any other kind at 20.
// Capacity only affects growth, never content.
switch (kind) {
	case 2:
		this.entries = new ArrayList(32);
		this.nodes = this.entries;
		this.messages = this.entries;
		return;
	case 5:
		this.entries = new ArrayList();
		this.nodes = this.entries;
		this.messages = this.entries;
		return;
	default:
		this.entries = new ArrayList(20);
		this.nodes = this.entries;
		this.messages = this.entries;
		return;
}
}

@Override
public boolean isCancelled() {
return false;
}

@Override
public void onStep(int step) {
}

@Override
public boolean injectReminder(String reminder) {
Intrinsics.checkNotNullParameter(reminder, "reminder");
return false;
}

@Override
public boolean isPaused() {
return false;
}

@Override
public Object requestDecision(int first, int second, String str, Continuation decisionContext) {
return new ContinueDecision();
}

@Override
public Object appendUserContent(List list, Continuation $completion) {
// The given list is wrapped in a USER-role LLMMessage with empty text and appended like any other
// message.
this.entries.add(new LLMMessage(MessageRole.USER, "", null, null, list, null, null, 108));
return Unit.INSTANCE;
}

public void addCurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
this.entries.add(new PathNode.CurveTo(x1, y1, x2, y2, x3, y3));
}

public void addHeader(String name, String value) {
Intrinsics.checkNotNullParameter(name, "name");
Intrinsics.checkNotNullParameter(value, "value");
ArrayList arrayList = this.entries;
// Name and value become two adjacent entries, so header k occupies indexes 2k and 2k+1. The value
// is trimmed but the name is not.
arrayList.add(name);
arrayList.add(StringUtil.trim(value).toString());
}

public void addHorizontalTo(float x) {
this.entries.add(new PathNode.HorizontalTo(x));
}

// The icons start each outline with this call (e.g. Outlined.Visibility starts at 12,6), so it
// adds a move, whatever the name says.
public void addLineTo(float x, float y) {
this.entries.add(new PathNode.MoveTo(x, y));
}

// Draws a line: the icons use it for their straight edges (Filled.VolumeUp: 12,4 after l5,5).
public void addMoveTo(float x, float y) {
this.entries.add(new PathNode.LineTo(x, y));
}

public void addReflectiveCurveTo(float x1, float y1, float x2, float y2) {
this.entries.add(new PathNode.ReflectiveCurveTo(x1, y1, x2, y2));
}

public void addRelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
this.entries.add(new PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3));
}

public void addRelativeHorizontalTo(float dx) {
this.entries.add(new PathNode.RelativeHorizontalTo(dx));
}

@Override
public void appendMessage(LLMMessage message) {
this.entries.add(message);
}

@Override
public Object keyOf(Object obj) {
// Kind 0 treats each element as a Pair and keys it by its first String, lowercased with
// Locale.ROOT, so ("Content-Type", x) and ("content-type", y) share a key. Every other kind uses
// the element itself as a String key.
switch (this.kind) {
	case 0:
		String strLowerCase = ((String) ((Pair) obj).getFirst()).toLowerCase(Locale.ROOT);
		Intrinsics.checkNotNullExpressionValue(strLowerCase, "toLowerCase(...)");
		return strLowerCase;
	default:
		return (String) obj;
}
}

@Override
public List snapshot() {
return CollectionUtils.toList(this.entries);
}

public void removeHeader(String name) {
Intrinsics.checkNotNullParameter(name, "name");
int index = 0;
// Only names, at even indexes, are tested. On a match both slots are removed and index steps back
// 2, so the following +2 revisits the same slot, which now holds the next name. For example,
// [A,1,a,2,B,3] with name "a" removes both A and a and leaves [B,3].
while (index < this.entries.size()) {
if (name.equalsIgnoreCase((String) this.entries.get(index))) {
// entries hold name and value side by side
this.entries.remove(index);
this.entries.remove(index);
index -= 2;
}
index += 2;
}
}

@Override
public Iterator sourceIterator() {
// Both kinds iterate the raw entries, so with kind 0 the entries must be Pairs for keyOf's cast to
// succeed.
switch (this.kind) {
	case 0:
		return this.entries.iterator();
	default:
		return this.entries.iterator();
}
}

public void addTerminator() {
this.entries.add(PathNode.Close.INSTANCE);
}

public Headers build() {
return toHeaders(this.entries);
}

// Control chars are rejected here, then the pairs go in with okhttp's lenient add.
private static Headers toHeaders(ArrayList namesAndValues) {
Headers.Builder builder = new Headers.Builder();
// Entries are read as (i, i+1) pairs, and the i + 1 < size bound skips a trailing entry that has
// no partner.
for (int i = 0; i + 1 < namesAndValues.size(); i += 2) {
Internal.addHeaderLenient(builder, checkNoControlChars((String) namesAndValues.get(i)), checkNoControlChars((String) namesAndValues.get(i + 1)));
}
return builder.build();
}

private static String checkNoControlChars(String s) {
for (int i = 0; i < s.length(); i++) {
char c = s.charAt(i);
// Tab is allowed. Every other char below space, and DEL (0x7f), fails with its hex code and
// position in the message.
if ((c < ' ' && c != '\t') || c == '\u007f') {
throw new IllegalArgumentException("Unexpected char 0x" + Integer.toHexString(c) + " at " + i + " in header");
}
}
return s;
}

// A relative move: the icons call it where a subpath starts again (Outlined.Visibility "m0,-2").
public void addRelativeLineTo(float dx, float dy) {
this.entries.add(new PathNode.RelativeMoveTo(dx, dy));
}

// A relative line: the icons draw edges with it (Filled.VolumeUp "l5,5").
public void addRelativeMoveTo(float dx, float dy) {
this.entries.add(new PathNode.RelativeLineTo(dx, dy));
}

public void addRelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
this.entries.add(new PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2));
}

public void addValidated(String name, String value) {
Intrinsics.checkNotNullParameter(name, "name");
Intrinsics.checkNotNullParameter(value, "value");
if (name.length() <= 0) {
throw new IllegalArgumentException("name is empty");
}
int length = name.length();
// Name chars must lie between '!' and '~', so spaces, control chars, DEL and any non-ASCII char
// are rejected with their code and index. An empty name fails before this loop.
for (int index = 0; index < length; index++) {
char charAt = name.charAt(index);
if ('!' <= charAt && charAt < '\u007f') {
} else {
throw new IllegalArgumentException(TextFormat.format(new Object[]{Integer.valueOf(charAt), Integer.valueOf(index), name}, "Unexpected char %#04x at %d in header name: %s").toString());
}
}
// Only the name is checked here. Control chars in the value come to light later, when build runs
// checkNoControlChars on every entry.
addHeader(name, value);
}

public void addVerticalTo(float y) {
this.entries.add(new PathNode.VerticalTo(y));
}

public void addRelativeVerticalTo(float dy) {
this.entries.add(new PathNode.RelativeVerticalTo(dy));
}

// The path commands under the names other callers use (Compose's PathBuilder names and
// shorter ones); each adds the same node as the method it calls.
public HeadersBuilder moveTo(float x, float y) { addLineTo(x, y); return this; }
/**
 * moveToRelative ends in a RelativeMoveTo node through addRelativeLineTo, and lineToRelative ends
 * in a RelativeLineTo node through addRelativeMoveTo.
 */
public HeadersBuilder moveToRelative(float dx, float dy) { addRelativeLineTo(dx, dy); return this; }
/**
 * lineTo and lineToPoint both reach addMoveTo and so append a LineTo node.
 */
public HeadersBuilder lineTo(float x, float y) { addMoveTo(x, y); return this; }
public HeadersBuilder lineToPoint(float x, float y) { addMoveTo(x, y); return this; }
public HeadersBuilder lineToRelative(float dx, float dy) { addRelativeMoveTo(dx, dy); return this; }
public HeadersBuilder horizontalLineTo(float x) { addHorizontalTo(x); return this; }
public HeadersBuilder horizontalLineToRelative(float dx) { addRelativeHorizontalTo(dx); return this; }
public HeadersBuilder horizontalLineRelative(float dx) { addRelativeHorizontalTo(dx); return this; }
public HeadersBuilder verticalLineTo(float y) { addVerticalTo(y); return this; }
public HeadersBuilder addAbsoluteVerticalTo(float y) { addVerticalTo(y); return this; }
public HeadersBuilder verticalLineToRelative(float dy) { addRelativeVerticalTo(dy); return this; }
public HeadersBuilder verticalLineRelative(float dy) { addRelativeVerticalTo(dy); return this; }
public HeadersBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { addCurveTo(x1, y1, x2, y2, x3, y3); return this; }
public HeadersBuilder addAbsoluteCurveTo(float x1, float y1, float x2, float y2, float x3, float y3) { addCurveTo(x1, y1, x2, y2, x3, y3); return this; }
public HeadersBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { addRelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3); return this; }
// The icons use these for SVG's "S" and "s" (Outlined.Lock: S7,3.24 7,6 and s3,1.34 3,3).
public HeadersBuilder reflectiveCurveTo(float x1, float y1, float x2, float y2) { addReflectiveCurveTo(x1, y1, x2, y2); return this; }
public HeadersBuilder addQuadTo(float x1, float y1, float x2, float y2) { addReflectiveCurveTo(x1, y1, x2, y2); return this; }
public HeadersBuilder reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) { addRelativeReflectiveCurveTo(dx1, dy1, dx2, dy2); return this; }
public HeadersBuilder addRelativeQuadTo(float dx1, float dy1, float dx2, float dy2) { addRelativeReflectiveCurveTo(dx1, dy1, dx2, dy2); return this; }
/**
 * close appends PathNode.Close and, like every wrapper here, returns this so path calls can be
 * chained.
 */
public HeadersBuilder close() { addTerminator(); return this; }
}
