// Members of TaggedHandler (app/core/TaggedHandler.java, an R8-merged class behind a kind switch) that wait for
// classes still missing or out of the build. They belong to TaggedHandler and move back there, bodies unchanged
// but for name joins, once what they wait for compiles (most are copies of library code: the real library serves
// their callers):
//   applyTransfer: TransferFunction, TransferCurves (Compose colour space transfer curves)
//   identity: EasingCurve (Compose easing)
//   measureSize: SizeProvider, ModifierSet, OffsetMappings (Compose text VisualTransformation)
//   (parseKey, a copy of Tink's proto key parsers, is in TaggedHandlerLibraryCopies.java and stays out for good)
//   onResult: ResultCallback3, PermissionRequester, IntentParcel, SdkClient
package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.compose.ui.text.AnnotatedString;

/**
 * Every behaviour hangs on kind, fixed at construction; each method either switches on it or
 * ignores it.
 */
public final class TaggedHandlerOther implements TransferFunction, EasingCurve, ResultCallback3, SizeProvider {

   public final int kind;

   public TaggedHandlerOther(int kind) {
      this.kind = kind;
   }

   /**
    * The curves in cases 8 and 9 work on the magnitude and restore the sign with copySign, so -0.5
    * maps to the negative of what 0.5 maps to.
    */
   @Override
   public double applyTransfer(double value) {
      switch (this.kind) {
         case 8: {
            double magnitude;
            if (value < 0.0) {
               magnitude = -value;
            } else {
               magnitude = value;
            }
            // The exponent 0.41666... is 1/2.4, undoing case 9. For example, 0.214 maps to
            // (0.214^0.4167 - 0.0521) / 0.9479, about 0.5.
            return Math.copySign(magnitude >= 0.0031308049535603718
                  ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                  : magnitude / 0.07739938080495357, value);
         }
         case 9: {
            double magnitude;
            if (value < 0.0) {
               magnitude = -value;
            } else {
               magnitude = value;
            }
            // For example, 0.5 maps to (0.9479 * 0.5 + 0.0521)^2.4, about 0.214. The linear
            // segment at 0.04045 gives about 0.00313, the threshold used in case 8, so the two
            // cases switch pieces at matching points.
            return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                  : 0.07739938080495357 * magnitude, value);
         }
         // Cases 10 to 13 pair OETF and EOTF over the two parameter sets in TransferCurves.
         case 10:
            return TransferCurves.firstOetf(TransferCurves.FIRST_PARAMS, value);
         case 11:
            return TransferCurves.firstEotf(TransferCurves.FIRST_PARAMS, value);
         case 12:
            return TransferCurves.secondOetf(TransferCurves.SECOND_PARAMS, value);
         case 13:
            return TransferCurves.secondEotf(TransferCurves.SECOND_PARAMS, value);
         // Any kind without a curve returns the input unchanged.
         default:
            return value;
      }
   }

   @Override
   public float identity(float value) {
      return value;
   }

   /**
    * Ignores kind and wraps the text with OffsetMappings.IDENTITY.
    */
   @Override
   public TransformedText measureSize(AnnotatedString text) {
      return new TransformedText(text, OffsetMappings.IDENTITY);
   }


   @Override
   public void onResult(Object result) {
	   // For kind 18 the parcel is only null-checked; nothing else happens.
	   if (this.kind == 18) {
		  IntentParcel parcel = (IntentParcel) result;
		  AppUtilsKt.checkParameterNotNull(parcel, "it");
	   } else {
		  Map results = (Map) result;
		  AppUtilsKt.checkParameterNotNull(results, "results");
		  boolean allGranted;
		  // An empty result map counts as denied. Otherwise the request is granted only if every
		  // value is true, and the loop stops at the first false.
		  if (results.isEmpty()) {
			 allGranted = false;
		  } else {
			 Iterable values = (Iterable) results.values();
			 if (values instanceof Collection && ((Collection) values).isEmpty()) {
				allGranted = true;
			 } else {
				allGranted = true;
				Iterator iterator = values.iterator();

				while (iterator.hasNext()) {
				   // Each value is unboxed as Boolean, so a null value throws instead of counting
				   // as denied.
				   if (!((Boolean) iterator.next())) {
					  allGranted = false;
					  break;
				   }
				}
			 }
		  }

		  PermissionStatus status = allGranted ? PermissionStatus.GRANTED : PermissionStatus.DENIED;

		  // The active request is cleared before resuming. Because the continuation is nulled
		  // afterwards, a repeated callback resumes nothing.
		  PermissionRequester.activeRequest.setValue(null);
		  SdkClient continuation = PermissionRequester.continuation;
		  if (continuation != null) {
			 continuation.resumeWith(status);
		  }

		  PermissionRequester.continuation = null;
	   }
   }
}
