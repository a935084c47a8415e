/*
 * Single-argument callback whose kind decides how the argument is checked and where it goes. Most
 * kinds store the argument into the captured MutableState and return Unit. Kinds 8, 12, 13, 14 and
 * 23 throw, and kind 24 only reads the state and returns a found entry.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;

// Writes the received value into the captured state; kind 24 looks up a model entry by id instead.
public final class StateSetter3 implements UnaryFunction {
    /**
     * Fixed at construction; any value outside 0 to 28 takes the UploadProgress branch.
     */
    public final int kind;
    public final MutableState state;

    public StateSetter3(MutableState mutableState2, int i) {
        this.kind = i;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String it;
        Set keySet;
        // Unlisted kinds never fail here: they fall to the default and are cast to UploadProgress.
        switch (this.kind) {
            case 0:
                it = (String) obj;
                // String kinds cast to String and run the named parameter check before storing the
                // same reference.
                AppUtilsKt.checkParameterNotNull(it, "it");
                this.state.setValue(it);
                return unit;
            // Boolean kinds unbox only to validate: a non-Boolean fails the cast and null fails
            // the unboxing, so the state only receives a non-null Boolean, stored as the original
            // boxed object.
            case 1:
                ((Boolean) obj).booleanValue();
                this.state.setValue(obj);
                return unit;
            case 2:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                this.state.setValue(it);
                return unit;
            case 3:
                ((Boolean) obj).booleanValue();
                this.state.setValue(obj);
                return unit;
            case 4:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                this.state.setValue(it);
                return unit;
            case 5:
                ((Boolean) obj).booleanValue();
                this.state.setValue(obj);
                return unit;
            case 6:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                this.state.setValue(it);
                return unit;
            case 7:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                this.state.setValue(it);
                return unit;
            case 8:
               // These kinds throw an IllegalStateException naming the kind and leave the state
               // untouched.
               throw new IllegalStateException("StateSetter3 kind " + this.kind + " stands in StateSetter3Other");
            case 9:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                this.state.setValue(it);
                return unit;
            case 10:
                // Kind 10 stores layout coordinates without a null check, so null is written as
                // is.
                this.state.setValue((LayoutCoordinates) obj);
                return unit;
            case 11:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                this.state.setValue(it);
                return unit;
            case 12:
               throw new IllegalStateException("StateSetter3 kind " + this.kind + " stands in StateSetter3Other");
            case 13:
               throw new IllegalStateException("StateSetter3 kind " + this.kind + " stands in StateSetter3Other");
            case 14:
               throw new IllegalStateException("StateSetter3 kind " + this.kind + " stands in StateSetter3Other");
            case 15:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                keySet = ProviderDetailUi.allModalityTypes;
                this.state.setValue(it);
                return unit;
            case 16:
                ((Boolean) obj).booleanValue();
                keySet = ProviderDetailUi.allModalityTypes;
                this.state.setValue(obj);
                return unit;
            case 17:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                keySet = ProviderDetailUi.allModalityTypes;
                this.state.setValue(it);
                return unit;
            case 18:
                ((Boolean) obj).booleanValue();
                this.state.setValue(obj);
                return unit;
            case 19:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                this.state.setValue(it);
                return unit;
            case 20:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                this.state.setValue(it);
                return unit;
            case 21:
                ((Boolean) obj).booleanValue();
                this.state.setValue(obj);
                return unit;
            case 22:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                this.state.setValue(it);
                return unit;
            case 23:
               throw new IllegalStateException("StateSetter3 kind " + this.kind + " stands in StateSetter3Other");
            case 24:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "id");
                // Kind 24 needs the state to hold a ProviderConfig and never writes to it.
                Iterator iterator = ((ProviderConfig) this.state.getValue()).modelEntries.iterator();
                // Linear scan: a non-matching entry hits continue, which in this do-while re-tests
                // the always-true condition and fetches the next entry; a match or an exhausted
                // iterator reaches the return. With ids a and b, looking up b returns the second
                // entry, and looking up c returns null.
                do {
                    if (iterator.hasNext()) {
                        obj = iterator.next();
                        ModelEntry3 modelEntry = (ModelEntry3) obj;
                        if (!AppUtilsKt.objectsEqual(modelEntry.id, it)) {
                            continue;
                        }
                    } else {
                        obj = null;
                    }
                    return (ModelEntry3) obj;
                } while (true);
            case 25:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                this.state.setValue(it);
                return unit;
            case 26:
                // Kinds 26 and 27 store a Long that may be null, since no unboxing or check runs.
                Long l = (Long) obj;
                this.state.setValue(l);
                return unit;
            case 27:
                l = (Long) obj;
                this.state.setValue(l);
                return unit;
            case 28:
                it = (String) obj;
                AppUtilsKt.checkParameterNotNull(it, "it");
                this.state.setValue(it);
                return unit;
            default:
                // The default branch, for every remaining kind, stores an UploadProgress after the
                // named check.
                UploadProgress it2 = (UploadProgress) obj;
                AppUtilsKt.checkParameterNotNull(it2, "it");
                this.state.setValue(it2);
                return unit;
        }
    }
}
