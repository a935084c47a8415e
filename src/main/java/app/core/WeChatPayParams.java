/*
 * Carries the seven string fields of a WeChat Pay request as an immutable value, with
 * field-by-field equality, hashing and text form.
 */
package app.core;

public final class WeChatPayParams {
    public final String appId;
    public final String nonceStr;
    public final String packageValue;
    public final String partnerId;
    public final String prepayId;
    public final String sign;
    public final String timeStamp;

    /**
     * Takes the fields in the order appId, partnerId, prepayId, packageValue, nonceStr, timeStamp,
     * sign, which differs from their declaration order. Since all seven are strings, swapping two
     * arguments still compiles.
     */
    public WeChatPayParams(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeChatPayParams)) {
            return false;
        }
        WeChatPayParams weChatPayParams = (WeChatPayParams) other;
        // Equal only when all seven strings match through RuntimeChecks.objectsEqual.
        return RuntimeChecks.objectsEqual(this.appId, weChatPayParams.appId) && RuntimeChecks.objectsEqual(this.partnerId, weChatPayParams.partnerId) && RuntimeChecks.objectsEqual(this.prepayId, weChatPayParams.prepayId) && RuntimeChecks.objectsEqual(this.packageValue, weChatPayParams.packageValue) && RuntimeChecks.objectsEqual(this.nonceStr, weChatPayParams.nonceStr) && RuntimeChecks.objectsEqual(this.timeStamp, weChatPayParams.timeStamp) && RuntimeChecks.objectsEqual(this.sign, weChatPayParams.sign);
    }

    @Override
    public final int hashCode() {
        // Starts from appId's hash times 31 and chains the next five strings with multiplier 31.
        // appId.hashCode() is called directly, so a null appId throws NullPointerException.
        int hash = Hashing.combineStringHash(Hashing.combineStringHash(Hashing.combineStringHash(Hashing.combineStringHash(Hashing.combineStringHash(this.appId.hashCode() * 31, 31, this.partnerId), 31, this.prepayId), 31, this.packageValue), 31, this.nonceStr), 31, this.timeStamp);
        // sign is added last without a multiplier and is also dereferenced directly, so it must be
        // non-null for hashing.
        return this.sign.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WeChatPayParams(appId=");
        sb.append(this.appId);
        sb.append(", partnerId=");
        sb.append(this.partnerId);
        sb.append(", prepayId=");
        sb.append(this.prepayId);
        sb.append(", packageValue=");
        sb.append(this.packageValue);
        sb.append(", nonceStr=");
        sb.append(this.nonceStr);
        sb.append(", timeStamp=");
        sb.append(this.timeStamp);
        sb.append(", sign=");
        // Closes the text with sign and ')', so the output lists every field in constructor order.
        return Messages.finishWithString(sb, this.sign, ")");
    }
}
