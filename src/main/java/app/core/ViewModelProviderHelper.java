/*
 * Wraps a ViewModelProviderImpl over a store, an optional factory and default creation extras, and
 * looks up view models by class under a key made from the class's simple name.
 */
package app.core;

import androidx.lifecycle.viewmodel.ViewModelProviderImpl;

public final class ViewModelProviderHelper {
    public static final AppHelpers5 factory = new AppHelpers5(22);
    public final ViewModelProviderImpl provider;

    public ViewModelProviderHelper(StoreHolder store, FactoryHolder factory, CreationExtras defaultCreationExtras) {
        AppUtilsKt2.checkParameterNotNull(store, "store");
        AppUtilsKt2.checkParameterNotNull(defaultCreationExtras, "defaultCreationExtras");
        ViewModelProviderImpl impl = new ViewModelProviderImpl(store, factory, defaultCreationExtras);
        this.provider = impl;
    }

    public final CloseableHolder getViewModel(KotlinClass modelClass) {
        String simpleName = modelClass.simpleName();
        // Local and anonymous classes have no simple name, so no key can be formed; e.g. class Foo
        // gets the key "androidx.lifecycle.ViewModelProvider.DefaultKey:Foo".
        if (simpleName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(simpleName);
        return this.provider.getOrCreate(modelClass, key);
    }
}
