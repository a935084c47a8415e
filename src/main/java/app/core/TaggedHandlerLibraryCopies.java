// A member of TaggedHandler (app/core/TaggedHandler.java, an R8-merged class behind a kind switch), moved unchanged from
// TaggedHandlerOther.java: parseKey is a copy of Tink's proto key parsers (the KeyParser of AesCmacProtoSerialization,
// AesEaxProtoSerialization, AesGcmProtoSerialization, AesGcmSivProtoSerialization, ChaCha20Poly1305ProtoSerialization,
// HmacProtoSerialization and XChaCha20Poly1305ProtoSerialization), under R8's names: TimeoutHandle is
// com.google.crypto.tink.internal.ProtoKeySerialization, ConfigProto and the *KeyProto classes the com.google.crypto.tink.proto
// key messages, ByteSequence the shaded protobuf ByteString, InvalidProtocolException its InvalidProtocolBufferException,
// ExtensionRegistryHolder its ExtensionRegistryLite, RequestConfig com.google.crypto.tink.proto.OutputPrefixType,
// KeyVariants the parameters' Variant constants. Nothing in the sources calls it, and the real Tink (tink-android 1.17,
// on the class path) serves what it stands for, so this file stays out of the build under "copy of a library class".
package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Each instance is fixed to one key type by kind; parseKey takes a serialized key record (type
 * URL, proto bytes, output prefix type, id requirement), checks it, decodes the proto and builds a
 * typed key from its bytes, the chosen variant and the id requirement.
 */
public final class TaggedHandlerLibraryCopies {

   /**
    * Set once in the constructor and read only by parseKey's switch: 2, 3, 4, 5, 7 and 16 select a
    * key type, and every other value falls to the default branch.
    */
   public final int kind;

   public TaggedHandlerLibraryCopies(int kind) {
      this.kind = kind;
   }

   /**
    * Every branch runs the same steps in the same order: type URL check, proto decode, version
    * check, size checks, prefix-to-variant mapping, then key construction, so a record is rejected
    * at the first step it fails.
    */
   public AesCmacKeyTemplatesUnused parseKey(TimeoutHandle serialization) throws GeneralSecurityException {
      // Kind picks the parser: 2 AES-CMAC, 3 AES-EAX, 4 AES-GCM, 5 AES-GCM-SIV, 7
      // ChaCha20-Poly1305, 16 HMAC; any other kind, such as 0 or 6, takes the XChaCha20-Poly1305
      // branch.
      switch (this.kind) {
         case 2: {
            // The same McpBridge.kind29 value is handed to TransactionRunner.fromKeyset in every
            // branch together with the raw key bytes.
            McpBridge access = McpBridge.kind29;
            // This check sits outside the try, so a wrong type URL reaches the caller as
            // IllegalArgumentException even in the branches whose catch also lists
            // IllegalArgumentException.
            if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
               throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
            }
            try {
               // A malformed proto throws InvalidProtocolException here, which the catch turns
               // into a GeneralSecurityException.
               ConfigProto proto = ConfigProto.parseFrom((ByteSequence) serialization.value, ExtensionRegistryHolder.getInstance());
               // Only version 0 is accepted; a version 1 record throws here, and because
               // GeneralSecurityException is not caught, it keeps this message.
               if (proto.getVersion() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }
               // Fields are cleared before the defaults are set; the key size comes from the
               // actual byte length of the key, not from any size field in the proto.
               AesCmacParametersBuilder parametersBuilder = new AesCmacParametersBuilder();
               parametersBuilder.keySize = null;
               parametersBuilder.tagSize = null;
               parametersBuilder.variant = KeyVariants.AES_CMAC_DEFAULT;
               parametersBuilder.setKeySizeBytes(proto.getKeyValue().size());
               int tagSize = proto.getParams().getTagSize();
               // The tag size must lie between 10 and 16 inclusive: 10 and 16 pass, while 9 or 17
               // throw a GeneralSecurityException that carries the size.
               if (tagSize < 10 || 16 < tagSize) {
                  throw new GeneralSecurityException(FormatUtils.concat(tagSize, "Invalid tag size for AesCmacParameters: "));
               }
               parametersBuilder.tagSize = tagSize;
               // The variant comes from the record's output prefix type through
               // AesCmacKeyTemplates.toOutputPrefix and overwrites the default set above.
               parametersBuilder.variant = AesCmacKeyTemplates.toOutputPrefix((RequestConfig) serialization.prefixType);
               AesCmacParameters parameters = parametersBuilder.build();
               AesCmacKeyBuilder keyBuilder = new AesCmacKeyBuilder();
               keyBuilder.database = null;
               keyBuilder.extra = null;
               keyBuilder.value = parameters;
               // Key material is the proto's key bytes; the id requirement is passed through as
               // given, and nothing in this branch checks it against the variant.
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
               // No-prefix is the starting variant; the ordinal chain below keeps it only for
               // ordinal 3.
               KeyVariants variant = KeyVariants.AES_EAX_NO_PREFIX;
               int size = proto.getKeyValue().size();
               // Only 16, 24 or 32 key bytes are accepted; a 20-byte key throws
               // InvalidAlgorithmParameterException, which is a GeneralSecurityException and is
               // not caught below, so its message survives.
               if (size != 16 && size != 24 && size != 32) {
                  throw new InvalidAlgorithmParameterException(
                     String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size))
                  );
               }
               // The IV size comes from the proto's params and must be 12 or 16; 8 throws.
               int ivSize = proto.getParams().getIvSize();
               if (ivSize != 12 && ivSize != 16) {
                  throw new GeneralSecurityException(
                     String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize))
                  );
               }
               // Ordinal mapping: 1 gives the Tink variant, 2 and 4 both give crunchy, 3 keeps
               // no-prefix, and any other ordinal, such as 0, throws.
               RequestConfig prefixType = (RequestConfig) serialization.prefixType;
               int ordinal = prefixType.ordinal();
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        if (ordinal != 4) {
                           // The message reports the enum's number, not the ordinal the chain
                           // tested.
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
               // Key and IV sizes come from the record, while the remaining size argument is fixed
               // at 16 whatever the proto says.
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
               // The GCM branch reads only the version and key bytes from the proto; the length
               // check is the same 16, 24 or 32 rule as for EAX.
               int size = proto.getKeyValue().size();
               if (size != 16 && size != 24 && size != 32) {
                  throw new InvalidAlgorithmParameterException(
                     String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size))
                  );
               }
               // Same ordinal mapping as the EAX branch: 1 Tink, 2 and 4 crunchy, 3 no-prefix, and
               // anything else throws.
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
               // Both size arguments are fixed at 12 and 16, so every parsed GCM key gets the same
               // sizes and differs only in key length and variant.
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
               // GCM-SIV allows only 16 or 32 bytes; unlike EAX and GCM, a 24-byte key throws
               // here.
               if (size != 16 && size != 32) {
                  throw new InvalidAlgorithmParameterException(
                     String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size))
                  );
               }
               RequestConfig prefixType = (RequestConfig) serialization.prefixType;
               int ordinal = prefixType.ordinal();
               // Same ordinal mapping as the other AES branches, with ordinal 3 keeping the
               // no-prefix default.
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
               // The parameters hold only key length and variant; this builder takes them in
               // primary, the key bytes in secondary and the id requirement in extra, and finishes
               // with buildKey.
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
               // The ChaCha20-Poly1305 branch checks no key length before handing the bytes to
               // ChaCha20Poly1305Keys.create.
               RequestConfig prefixType = (RequestConfig) serialization.prefixType;
               int ordinal = prefixType.ordinal();
               KeyVariants variant;
               // Variant has no default here: each accepted ordinal assigns it (1 Tink, 2 and 4
               // crunchy, 3 no-prefix), and every other ordinal throws before it is used.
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
               // Key bytes, variant and id requirement go straight to ChaCha20Poly1305Keys.create
               // instead of a builder.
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
               // HMAC is the one branch that reads hash and tag size from the proto params as well
               // as the key bytes.
               HmacKeyProto proto = HmacKeyProto.parseFrom((ByteSequence) serialization.value, ExtensionRegistryHolder.getInstance());
               if (proto.getVersion() != 0) {
                  throw new GeneralSecurityException("Only version 0 keys are accepted");
               }
               // Key size, tag size and hash type start as null and the variant as the default;
               // each is then overwritten from the record before build().
               HmacParametersBuilder parametersBuilder = new HmacParametersBuilder();
               parametersBuilder.keySize = null;
               parametersBuilder.tagSize = null;
               parametersBuilder.hashType = null;
               parametersBuilder.variant = KeyVariants.HMAC_DEFAULT;
               parametersBuilder.keySize = proto.getKeyValue().size();
               // Neither the tag size nor the key size is range-checked here, unlike the CMAC
               // branch.
               parametersBuilder.tagSize = proto.getParams().getTagSize();
               // The proto's hash enum goes through HashTypes.toHashType and the output prefix
               // type through HashTypes.toVariant.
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
         // This branch handles every kind not listed above and expects only the XChaCha20-Poly1305
         // type URL, so a mismatched kind and record fail at the URL check.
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
               // Same explicit mapping as the ChaCha20 branch: 1 Tink, 2 and 4 crunchy, 3
               // no-prefix, and any other ordinal throws.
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
               // As in the ChaCha20 branch, no key length is checked here before the bytes go to
               // XChaCha20Poly1305Keys.create.
               return XChaCha20Poly1305Keys.create(variant, TransactionRunner.fromKeyset(proto.getKeyValue().toByteArray(), access), (Integer) serialization.idRequirement);
            } catch (InvalidProtocolException e) {
               throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
            }
         }
      }
   }
}
