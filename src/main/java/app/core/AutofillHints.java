/*
 * Runs a fixed sequence of AutofillHintFactory.create calls, one per hint name, once when the
 * class is first initialized. It then publishes a singleton instance together with the result of
 * the password call. Callers need only a static field read, and the JVM finishes the static block
 * before any reader sees password.
 */
package app.core;

public final class AutofillHints {
    /**
     * Field initializers and the static block run in source order, so instance exists before any
     * create call runs.
     */
    public static final AutofillHints instance = new AutofillHints();
    public static final AutofillHint password;

    static {
        // Every hint is created here, but only the password hint is kept.
        AutofillHintFactory.create("username");
        password = AutofillHintFactory.create("password");
        AutofillHintFactory.create("emailAddress");
        AutofillHintFactory.create("newUsername");
        AutofillHintFactory.create("newPassword");
        AutofillHintFactory.create("postalAddress");
        AutofillHintFactory.create("postalCode");
        AutofillHintFactory.create("creditCardNumber");
        AutofillHintFactory.create("creditCardSecurityCode");
        AutofillHintFactory.create("creditCardExpirationDate");
        AutofillHintFactory.create("creditCardExpirationMonth");
        AutofillHintFactory.create("creditCardExpirationYear");
        AutofillHintFactory.create("creditCardExpirationDay");
        AutofillHintFactory.create("addressCountry");
        AutofillHintFactory.create("addressRegion");
        AutofillHintFactory.create("addressLocality");
        AutofillHintFactory.create("streetAddress");
        AutofillHintFactory.create("extendedAddress");
        AutofillHintFactory.create("extendedPostalCode");
        AutofillHintFactory.create("personName");
        AutofillHintFactory.create("personGivenName");
        AutofillHintFactory.create("personFamilyName");
        AutofillHintFactory.create("personMiddleName");
        AutofillHintFactory.create("personMiddleInitial");
        AutofillHintFactory.create("personNamePrefix");
        AutofillHintFactory.create("personNameSuffix");
        AutofillHintFactory.create("phoneNumber");
        AutofillHintFactory.create("phoneNumberDevice");
        AutofillHintFactory.create("phoneCountryCode");
        AutofillHintFactory.create("phoneNational");
        AutofillHintFactory.create("gender");
        AutofillHintFactory.create("birthDateFull");
        AutofillHintFactory.create("birthDateDay");
        AutofillHintFactory.create("birthDateMonth");
        AutofillHintFactory.create("birthDateYear");
        AutofillHintFactory.create("smsOTPCode");
    }
}
