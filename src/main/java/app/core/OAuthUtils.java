/*
 * Holds padding constants and two helpers. One builds WeChatPayParams from JSON only when all
 * seven fields are non-blank; the other joins strings with '+'.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public abstract class OAuthUtils {
    public static final int PADDING_SMALL = 9;
    public static final int PADDING_TINY = 6;
    public static final int PADDING_MEDIUM = 10;
    public static final int PADDING_XSMALL = 5;
    public static final int PADDING_LARGE = 15;
    public static final int PADDING_XLARGE = 48;

    /**
     * Returns null for a null object or when any field is blank. optString yields an empty string
     * for a missing key, so an object lacking, say, 'sign' also gives null.
     */
    public static WeChatPayParams parsePayRequest(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        String[] strArr = new String[7];
        String optString = jSONObject.optString("appId");
        AppUtilsKt2.requireNonNullNamed(optString, "optString(...)");
        String optString2 = jSONObject.optString("partnerId");
        AppUtilsKt2.requireNonNullNamed(optString2, "optString(...)");
        String optString3 = jSONObject.optString("prepayId");
        AppUtilsKt2.requireNonNullNamed(optString3, "optString(...)");
        String optString4 = jSONObject.optString("package");
        AppUtilsKt2.requireNonNullNamed(optString4, "optString(...)");
        String optString5 = jSONObject.optString("nonceStr");
        AppUtilsKt2.requireNonNullNamed(optString5, "optString(...)");
        String optString6 = jSONObject.optString("timeStamp");
        AppUtilsKt2.requireNonNullNamed(optString6, "optString(...)");
        String optString7 = jSONObject.optString("sign");
        AppUtilsKt2.requireNonNullNamed(optString7, "optString(...)");
        // The object is built before validation and returned only if every value passes the check
        // below.
        WeChatPayParams weChatPayParams = new WeChatPayParams(optString, optString2, optString3, optString4, optString5, optString6, optString7);
        strArr[0] = optString;
        strArr[1] = optString2;
        strArr[2] = optString3;
        strArr[3] = optString4;
        strArr[4] = optString5;
        strArr[5] = optString6;
        strArr[6] = optString7;
        boolean z = false;
        List values = ListFactory.listOf(strArr);
        if (!values.isEmpty()) {
            Iterator it = values.iterator();
            while (it.hasNext()) {
                // isBlank also rejects whitespace-only values, so ' ' fails the check just as a
                // missing key does.
                if (StringUtils.isBlank((String) it.next())) {
                    z = true;
                    break;
                }
            }
        }
        if (!z) {
            return weChatPayParams;
        }
        return null;
    }

    /**
     * The '+' goes only between items: starting from an empty builder, appending 'a' and then 'b'
     * gives 'a+b'. Whether the builder is empty decides the separator.
     */
    public static final void appendPlus(StringBuilder sb, String str) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }
}
