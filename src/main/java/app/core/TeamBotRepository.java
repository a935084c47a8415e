package app.core;

import android.os.CancellationSignal;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.TeamBotEntity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared holder: {@link #kind} decides what the three slots hold (database and statements,
 * key builder input, draw context, keyset and entries, primitive map, or a value snapshot).
 */
public final class TeamBotRepository {
    /**
     * kind picks the slot layout: 0 database, insert adapter and statements; 1 all empty; 2 draw
     * info in third; 3 keyset, per-key primitives and annotations; 4 prefix map, request and
     * annotations; 5 value snapshot.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public TeamBotRepository() {
        this.kind = 1;
    }

    /**
     * Layout 4: first maps prefixes to entry lists, second holds the request, third the
     * annotations.
     */
    public TeamBotRepository(ConcurrentHashMap map, SnapshotRequest snapshotRequest, MapWrapper mapWrapper, Class cls) {
        this.kind = 4;
        this.first = map;
        this.second = snapshotRequest;
        this.third = mapWrapper;
    }

    /**
     * Layout 3: the list must line up with the keyset, one slot per key in the same order.
     * Annotations start as MapWrapper.EMPTY.
     */
    public TeamBotRepository(Keyset keyset, List list) {
        this.kind = 3;
        this.first = keyset;
        this.second = list;
        this.third = MapWrapper.EMPTY;
    }

    /**
     * Builds one list slot per key, in keyset order. A key whose primitive cannot be made, or
     * whose status is not accepted, gets a null slot instead of failing the whole keyset.
     */
    public static final TeamBotRepository fromKeyset(Keyset keyset) throws GeneralSecurityException {
        if (keyset.size() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        int size = keyset.size();
        ArrayList arrayList = new ArrayList(size);
        for (KeysetEntry keysetEntry : (List<KeysetEntry>) keyset.getKeys()) {
            int keyId = keysetEntry.getKeyId();
            // RAW keys carry no ID requirement, so they get a null ID rather than their key ID.
            Integer valueOf = keysetEntry.getOutputPrefixType() == RequestConfig.RAW ? null : Integer.valueOf(keyId);
            ProtoKey create;
            try {
                create = ProtoKey.create(keysetEntry.getKeyData().getTypeUrl(), keysetEntry.getKeyData().getValue(),
                        keysetEntry.getKeyData().getKeyMaterialType(), keysetEntry.getOutputPrefixType(), valueOf);
            } catch (GeneralSecurityException e) {
                // A serialization failure aborts the whole keyset, unlike the primitive failures
                // handled below.
                throw new KeySerializationException("Creating a protokey serialization failed", e);
            }
            try {
                Primitive createPrimitive = KeyManagerRegistry.INSTANCE.createPrimitive(create);
                int ordinal = keysetEntry.getStatus().ordinal();
                // Only status ordinals 1 to 3 pass. The exception thrown here is caught just below
                // and leaves a null slot.
                if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                    throw new GeneralSecurityException("Unknown key status");
                }
                arrayList.add(new ResourceHolder(createPrimitive));
            } catch (GeneralSecurityException e) {
                // The null keeps later list indexes aligned with keyset indexes.
                arrayList.add(null);
            }
        }
        return new TeamBotRepository(keyset, Collections.unmodifiableList(arrayList));
    }

    public static final TeamBotRepository readKeyset(AppHub appHub, KeysetCipher keysetCipher) throws IOException, GeneralSecurityException {
        byte[] bArr = new byte[0];
        // The delegate must be a ByteArrayInputStream, or this cast throws ClassCastException.
        ByteArrayInputStream byteArrayInputStream = (ByteArrayInputStream) appHub.delegate;
        KeysetProto parseFrom;
        try {
            parseFrom = KeysetProto.parseFrom(byteArrayInputStream, ExtensionRegistryHolder.getInstance());
        } finally {
            // The stream is closed even when parsing throws.
            byteArrayInputStream.close();
        }
        // An empty encrypted payload is rejected before any decryption is tried.
        if (parseFrom.getEncryptedKeys().size() == 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        Keyset parseFrom2;
        try {
            parseFrom2 = Keyset.parseFrom(keysetCipher.decrypt(parseFrom.getEncryptedKeys().getEncryptedBytes(), bArr), ExtensionRegistryHolder.getInstance());
            if (parseFrom2.size() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
        } catch (InvalidProtocolException e) {
            // Parse errors after decryption are reported as a security failure, not as a format
            // error.
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
        return fromKeyset(parseFrom2);
    }

    public Object getById(String str, ContinuationBase continuation) {
        CancellationSignal cancellationSignal;
        Object performInTransactionSuspending;
        // Bind index 1 matches the single placeholder; LIMIT 1 means at most one row comes back.
        RoomStatement acquire = RoomStatement.acquire(1, "SELECT * FROM team_bots WHERE id = ? LIMIT 1");
        cancellationSignal = StatementBinder.bindString(acquire, 1, str);
        performInTransactionSuspending = StringBuilders.performSuspendingRead((AppDatabase_Impl) first, cancellationSignal, new TeamBotQueryCallable(this, acquire, 0), continuation);
        return performInTransactionSuspending;
    }

    public Object getByHandle(String str, ContinuationBase continuation) {
        CancellationSignal cancellationSignal;
        Object performInTransactionSuspending;
        RoomStatement acquire = RoomStatement.acquire(1, "SELECT * FROM team_bots WHERE handle = ? LIMIT 1");
        cancellationSignal = StatementBinder.bindString(acquire, 1, str);
        performInTransactionSuspending = StringBuilders.performSuspendingRead((AppDatabase_Impl) first, cancellationSignal, new TeamBotQueryCallable(this, acquire, 1), continuation);
        return performInTransactionSuspending;
    }

    /**
     * Needs parameters in first and key bytes in second; third is the Integer ID, or null for
     * NO_PREFIX. The prefix is a 5-byte big-endian value, for example TINK with ID 0x01020304
     * gives 01 01 02 03 04.
     */
    public AesCmacKey build() throws GeneralSecurityException {
        AesCmacParameters aesCmacParameters = (AesCmacParameters) this.first;
        if (aesCmacParameters != null) {
            TeamRepository2 teamRepository2 = (TeamRepository2) this.second;
            if (teamRepository2 != null) {
                // The parameter key size must equal the byte count, so 32-byte parameters need
                // exactly 32 bytes.
                if (aesCmacParameters.keySize != ((ByteData) teamRepository2.bytes).data.length) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                AesCmacVariant aesCmacVariant = AesCmacVariant.NO_PREFIX;
                AesCmacVariant aesCmacVariant2 = aesCmacParameters.variant;
                // Prefixed variants need an ID; NO_PREFIX must not have one.
                if (aesCmacVariant2 != aesCmacVariant && this.third == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (aesCmacVariant2 == aesCmacVariant && this.third != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                // LEGACY and CRUNCHY both start with 0x00 and TINK with 0x01; NO_PREFIX gives an
                // empty prefix.
                ByteData outputPrefix = aesCmacVariant2 == aesCmacVariant ? ByteData.of(new byte[0]) : aesCmacVariant2 == AesCmacVariant.LEGACY ? ByteData.of(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.third).intValue()).array()) : aesCmacVariant2 == AesCmacVariant.CRUNCHY ? ByteData.of(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.third).intValue()).array()) : aesCmacVariant2 == AesCmacVariant.TINK ? ByteData.of(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.third).intValue()).array()) : null;
                if (outputPrefix != null) {
                    return new AesCmacKey((AesCmacParameters) this.first, outputPrefix);
                }
                // Reached only for a variant outside the four handled above.
                throw new IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + ((AesCmacParameters) this.first).variant);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    public Object save(TeamBotEntity teamBotEntity, ContinuationBase continuation) {
        Object performInTransactionSuspending;
        AppHelpers2 appHelpers2 = new AppHelpers2(this, 23, teamBotEntity);
        performInTransactionSuspending = StringBuilders.performInTransactionSuspending((AppDatabase_Impl) first, appHelpers2, continuation);
        return performInTransactionSuspending;
    }

    /**
     * This getter and the other metadata accessors need layout 2; any other layout fails the cast.
     */
    public Matrix2 getKeyFormat() {
        return ((DrawSize) third).metadata.keyFormat;
    }

    public Cancellable3 getOutputPrefix() {
        return ((DrawSize) third).metadata.outputPrefix;
    }

    /**
     * Returns whatever setAnnotations last stored in second.
     */
    public ClickHandler getPrimitiveSet() {
        return (ClickHandler) second;
    }

    @Override // java.lang.Object
    public String toString() {
        // Only layout 3 prints its keyset; every other layout uses the identity string.
        switch (this.kind) {
            case 3:
                return KeysetPrinter.print((Keyset) first).toString();
            default:
                return super.toString();
        }
    }

    public LayoutDirection getHashFunction() {
        return ((DrawSize) third).metadata.hashFunction;
    }

    /**
     * Needs layout 3. A first pass checks the keyset rules, a second builds one entry per ENABLED
     * key, and the result is handed to the wrapper registered for cls.
     */
    public Object getPrimitive(Class cls) throws GeneralSecurityException {
        AtomicReference atomicReference = PrimitiveUtils.registryRef;
        Class inputClass = null;
        try {
            inputClass = PrimitiveRegistry.INSTANCE.getInputPrimitiveClass(cls);
        } catch (GeneralSecurityException e) {
            // handled as a missing wrapper below
        }
        if (inputClass == null) {
            throw new GeneralSecurityException("No wrapper found for " + cls.getName());
        }
        int flags = KeysetPrinter.flags;
        Keyset keyset = (Keyset) this.first;
        int primaryKeyId = keyset.getPrimaryKeyId();
        boolean allPublic = true;
        int index = 0;
        boolean hasPrimary = false;
        int enabledCount = 0;
        // Rules for ENABLED keys: each has key data and a known prefix, and at most one matches
        // the primary ID.
        for (KeysetEntry keysetEntry : (List<KeysetEntry>) keyset.getKeys()) {
            if (keysetEntry.getStatus() == RequestOptions.ENABLED) {
                if (!keysetEntry.hasKeyData()) {
                    throw new GeneralSecurityException(String.format("key %d has no key data", Integer.valueOf(keysetEntry.getKeyId())));
                }
                if (keysetEntry.getOutputPrefixType() == RequestConfig.UNKNOWN_PREFIX) {
                    throw new GeneralSecurityException(String.format("key %d has unknown prefix", Integer.valueOf(keysetEntry.getKeyId())));
                }
                if (keysetEntry.getStatus() == RequestOptions.UNKNOWN_STATUS) {
                    throw new GeneralSecurityException(String.format("key %d has unknown status", Integer.valueOf(keysetEntry.getKeyId())));
                }
                if (keysetEntry.getKeyId() == primaryKeyId) {
                    if (hasPrimary) {
                        throw new GeneralSecurityException("keyset contains multiple primary keys");
                    }
                    hasPrimary = true;
                }
                if (keysetEntry.getKeyData().getKeyMaterialType() != KeyMaterialType.ASYMMETRIC_PUBLIC) {
                    // Any non-public key makes a primary mandatory.
                    allPublic = false;
                }
                enabledCount++;
            }
        }
        if (enabledCount == 0) {
            throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
        }
        // A keyset with only ASYMMETRIC_PUBLIC enabled keys may lack a primary.
        if (!hasPrimary && !allPublic) {
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        }
        KeysetBuilder keysetBuilder = new KeysetBuilder(inputClass);
        // A null map means this builder has already built.
        if (((ConcurrentHashMap) keysetBuilder.primitiveMap) == null) {
            throw new IllegalStateException("setAnnotations cannot be called after build");
        }
        keysetBuilder.annotations = (MapWrapper) this.third;
        // Walks by index so list.get(index) matches the slot fromKeyset made for the same key.
        while (index < ((Keyset) this.first).size()) {
            KeysetEntry key = ((Keyset) this.first).getKey(index);
            if (key.getStatus().equals(RequestOptions.ENABLED)) {
                Object legacyPrimitive;
                try {
                    KeyData keyData = key.getKeyData();
                    AtomicReference registryRef = PrimitiveUtils.registryRef;
                    legacyPrimitive = PrimitiveUtils.createPrimitive(keyData.getTypeUrl(), keyData.getValue(), inputClass);
                } catch (GeneralSecurityException e) {
                    // Only missing or unsupported key managers are tolerated and give a null
                    // legacy primitive; any other failure is rethrown.
                    if (!e.getMessage().contains("No key manager found for key type ") && !e.getMessage().contains(" not supported by key manager of type ")) {
                        throw e;
                    }
                    legacyPrimitive = null;
                }
                List list = (List) this.second;
                Object fullPrimitive;
                // A null slot from fromKeyset, or a failed wrap, gives a null full primitive.
                if (list.get(index) != null) {
                    Primitive resource = ((ResourceHolder) list.get(index)).resource;
                    try {
                        fullPrimitive = PrimitiveUtils.wrapPrimitive(resource, inputClass);
                    } catch (GeneralSecurityException e) {
                        fullPrimitive = null;
                    }
                } else {
                    fullPrimitive = null;
                }
                // The primary flag comes from comparing IDs, so all enabled keys are added,
                // primary or not.
                if (key.getKeyId() == ((Keyset) this.first).getPrimaryKeyId()) {
                    keysetBuilder.addEntry(fullPrimitive, legacyPrimitive, key, true);
                } else {
                    keysetBuilder.addEntry(fullPrimitive, legacyPrimitive, key, false);
                }
            }
            index++;
        }
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) keysetBuilder.primitiveMap;
        if (concurrentHashMap == null) {
            throw new IllegalStateException("build cannot be called twice");
        }
        MapWrapper mapWrapper = (MapWrapper) keysetBuilder.annotations;
        Class primitiveClass = (Class) keysetBuilder.primitiveClass;
        TeamBotRepository teamBotRepository = new TeamBotRepository(concurrentHashMap, (SnapshotRequest) keysetBuilder.request, mapWrapper, primitiveClass);
        // Clearing the map stops this builder from building a second time.
        keysetBuilder.primitiveMap = null;
        AtomicReference registryRef = PrimitiveUtils.registryRef;
        HandlerTable handlerTable = (HandlerTable) PrimitiveRegistry.INSTANCE.registry.get();
        HashMap hashMap = handlerTable.reverseMap;
        // The wrapper is looked up by the requested class, not by the input class found above.
        if (!hashMap.containsKey(cls)) {
            throw new GeneralSecurityException("No wrapper found for " + cls);
        }
        ValueCodec valueCodec = (ValueCodec) hashMap.get(cls);
        // The wrapper's value class must equal the builder's primitive class, or nothing is
        // decoded.
        if (primitiveClass.equals(valueCodec.getValueClass()) && valueCodec.getValueClass().equals(primitiveClass)) {
            return valueCodec.decode(teamBotRepository);
        }
        throw new GeneralSecurityException("Input primitive type of the wrapper doesn't match the type of primitives in the provided PrimitiveSet");
    }

    /**
     * Needs layout 4. An unknown prefix gives an empty list, never null.
     */
    public List getEntriesForPrefix(byte[] bArr) {
        ByteArrayKey byteArrayKey = new ByteArrayKey(bArr);
        List list = (List) ((ConcurrentHashMap) this.first).get(byteArrayKey);
        return list == null ? Collections.emptyList() : list;
    }

    public long getKeyId() {
        return ((DrawSize) third).metadata.keyId;
    }

    /** True once the value left its snapshot, or when the parent reports so. */
    public boolean isPrimary() {
        // The snapshot is compared by reference, so an equal but new value object still counts as
        // changed. The parent chain is checked recursively.
        return ((Dismissible) this.first).getValue() != third || (second != null && ((TeamBotRepository) second).isPrimary());
    }

    public void setAnnotations(ClickHandler clickHandler) {
        second = clickHandler;
    }

    public Object getAllTeamBots(ContinuationBase continuation) {
        Object performInTransactionSuspending;
        // Newest updated_at first. There is no parameter, so a fresh signal is used instead of a
        // bind result.
        RoomStatement acquire = RoomStatement.acquire(0, "SELECT * FROM team_bots ORDER BY updated_at DESC");
        CancellationSignal cancellationSignal = new CancellationSignal();
        performInTransactionSuspending = StringBuilders.performSuspendingRead((AppDatabase_Impl) first, cancellationSignal, new TeamBotQueryCallable(this, acquire, 7), continuation);
        return performInTransactionSuspending;
    }

    public void setKeyFormat(Matrix2 matrix2) {
        ((DrawSize) third).metadata.keyFormat = matrix2;
    }

    public void setOutputPrefix(Cancellable3 cancellable3) {
        ((DrawSize) third).metadata.outputPrefix = cancellable3;
    }

    public void setHashFunction(LayoutDirection layoutDirection) {
        ((DrawSize) third).metadata.hashFunction = layoutDirection;
    }

    public void setKeyId(long keyId) {
        ((DrawSize) third).metadata.keyId = keyId;
    }

    /**
     * Layout 2: first stays null; second is an AppHub that refers back to this holder.
     */
    public TeamBotRepository(DrawSize info) {
        this.kind = 2;
        this.third = info;
        int i = 13;
        this.second = new AppHub(i, this);
    }

    /**
     * Layout 5: third keeps the value as it was at construction, for isPrimary to compare against.
     */
    public TeamBotRepository(Dismissible dismissible, TeamBotRepository teamBotRepository) {
        this.kind = 5;
        this.first = dismissible;
        this.second = teamBotRepository;
        this.third = dismissible.getValue();
    }

    /**
     * Layout 0: all three helpers share the same database instance.
     */
    public TeamBotRepository(AppDatabase_Impl appDatabase_Impl) {
        this.kind = 0;
        this.first = appDatabase_Impl;
        this.second = new AppEntityInsertAdapter(appDatabase_Impl, 28);
        this.third = new SqlStatements(appDatabase_Impl, 4);
    }
}
