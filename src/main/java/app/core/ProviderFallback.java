/*
 * Creates a cryptographic object for an algorithm through AppServices3.createCryptoInstance, with
 * the strategy code from construction choosing which JCA providers to try. Strategy 0 tries
 * whichever of GmsCore_OpenSSL and AndroidOpenSSL are installed, in that order. If none is
 * installed or each one throws, it calls the factory with a null provider. Strategy 1 goes
 * straight to the null provider. Any other code also tries Conscrypt. It throws
 * GeneralSecurityException when no listed provider succeeds, with the first failure as the cause.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;

public final class ProviderFallback {
    public final int strategy;
    public final AppServices3 factory;

    public ProviderFallback(AppServices3 factory, int strategy) {
        this.strategy = strategy;
        this.factory = factory;
    }

    public final Object createWithProvider(String algorithm) throws GeneralSecurityException {
        switch (this.strategy) {
            case 0: {
                String[] names = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
                ArrayList providers = new ArrayList();
                for (int j = 0; j < 2; j++) {
                    // Security.getProvider returns null for a provider that is not installed, so
                    // missing names are dropped from the try list.
                    Provider provider = Security.getProvider(names[j]);
                    if (provider != null) {
                        providers.add(provider);
                    }
                }
                Iterator iterator = providers.iterator();
                Exception firstError = null;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    AppServices3 appServices3 = this.factory;
                    if (!hasNext) {
                        // Reached once the list is used up, including when it was empty from the
                        // start.
                        return appServices3.createCryptoInstance(algorithm, null);
                    }
                    Provider provider2 = (Provider) iterator.next();
                    try {
                        return appServices3.createCryptoInstance(algorithm, provider2);
                    } catch (Exception e) {
                        if (firstError == null) {
                            firstError = e;
                        }
                    }
                }
            }
            case 1:
                return this.factory.createCryptoInstance(algorithm, null);
            default: {
                String[] names = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
                ArrayList providers = new ArrayList();
                for (int j = 0; j < 3; j++) {
                    Provider provider = Security.getProvider(names[j]);
                    if (provider != null) {
                        providers.add(provider);
                    }
                }
                Exception firstError = null;
                for (Provider provider2 : (ArrayList<Provider>) providers) {
                    try {
                        return this.factory.createCryptoInstance(algorithm, provider2);
                    } catch (Exception e) {
                        if (firstError == null) {
                            firstError = e;
                        }
                    }
                }
                // This is also reached when none of the three providers is installed, and then the
                // cause is null.
                throw new GeneralSecurityException("No good Provider found.", firstError);
            }
        }
    }
}
