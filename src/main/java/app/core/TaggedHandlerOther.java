// Members of TaggedHandler (app/core/TaggedHandler.java, an R8-merged class behind a kind switch) that wait for
// classes still missing or out of the build. They belong to TaggedHandler and move back there, bodies unchanged
// but for name joins, once what they wait for compiles (most are copies of library code: the real library serves
// their callers):
//   applyTransfer: TransferFunction, TransferCurves (Compose colour space transfer curves)
//   identity: EasingCurve (Compose easing)
//   measureSize: SizeProvider, ModifierSet, OffsetMappings (Compose text VisualTransformation)
//   parseKey: Tink proto key parsers (AesCmac, AesEax, AesGcm, AesGcmSiv, ChaCha20Poly1305, Hmac, XChaCha20Poly1305): KeyVariants, RequestConfig, McpBridge, ByteSequence, InvalidProtocolException, ...
//   onResult: ResultCallback3, PermissionRequester, IntentParcel, SdkClient
package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
   public TransformedText measureSize(ModifierSet text) {
      return new TransformedText(text, OffsetMappings.IDENTITY);
   }

   /**
    * kind selects the key type: 2, 3, 4, 5, 7 and 16 have their own branches, and any other kind
    * parses an XChaCha20Poly1305 key. Protobuf parse failures come back as
    * GeneralSecurityException with a per-type message and no cause attached.
    */
   public AesCmacKeyTemplatesUnused parseKey(TimeoutHandle serialization) throws GeneralSecurityException {
      switch (this.kind) {
         case 2: {
            McpBridge access = McpBridge.kind29;
            // The type URL is checked before the try, so a mismatch always escapes as
            // IllegalArgumentException, even in branches that catch that type below.
            if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
            }
            try {
               ConfigProto proto = ConfigProto.parseFrom((ByteSequence) serialization.value, ExtensionRegistryHolder.getInstance());
               // Only version 0 is accepted; any other version throws.
               if (proto.getVersion() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }
               AesCmacParametersBuilder parametersBuilder = new AesCmacParametersBuilder();
               parametersBuilder.keySize = null;
               parametersBuilder.tagSize = null;
               parametersBuilder.variant = KeyVariants.AES_CMAC_DEFAULT;
               parametersBuilder.setKeySizeBytes(proto.getKeyValue().size());
               int tagSize = proto.getParams().getTagSize();
               // Tag size must lie in 10..16 inclusive, so 9 and 17 are both rejected.
               if (tagSize < 10 || 16 < tagSize) {
                  throw new GeneralSecurityException(FormatUtils.concat(tagSize, "Invalid tag size for AesCmacParameters: "));
               }
               parametersBuilder.tagSize = tagSize;
               parametersBuilder.variant = AesCmacKeyTemplates.toOutputPrefix((RequestConfig) serialization.prefixType);
               AesCmacParameters parameters = parametersBuilder.build();
               AesCmacKeyBuilder keyBuilder = new AesCmacKeyBuilder();
               keyBuilder.database = null;
               keyBuilder.extra = null;
               keyBuilder.value = parameters;
               keyBuilder.database = TransactionRunner.fromKeyset(proto.getKeyValue().toByteArray(), access);
               keyBuilder.extra = (Integer) serialization.idRequirement;
               return keyBuilder.build();
            } catch (InvalidProtocolException | IllegalArgumentException e) {
               throw new GeneralSecurityException("Parsing AesCmacKey failed");
            }
         }
         case 3: {
            McpBridge access = McpBridge.kind29;
            if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
            }
            try {
               AesEaxKey proto = AesEaxKey.parseFrom((ByteSequence) serialization.value, ExtensionRegistryHolder.getInstance());
               if (proto.getVersion() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }
               KeyVariants variant = KeyVariants.AES_EAX_NO_PREFIX;
               int size = proto.getKeyValue().size();
               // InvalidAlgorithmParameterException is a GeneralSecurityException, so it is not
               // caught by the handler below and reaches the caller with its own message.
               if (size != 16 && size != 24 && size != 32) {
                  throw new InvalidAlgorithmParameterException(
                     String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size))
                  );
               }
               int ivSize = proto.getParams().getIvSize();
               // IV size must be exactly 12 or 16 bytes.
               if (ivSize != 12 && ivSize != 16) {
                  throw new GeneralSecurityException(
                     String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize))
                  );
               }
               RequestConfig prefixType = (RequestConfig) serialization.prefixType;
               // Ordinal 1 gives TINK, ordinals 2 and 4 give CRUNCHY, ordinal 3 keeps the
               // NO_PREFIX default, and any other ordinal, including 0, throws.
               int ordinal = prefixType.ordinal();
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        if (ordinal != 4) {
                           throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                        }
                        variant = KeyVariants.AES_EAX_CRUNCHY;
                     }
                  } else {
                     variant = KeyVariants.AES_EAX_CRUNCHY;
                  }
               } else {
                  variant = KeyVariants.AES_EAX_TINK;
               }
               AesEaxParameters parameters = new AesEaxParameters(size, ivSize, 16, variant);
               TeamTaskDao keyBuilder = new TeamTaskDao();
               keyBuilder.database = null;
               keyBuilder.extra = null;
               keyBuilder.parameters = parameters;
               keyBuilder.database = TransactionRunner.fromKeyset(proto.getKeyValue().toByteArray(), access);
               keyBuilder.extra = (Integer) serialization.idRequirement;
               return keyBuilder.build();
            } catch (InvalidProtocolException e) {
               throw new GeneralSecurityException("Parsing AesEaxcKey failed");
            }
         }
         case 4: {
            McpBridge access = McpBridge.kind29;
            if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
            }
            try {
               AesGcmKey proto = AesGcmKey.parseFrom((ByteSequence) serialization.value, ExtensionRegistryHolder.getInstance());
               if (proto.getVersion() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }
               KeyVariants variant = KeyVariants.AES_GCM_NO_PREFIX;
               int size = proto.getKeyValue().size();
               if (size != 16 && size != 24 && size != 32) {
                  throw new InvalidAlgorithmParameterException(
                     String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size))
                  );
               }
               RequestConfig prefixType = (RequestConfig) serialization.prefixType;
               int ordinal = prefixType.ordinal();
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        if (ordinal != 4) {
                           throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                        }
                        variant = KeyVariants.AES_GCM_CRUNCHY;
                     }
                  } else {
                     variant = KeyVariants.AES_GCM_CRUNCHY;
                  }
               } else {
                  variant = KeyVariants.AES_GCM_TINK;
               }
               AesGcmParameters parameters = new AesGcmParameters(size, 12, 16, variant);
               UsageBudgetDao keyBuilder = new UsageBudgetDao();
               keyBuilder.database = null;
               keyBuilder.extra = null;
               keyBuilder.parameters = parameters;
               keyBuilder.database = TransactionRunner.fromKeyset(proto.getKeyValue().toByteArray(), access);
               keyBuilder.extra = (Integer) serialization.idRequirement;
               return keyBuilder.build();
            } catch (InvalidProtocolException e) {
               throw new GeneralSecurityException("Parsing AesGcmKey failed");
            }
         }
         case 5: {
            McpBridge access = McpBridge.kind29;
            if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
            }
            try {
               AesGcmSivKey proto = AesGcmSivKey.parseFrom((ByteSequence) serialization.value, ExtensionRegistryHolder.getInstance());
               if (proto.getVersion() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }
               KeyVariants variant = KeyVariants.AES_GCM_SIV_NO_PREFIX;
               int size = proto.getKeyValue().size();
               // Unlike EAX and GCM, 24-byte keys are rejected here.
               if (size != 16 && size != 32) {
                  throw new InvalidAlgorithmParameterException(
                     String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size))
                  );
               }
               RequestConfig prefixType = (RequestConfig) serialization.prefixType;
               int ordinal = prefixType.ordinal();
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        if (ordinal != 4) {
                           throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                        }
                        variant = KeyVariants.AES_GCM_SIV_CRUNCHY;
                     }
                  } else {
                     variant = KeyVariants.AES_GCM_SIV_CRUNCHY;
                  }
               } else {
                  variant = KeyVariants.AES_GCM_SIV_TINK;
               }
               AesGcmSivParameters parameters = new AesGcmSivParameters(size, variant);
               AesGcmSivKeyBuilder keyBuilder = new AesGcmSivKeyBuilder();
               keyBuilder.secondary = null;
               keyBuilder.extra = null;
               keyBuilder.primary = parameters;
               keyBuilder.secondary = TransactionRunner.fromKeyset(proto.getKeyValue().toByteArray(), access);
               keyBuilder.extra = (Integer) serialization.idRequirement;
               return keyBuilder.buildKey();
            } catch (InvalidProtocolException e) {
               throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
            }
         }
         case 7: {
            McpBridge access = McpBridge.kind29;
            if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
               throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
            }
            try {
               VersionedKeyValue proto = VersionedKeyValue.parseFrom((ByteSequence) serialization.value, ExtensionRegistryHolder.getInstance());
               if (proto.getVersion() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }
               RequestConfig prefixType = (RequestConfig) serialization.prefixType;
               int ordinal = prefixType.ordinal();
               KeyVariants variant;
               // Same ordinal mapping as the AES branches, but NO_PREFIX is set explicitly at
               // ordinal 3 because there is no default.
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal == 3) {
                        variant = KeyVariants.CHACHA20_POLY1305_NO_PREFIX;
                     } else {
                        if (ordinal != 4) {
                           throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                        }
                        variant = KeyVariants.CHACHA20_POLY1305_CRUNCHY;
                     }
                  } else {
                     variant = KeyVariants.CHACHA20_POLY1305_CRUNCHY;
                  }
               } else {
                  variant = KeyVariants.CHACHA20_POLY1305_TINK;
               }
               return ChaCha20Poly1305Keys.create(variant, TransactionRunner.fromKeyset(proto.getKeyValue().toByteArray(), access), (Integer) serialization.idRequirement);
            } catch (InvalidProtocolException e) {
               throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
            }
         }
         case 16: {
            McpBridge access = McpBridge.kind29;
            if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
            }
            try {
               HmacKeyProto proto = HmacKeyProto.parseFrom((ByteSequence) serialization.value, ExtensionRegistryHolder.getInstance());
               if (proto.getVersion() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }
               HmacParametersBuilder parametersBuilder = new HmacParametersBuilder();
               parametersBuilder.keySize = null;
               parametersBuilder.tagSize = null;
               parametersBuilder.hashType = null;
               parametersBuilder.variant = KeyVariants.HMAC_DEFAULT;
               parametersBuilder.keySize = proto.getKeyValue().size();
               parametersBuilder.tagSize = proto.getParams().getTagSize();
               parametersBuilder.hashType = HashTypes.toHashType(proto.getParams().getHash());
               parametersBuilder.variant = HashTypes.toVariant((RequestConfig) serialization.prefixType);
               HmacParameters parameters = parametersBuilder.build();
               HmacKey keyBuilder = new HmacKey();
               keyBuilder.key = null;
               keyBuilder.idRequirement = null;
               keyBuilder.parameters = parameters;
               keyBuilder.key = TransactionRunner.fromKeyset(proto.getKeyValue().toByteArray(), access);
               keyBuilder.idRequirement = (Integer) serialization.idRequirement;
               return keyBuilder.build();
            } catch (InvalidProtocolException | IllegalArgumentException e) {
               throw new GeneralSecurityException("Parsing HmacKey failed");
            }
         }
         // Reached for every kind not listed above, including 0 from INSTANCE.
         default: {
            McpBridge access = McpBridge.kind29;
            if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
               throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
            }
            try {
               XChaChaKeyProto proto = XChaChaKeyProto.parseFrom((ByteSequence) serialization.value, ExtensionRegistryHolder.getInstance());
               if (proto.getVersion() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }
               RequestConfig prefixType = (RequestConfig) serialization.prefixType;
               int ordinal = prefixType.ordinal();
               KeyVariants variant;
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal == 3) {
                        variant = KeyVariants.XCHACHA20_POLY1305_NO_PREFIX;
                     } else {
                        if (ordinal != 4) {
                           throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                        }
                        variant = KeyVariants.XCHACHA20_POLY1305_CRUNCHY;
                     }
                  } else {
                     variant = KeyVariants.XCHACHA20_POLY1305_CRUNCHY;
                  }
               } else {
                  variant = KeyVariants.XCHACHA20_POLY1305_TINK;
               }
               return XChaCha20Poly1305Keys.create(variant, TransactionRunner.fromKeyset(proto.getKeyValue().toByteArray(), access), (Integer) serialization.idRequirement);
            } catch (InvalidProtocolException e) {
               throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
            }
         }
      }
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
