package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * One list backs several roles, chosen by kind: header name/value pairs, path commands and
 * conversation messages. Only the methods matching what the entries hold should be used on a given
 * instance.
 */
public final class HeadersBuilder implements ConversationSink, KeyGrouping {
public final ArrayList entries;
public final int kind;

public HeadersBuilder(ArrayList arrayList, int kind) {
this.kind = kind;
this.entries = arrayList;
}

/**
 * Initial capacity depends on kind: 2 gives 32, 5 gives the default, and any other kind gives 20.
 */
public HeadersBuilder(int kind) {
this.kind = kind;
switch (kind) {
	case 2:
		this.entries = new ArrayList(32);
		return;
	case 5:
		this.entries = new ArrayList();
		return;
	default:
		this.entries = new ArrayList(20);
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
public Object requestDecision(int first, int second, String str, DecisionContext decisionContext) {
return new Decision(false, null, false, null, 15);
}

@Override
public Object appendUserContent(List list, Continuation $completion) {
// Adds a user message with empty text, carrying the list as its content.
this.entries.add(new LLMMessage(MessageRole.USER, "", null, null, list, null, null, 108));
return Unit.INSTANCE;
}

public void addCurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
this.entries.add(new PathCurveTo(x1, y1, x2, y2, x3, y3));
}

/**
 * Takes two slots: the name as given and the trimmed value.
 */
public void addHeader(String name, String value) {
Intrinsics.checkNotNullParameter(name, "name");
Intrinsics.checkNotNullParameter(value, "value");
ArrayList arrayList = this.entries;
arrayList.add(name);
arrayList.add(StringUtil.trim(value).toString());
}

public void addHorizontalTo(float x) {
this.entries.add(new PathHorizontalTo(x));
}

public void addLineTo(float x, float y) {
this.entries.add(new PathLineTo(x, y));
}

public void addMoveTo(float x, float y) {
this.entries.add(new PathMoveTo(x, y));
}

public void addReflectiveCurveTo(float x1, float y1, float x2, float y2) {
this.entries.add(new PathReflectiveCurveTo(x1, y1, x2, y2));
}

public void addRelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
this.entries.add(new PathRelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3));
}

public void addRelativeHorizontalTo(float dx) {
this.entries.add(new PathRelativeHorizontalTo(dx));
}

@Override
public void appendMessage(LLMMessage message) {
this.entries.add(message);
}

@Override
public Object keyOf(Object obj) {
switch (this.kind) {
	case 0:
		// Locale.ROOT keeps the lowercasing independent of the device locale, so keys compare
		// case-insensitively.
		String strLowerCase = ((String) ((KeyValuePair) obj).key).toLowerCase(Locale.ROOT);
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
// Steps over names only. After a pair is removed, index goes back 2 so the same slot is checked
// again. For example, removing "A" from [A,1,B,2] leaves [B,2], and slot 0 is tested again.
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
switch (this.kind) {
	case 0:
		return this.entries.iterator();
	default:
		return this.entries.iterator();
}
}

public void addTerminator() {
this.entries.add(PathClose.INSTANCE);
}

/**
 * Works only when every entry is a String, as added by addHeader.
 */
public HeaderList build() {
return new HeaderList((String[]) this.entries.toArray(new String[0]));
}

public void addRelativeLineTo(float dx, float dy) {
this.entries.add(new PathRelativeLineTo(dx, dy));
}

public void addRelativeMoveTo(float dx, float dy) {
this.entries.add(new PathRelativeMoveTo(dx, dy));
}

public void addRelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
this.entries.add(new PathRelativeReflectiveCurveTo(dx1, dy1, dx2, dy2));
}

public void addValidated(String name, String value) {
Intrinsics.checkNotNullParameter(name, "name");
Intrinsics.checkNotNullParameter(value, "value");
// A name must be non-empty, and every char must lie between '!' and '~', which excludes space and
// control chars. For example, "X Y" fails at index 1 with the char shown in hex.
if (name.length() <= 0) {
throw new IllegalArgumentException("name is empty");
}
int length = name.length();
for (int index = 0; index < length; index++) {
char charAt = name.charAt(index);
if ('!' <= charAt && charAt < '\u007f') {
} else {
throw new IllegalArgumentException(TextFormat.format(new Object[]{Integer.valueOf(charAt), Integer.valueOf(index), name}, "Unexpected char %#04x at %d in header name: %s").toString());
}
}
addHeader(name, value);
}

public void addVerticalTo(float y) {
this.entries.add(new PathVerticalTo(y));
}

public void addRelativeVerticalTo(float dy) {
this.entries.add(new PathRelativeVerticalTo(dy));
}
}
