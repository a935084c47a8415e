// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): cases 4 and 19
// of TaskRunnable's kind switch (app/chat/TaskRunnable.java), moved here unchanged. R8 merged these kotlinx-serialization
// lambdas into the app's lambda class (it calls their private static bodies as X.a); the real library serves them:
// - case 4: PolymorphicSerializer's descriptor lazy lambda (private static descriptor_delegate$lambda$1(PolymorphicSerializer));
//   evidence: a zero-argument lambda on the serializer returning its body's result, the one private static
//   single-argument member of PolymorphicSerializer.
// - case 19: SerialDescriptorImpl's _hashCode lazy lambda (private static _hashCode_delegate$lambda$1(SerialDescriptorImpl));
//   evidence: the one private static single-argument member of SerialDescriptorImpl.
package app.chat;

abstract class TaskRunnableLibraryCopies {
    public final Object invoke() {
        switch (this.kind) {
            // case 4 of TaskRunnable.invoke: PolymorphicSerializer's descriptor lazy lambda
            case 4:
                return PolymorphicSerializer.a((PolymorphicSerializer) this.target);
            // case 19 of TaskRunnable.invoke: SerialDescriptorImpl's hash-code lazy lambda
            case 19:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) this.target);
        }
    }
}
