/*
 * Builds view-model instances by reflection, either through a public constructor taking an
 * Application or through AppUtils4.newInstanceOf for other classes. An application given to the
 * constructor always wins. Without one, create2 looks for an Application in the extras map under
 * APPLICATION_KEY. create3 works only when the constructor received an application, so a factory
 * built with null can serve create2 alone.
 */
package app.core;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ViewModelFactory {
    public static AndroidViewModelFactory instance;
    public final Application application;
    /**
     * Key that create2 reads from extras.map when the factory holds no application of its own.
     */
    public static final AppHelpers5 APPLICATION_KEY = new AppHelpers5(20);

    public AndroidViewModelFactory(Application app) {
        this.application = app;
    }

    @Override
    public final CloseableHolder create3(Class modelClass) {
        if (this.application != null) {
            return createViewModel(modelClass, this.application);
        }
        throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
    }

    @Override
    public final CloseableHolder create2(Class modelClass, CreationExtras extras) {
        CloseableHolder viewModel;
        if (this.application != null) {
            // The application held by the factory takes precedence, so anything stored in extras
            // is ignored here.
            viewModel = create3(modelClass);
        } else {
            Application app = (Application) extras.map.get(APPLICATION_KEY);
            if (app != null) {
                viewModel = createViewModel(modelClass, app);
            } else {
                // With no application anywhere, AndroidViewModel subclasses cannot be built
                // because their constructor needs one; any other class falls back to the
                // no-argument path.
                if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                    throw new IllegalArgumentException("CreationExtras must have an application by `APPLICATION_KEY`");
                }
                viewModel = AppUtils4.newInstanceOf(modelClass);
            }
        }
        return viewModel;
    }

    public final CloseableHolder createViewModel(Class cls, Application application) {
        CloseableHolder newInstanceOf;
        if (AndroidViewModel.class.isAssignableFrom(cls)) {
            try {
                // Requires a public constructor whose only parameter is an Application. Each
                // reflective failure below is rethrown as a RuntimeException naming the class,
                // with the cause kept.
                Object newInstance = cls.getConstructor(Application.class).newInstance(application);
                AppUtilsKt2.checkNotNullValue(newInstance);
                newInstanceOf = (CloseableHolder) newInstance;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            }
        } else {
            newInstanceOf = AppUtils4.newInstanceOf(cls);
        }
        return newInstanceOf;
    }
}
