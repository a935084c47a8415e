/*
 * Registers a fixed list of autofill hint names by calling HintKeys.of once per name while the
 * class initialises. Only the password key is kept, in a public field. Every other result is
 * discarded, so those calls matter only for whatever HintKeys.of does on its own.
 */
package app.chat;

public final class AutofillHints {
    /**
     * Created before the static block runs, because static initialisers execute in textual order.
     * The class holds no instance state.
     */
    public static final AutofillHints INSTANCE = new AutofillHints();
    /**
     * Final and assigned exactly once, inside the static block below.
     */
    public static final HintKey PASSWORD;

    static {
        HintKeys.of("username");
        PASSWORD = HintKeys.of("password");
        HintKeys.of("emailAddress");
        HintKeys.of("newUsername");
        HintKeys.of("newPassword");
        HintKeys.of("postalAddress");
        HintKeys.of("postalCode");
        HintKeys.of("creditCardNumber");
        HintKeys.of("creditCardSecurityCode");
        HintKeys.of("creditCardExpirationDate");
        HintKeys.of("creditCardExpirationMonth");
        HintKeys.of("creditCardExpirationYear");
        HintKeys.of("creditCardExpirationDay");
        HintKeys.of("addressCountry");
        HintKeys.of("addressRegion");
        HintKeys.of("addressLocality");
        HintKeys.of("streetAddress");
        HintKeys.of("extendedAddress");
        HintKeys.of("extendedPostalCode");
        HintKeys.of("personName");
        HintKeys.of("personGivenName");
        HintKeys.of("personFamilyName");
        HintKeys.of("personMiddleName");
        HintKeys.of("personMiddleInitial");
        HintKeys.of("personNamePrefix");
        HintKeys.of("personNameSuffix");
        HintKeys.of("phoneNumber");
        HintKeys.of("phoneNumberDevice");
        HintKeys.of("phoneCountryCode");
        HintKeys.of("phoneNational");
        HintKeys.of("gender");
        HintKeys.of("birthDateFull");
        HintKeys.of("birthDateDay");
        HintKeys.of("birthDateMonth");
        HintKeys.of("birthDateYear");
        HintKeys.of("smsOTPCode");
    }
}
