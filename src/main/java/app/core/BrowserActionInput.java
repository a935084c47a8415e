/*
 * Holds the parameters of one action, selected by action, as final fields that the constructor
 * sets once. hashCode dereferences action, so action must be non-null. Every other reference field
 * may be null in equals, hashCode and toString. All three methods walk the same 22 fields in
 * declaration order, so two inputs built from equal arguments compare equal and hash alike.
 */
package app.core;

import java.util.ArrayList;

public final class BrowserActionInput {
    public final ActionType action;
    public final String url;
    public final String selector;
    public final String text;
    public final Integer coordinateX;
    public final Integer coordinateY;
    public final ScrollDirection direction;
    public final Integer amount;
    public final String script;
    public final UserAgentPreset userAgent;
    public final Integer maxDepth;
    public final Integer tabId;
    public final Integer viewportWidth;
    public final Integer viewportHeight;
    public final boolean reset;
    /**
     * The ArrayList fields keep the very lists passed to the constructor, so changing such a list
     * after construction changes what equals and hashCode return.
     */
    public final ArrayList keywords;
    public final boolean fuzzy;
    public final String itemSelector;
    public final Integer scrollCount;
    public final Integer timeoutMs;
    public final boolean fullPage;
    public final ArrayList cookies;

    /**
     * Arguments map to fields strictly by position. The four Integers after the UserAgentPreset
     * are maxDepth, tabId, viewportWidth and viewportHeight, followed by reset, keywords, fuzzy,
     * itemSelector, scrollCount, timeoutMs, fullPage and cookies. No argument is checked here.
     */
    public BrowserActionInput(ActionType actionType, String str, String str2, String str3, Integer num, Integer num2, ScrollDirection scrollDirection, Integer num3, String str4, UserAgentPreset userAgentPreset, Integer num4, Integer num5, Integer num6, Integer num7, boolean z, ArrayList arrayList, boolean z2, String str5, Integer num8, Integer num9, boolean z3, ArrayList arrayList2) {
        this.action = actionType;
        this.url = str;
        this.selector = str2;
        this.text = str3;
        this.coordinateX = num;
        this.coordinateY = num2;
        this.direction = scrollDirection;
        this.amount = num3;
        this.script = str4;
        this.userAgent = userAgentPreset;
        this.maxDepth = num4;
        this.tabId = num5;
        this.viewportWidth = num6;
        this.viewportHeight = num7;
        this.reset = z;
        this.keywords = arrayList;
        this.fuzzy = z2;
        this.itemSelector = str5;
        this.scrollCount = num8;
        this.timeoutMs = num9;
        this.fullPage = z3;
        this.cookies = arrayList2;
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch; an object of
     * any other type is never equal.
     */
    @Override
    public final boolean equals(Object other) {
        // The same reference returns true before any field is read.
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowserActionInput)) {
            return false;
        }
        BrowserActionInput browserActionInput = (BrowserActionInput) other;
        // action, direction and userAgent are compared by reference with !=, so two nulls match
        // and a null never matches a value.
        if (this.action != browserActionInput.action) {
            return false;
        }
        // Strings, Integers and lists go through AppUtilsKt2.objectsEqual instead of calling
        // equals on a field that may be null.
        if (!AppUtilsKt2.objectsEqual(this.url, browserActionInput.url)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.selector, browserActionInput.selector)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.text, browserActionInput.text)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.coordinateX, browserActionInput.coordinateX)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.coordinateY, browserActionInput.coordinateY)) {
            return false;
        }
        if (this.direction != browserActionInput.direction) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.amount, browserActionInput.amount)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.script, browserActionInput.script)) {
            return false;
        }
        if (this.userAgent != browserActionInput.userAgent) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.maxDepth, browserActionInput.maxDepth)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.tabId, browserActionInput.tabId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.viewportWidth, browserActionInput.viewportWidth)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.viewportHeight, browserActionInput.viewportHeight)) {
            return false;
        }
        // Primitive booleans compare directly, so reset, fuzzy and fullPage all take part in
        // equality.
        if (this.reset != browserActionInput.reset) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.keywords, browserActionInput.keywords)) {
            return false;
        }
        if (this.fuzzy != browserActionInput.fuzzy) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.itemSelector, browserActionInput.itemSelector)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.scrollCount, browserActionInput.scrollCount)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.timeoutMs, browserActionInput.timeoutMs)) {
            return false;
        }
        if (this.fullPage != browserActionInput.fullPage) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.cookies, browserActionInput.cookies)) {
            return false;
        }
        return true;
    }

    /**
     * Folds all 22 fields with a 31 multiplier, and a null field adds 0. Example with only action
     * set and url null: after two steps the running value is action.hashCode()*31*31, that is
     * action.hashCode()*961, before selector is added.
     */
    @Override
    public final int hashCode() {
        // There is no null guard here, so a null action throws NullPointerException.
        int iHashCode0 = this.action.hashCode() * 31;
        String str = this.url;
        int iHashCode = (iHashCode0 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.selector;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.text;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.coordinateX;
        int iHashCode4 = (iHashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.coordinateY;
        int iHashCode5 = (iHashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        ScrollDirection scrollDirection = this.direction;
        int iHashCode6 = (iHashCode5 + (scrollDirection == null ? 0 : scrollDirection.hashCode())) * 31;
        Integer num3 = this.amount;
        int iHashCode7 = (iHashCode6 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str4 = this.script;
        int iHashCode8 = (iHashCode7 + (str4 == null ? 0 : str4.hashCode())) * 31;
        UserAgentPreset userAgentPreset = this.userAgent;
        int iHashCode9 = (iHashCode8 + (userAgentPreset == null ? 0 : userAgentPreset.hashCode())) * 31;
        Integer num4 = this.maxDepth;
        int iHashCode10 = (iHashCode9 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Integer num5 = this.tabId;
        int iHashCode11 = (iHashCode10 + (num5 == null ? 0 : num5.hashCode())) * 31;
        Integer num6 = this.viewportWidth;
        int iHashCode12 = (iHashCode11 + (num6 == null ? 0 : num6.hashCode())) * 31;
        Integer num7 = this.viewportHeight;
        // Boolean fields are folded in through HashHelpers.combineBoolean with the running value
        // and the multiplier 31, so reset, fuzzy and fullPage affect the hash just as they affect
        // equality.
        int iE = HashHelpers.combineBoolean((iHashCode12 + (num7 == null ? 0 : num7.hashCode())) * 31, 31, this.reset);
        ArrayList arrayList = this.keywords;
        // keywords is hashed with ArrayList.hashCode, which depends on the elements and on their
        // order.
        int iE2 = HashHelpers.combineBoolean((iE + (arrayList == null ? 0 : arrayList.hashCode())) * 31, 31, this.fuzzy);
        String str5 = this.itemSelector;
        int iHashCode13 = (iE2 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Integer num8 = this.scrollCount;
        int iHashCode14 = (iHashCode13 + (num8 == null ? 0 : num8.hashCode())) * 31;
        Integer num9 = this.timeoutMs;
        int iE3 = HashHelpers.combineBoolean((iHashCode14 + (num9 == null ? 0 : num9.hashCode())) * 31, 31, this.fullPage);
        ArrayList arrayList2 = this.cookies;
        // The last field is added without a trailing multiply, which ends the fold.
        return iE3 + (arrayList2 != null ? arrayList2.hashCode() : 0);
    }

    /**
     * Produces BrowserActionInput(action=..., url=..., ...) naming every field, with null fields
     * printed as null. The cookies value and the closing part are added by
     * FormatUtils.appendSuffixed.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrowserActionInput(action=");
        sb.append(this.action);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", selector=");
        sb.append(this.selector);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", coordinateX=");
        sb.append(this.coordinateX);
        sb.append(", coordinateY=");
        sb.append(this.coordinateY);
        sb.append(", direction=");
        sb.append(this.direction);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", script=");
        sb.append(this.script);
        sb.append(", userAgent=");
        sb.append(this.userAgent);
        sb.append(", maxDepth=");
        sb.append(this.maxDepth);
        sb.append(", tabId=");
        sb.append(this.tabId);
        sb.append(", viewportWidth=");
        sb.append(this.viewportWidth);
        sb.append(", viewportHeight=");
        sb.append(this.viewportHeight);
        sb.append(", reset=");
        sb.append(this.reset);
        sb.append(", keywords=");
        sb.append(this.keywords);
        sb.append(", fuzzy=");
        sb.append(this.fuzzy);
        sb.append(", itemSelector=");
        sb.append(this.itemSelector);
        sb.append(", scrollCount=");
        sb.append(this.scrollCount);
        sb.append(", timeoutMs=");
        sb.append(this.timeoutMs);
        sb.append(", fullPage=");
        sb.append(this.fullPage);
        sb.append(", cookies=");
        return FormatUtils.appendSuffixed(")", sb, this.cookies);
    }
}
