// Kinds of FunctionDispatch (app/core/FunctionDispatch.java, an R8-merged lambda class behind a kind switch) that no file
// constructs: 0 reads Holder.value, 11 tests a Candidate against MarkerType. Holder here is not the project's
// app.core.Holder (that one holds a ChatSession and has no value), and Candidate/MarkerType are missing. They belong to
// FunctionDispatch and move back there, bodies unchanged, once these types are known.
package app.core;

public final class FunctionDispatchOther implements UnaryFunction {
    public final int kind;

    public FunctionDispatchOther(int i) {
        this.kind = i;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Holder holder = (Holder) obj;
                AppUtilsKt2.checkParameterNotNull(holder, "");
                return holder.value;
            case 11:
                return !(((Candidate) obj) instanceof MarkerType);
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
