/*
 * Writes one typed value into a named model in a ModelCatalog, with kind choosing both the
 * property and the expected value type. invoke unwraps the LookupResult and throws
 * ValidationException with a type_mismatch message when the variant is wrong. Otherwise it either
 * dispatches an update object for key or copies the model entry and puts the copy into the
 * catalog's store. Kinds 0 to 3 expect string, int, int and bool; any other kind expects an array
 * of modality names.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Unit;

public final class PropertyUpdater implements UnaryFunction {
    // Selects which model property the incoming value is written to.
    public final int kind;
    /**
     * Target catalog; key names the model entry inside it that every branch updates.
     */
    public final ModelCatalog model;
    public final String key;

    public PropertyUpdater(ModelCatalog modelCatalog, String str, int i) {
        this.kind = i;
        this.model = modelCatalog;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        StringValue stringValue;
        IntValue intValue;
        BoolValue boolValue;
        ArrayValue arrayValue;
        int i = this.kind;
        LookupResult chatValue = (LookupResult) obj;
        switch (i) {
            case 0:
                // A null argument fails here before the type check; a value of another variant
                // falls through to the type_mismatch error.
                AppUtilsKt2.checkParameterNotNull(chatValue, "v");
                if (chatValue instanceof StringValue) {
                    stringValue = (StringValue) chatValue;
                } else {
                    stringValue = null;
                }
                // An empty string still passes, since only a non-string value yields null here.
                String str = stringValue != null ? stringValue.value : null;
                if (str != null) {
                    SetApiKey setApiKey = new SetApiKey(str, 7);
                    this.model.dispatch(setApiKey, this.key);
                    return Unit.INSTANCE;
                }
                throw new ValidationException("type_mismatch: expected ".concat("string"));
            case 1:
                AppUtilsKt2.checkParameterNotNull(chatValue, "v");
                if (chatValue instanceof IntValue) {
                    intValue = (IntValue) chatValue;
                } else {
                    intValue = null;
                }
                if (intValue == null) {
                    throw new ValidationException("type_mismatch: expected ".concat("int"));
                }
                // Kinds 1 and 2 take the same int and differ only in the second UnitStepper
                // argument, 1 here and 2 below.
                UnitStepper unitStepper = new UnitStepper(intValue.value, 1);
                this.model.dispatch(unitStepper, this.key);
                return Unit.INSTANCE;
            case 2:
                AppUtilsKt2.checkParameterNotNull(chatValue, "v");
                if (chatValue instanceof IntValue) {
                    intValue = (IntValue) chatValue;
                } else {
                    intValue = null;
                }
                if (intValue == null) {
                    throw new ValidationException("type_mismatch: expected ".concat("int"));
                }
                UnitStepper unitStepper2 = new UnitStepper(intValue.value, 2);
                this.model.dispatch(unitStepper2, this.key);
                return Unit.INSTANCE;
            case 3:
                AppUtilsKt2.checkParameterNotNull(chatValue, "v");
                if (chatValue instanceof BoolValue) {
                    boolValue = (BoolValue) chatValue;
                } else {
                    boolValue = null;
                }
                if (boolValue == null) {
                    throw new ValidationException("type_mismatch: expected ".concat("bool"));
                }
                ModelCatalog modelCatalog = this.model;
                String str2 = this.key;
                // Unlike the dispatch branches, this one looks the model up directly and fails
                // with a models.<key> error, code 4, when it is absent.
                ModelEntry2 find = modelCatalog.find(str2);
                if (find == null) {
                    throw new ValidationException(Strings.prefix("models.", str2), 4);
                }
                // The copy takes the bool in its third argument and keeps find's values where
                // defaults are passed; the new entry is then put into the store.
                ModelEntry2 copy$default = ModelEntry2.copy$default(find, null, null, boolValue.value, null, 111);
                modelCatalog.store.put(copy$default);
                return Unit.INSTANCE;
            default:
                AppUtilsKt2.checkParameterNotNull(chatValue, "v");
                if (chatValue instanceof ArrayValue) {
                    arrayValue = (ArrayValue) chatValue;
                } else {
                    arrayValue = null;
                }
                Iterable iterable = arrayValue != null ? arrayValue.value : null;
                if (iterable != null) {
                    // Non-string elements are skipped, so ["text_input", 5] yields just
                    // ["text_input"], and an array holding no strings takes the same path as an
                    // empty one.
                    ArrayList arrayList = new ArrayList();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        StringValue stringValue2 = null;
                        if (next instanceof StringValue) {
                            stringValue2 = (StringValue) next;
                        }
                        String str3 = stringValue2 != null ? stringValue2.value : null;
                        if (str3 != null) {
                            arrayList.add(str3);
                        }
                    }
                    // With no names left, the entry is rebuilt around a copied ModelOverrides and
                    // stored, rather than dispatching empty input and output lists.
                    if (arrayList.isEmpty()) {
                        ModelCatalog modelCatalog2 = this.model;
                        String str4 = this.key;
                        ModelEntry2 find2 = modelCatalog2.find(str4);
                        if (find2 == null) {
                            throw new ValidationException(Strings.prefix("models.", str4), 4);
                        }
                        ModelOverrides modelOverrides = find2.overrides;
                        ModelEntry2 copy$default2 = ModelEntry2.copy$default(find2, null, ModelOverrides.copy$default(modelOverrides, null, null, null, null, null, 79), false, null, 123);
                        modelCatalog2.store.put(copy$default2);
                    } else {
                        ModelCatalog modelCatalog3 = this.model;
                        modelCatalog3.getClass();
                        ArrayList arrayList2 = new ArrayList();
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            String str5 = (String) it2.next();
                            // Names are lowercased with Locale.ROOT so the allowed check does not
                            // depend on the device language; the error still quotes the name as
                            // given and lists every modality.
                            Locale locale = Locale.ROOT;
                            String lowerCase = str5.toLowerCase(locale);
                            AppUtilsKt2.requireNonNullNamed(lowerCase, "toLowerCase(...)");
                            if (!((Set) modelCatalog3.allowed).contains(lowerCase)) {
                                throw new ValidationException(FormatUtils.concat("Unknown modality '", str5, "'. Allowed: ", CollectionUtils.join$default((List) modelCatalog3.modalities, ", ", null, null, null, 62)), 0);
                            }
                            // Modalities are split by suffix into input and output lists.
                            if (StringUtils2.endsWith(lowerCase, "_input", false)) {
                                // For example "Image_Output" becomes image in the output list,
                                // while an allowed name with neither suffix passes the check but
                                // joins neither list.
                                arrayList2.add(StringUtils.removeSuffix(lowerCase, "_input"));
                            } else if (StringUtils2.endsWith(lowerCase, "_output", false)) {
                                arrayList3.add(StringUtils.removeSuffix(lowerCase, "_output"));
                            }
                        }
                        SwitchLambda switchLambda = new SwitchLambda(arrayList2, 15, arrayList3);
                        // A name that fails validation throws before this point, so nothing is
                        // dispatched for a partly valid list.
                        modelCatalog3.dispatch(switchLambda, this.key);
                    }
                    return Unit.INSTANCE;
                }
                throw new ValidationException("type_mismatch: expected ".concat("array"));
        }
    }
}
