/*
 * Turns app data objects into parameterized SQLite INSERT statements for Room, with one adapter
 * class covering many tables. The int given to the constructor picks a branch in both createQuery
 * and bind. createQuery supplies the INSERT text and its conflict clause, and bind fills that
 * statement's ? slots from a single entity object. Room calls createQuery to compile the statement
 * and then bind for each object it inserts. For every variant, the bind indexes must therefore run
 * from 1 upward in exactly the column order of that variant's SQL. Values 0 through 28 each have
 * their own branch, and every other int falls through to the bot_memories branch.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.priviren.app.data.db.BotMemoryEntity;
import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.data.db.CompactMarkerEntity;
import com.priviren.app.data.db.ConnectorCallAuditEntity;
import com.priviren.app.data.db.ConnectorCredentialEntity;
import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.data.db.ConnectorGrantEntity;
import com.priviren.app.data.db.ConnectorRevocationEntity;
import com.priviren.app.data.db.ConnectorToolCacheEntity;
import com.priviren.app.data.db.FolderEntity;
import com.priviren.app.data.db.MemoryEntryEntity;
import com.priviren.app.data.db.MemoryEntryVersionEntity;
import com.priviren.app.data.db.MemoryReflectionEntity;
import com.priviren.app.data.db.MessageEntity;
import com.priviren.app.data.db.ProviderAgentLoopIdEntity;
import com.priviren.app.data.db.ProviderConfigMetaEntity;
import com.priviren.app.data.db.ProviderInstanceEntity;
import com.priviren.app.data.db.ProviderModelEntryEntity;
import com.priviren.app.data.db.ProviderModelGroupEntity;
import com.priviren.app.data.db.ProviderThinkingRuleEntity;
import com.priviren.app.data.db.TaskCheckpointEntity;
import com.priviren.app.data.db.TaskQuestionEntity;
import com.priviren.app.data.db.TaskStepWriteEntity;
import com.priviren.app.data.db.TeamActivityCursorEntity;
import com.priviren.app.data.db.TeamActivityEntity;
import com.priviren.app.data.db.TeamArtifactBlobEntity;
import com.priviren.app.data.db.TeamArtifactVersionEntity;
import com.priviren.app.data.db.TeamArtifactVersionFileEntity;
import com.priviren.app.data.db.TeamBotEntity;

/**
 * Because variant is final, each instance is fixed to one table for its lifetime, and a DAO that
 * writes several tables needs one instance per variant. The class extends the raw
 * EntityInsertionAdapter type, so the entity arrives as Object and every branch casts it. Passing
 * an object of the wrong class for the chosen variant throws ClassCastException at that cast,
 * before anything is bound.
 */
public final class AppEntityInsertAdapter extends EntityInsertionAdapter {
    /** Selects which entity table this adapter writes to. */
    public final int variant;

    /**
     * Passes the database to Room's base adapter, which uses it to compile and hold the statement
     * built from createQuery. The int is stored without any range check, so a value such as 29 or
     * -1 is accepted and silently selects the bot_memories table.
     */
    public AppEntityInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    /**
     * Room calls this once per entity after the statement has been compiled from createQuery. Each
     * branch binds every placeholder of its own query exactly once, with either a value or
     * bindNull. Indexes start at 1 because SQLite numbers parameters from 1. Adding, removing or
     * reordering a column in one switch without the other shifts every later value into the wrong
     * column, or leaves a slot unbound.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        int i = this.variant;
        // Starts as true and is only read and changed in the connector tool cache branch, where it
        // holds the destructive flag before being bound. Every other branch ignores it.
        boolean z = true;
        switch (i) {
            case 0:
                // Seventeen slots in the same order as the sessions column list. id and model id
                // are bound with no null branch, so the entity must supply them. Nullable text
                // columns such as title, category and last message go through the bindNull arm
                // instead.
                ChatSessionEntity chatSessionEntity = (ChatSessionEntity) obj;
                statement.bindString(1, chatSessionEntity.getId());
                if (chatSessionEntity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, chatSessionEntity.getTitle());
                }
                statement.bindString(3, chatSessionEntity.getModelId());
                statement.bindLong(4, chatSessionEntity.getCreatedAt());
                statement.bindLong(5, chatSessionEntity.getUpdatedAt());
                if (chatSessionEntity.getCategory() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, chatSessionEntity.getCategory());
                }
                if (chatSessionEntity.getLastMessage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, chatSessionEntity.getLastMessage());
                }
                if (chatSessionEntity.getModelBinding() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, chatSessionEntity.getModelBinding());
                }
                if (chatSessionEntity.getSource() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, chatSessionEntity.getSource());
                }
                // The memory flag is written as whatever integer the entity holds, with no mapping
                // to 0 or 1 here. The hidden flag and the edit count are handled the same way.
                statement.bindLong(10, chatSessionEntity.getMemoryEnabled());
                if (chatSessionEntity.getPinnedAt() == null) {
                    statement.bindNull(11);
                } else {
                    // pinnedAt is a boxed Long, and it is unwrapped only after the null test
                    // because longValue on a null reference throws NullPointerException. A null
                    // pin time is stored as SQL NULL, not 0.
                    statement.bindLong(11, chatSessionEntity.getPinnedAt().longValue());
                }
                statement.bindLong(12, chatSessionEntity.getEditCount());
                if (chatSessionEntity.getThinkingOverride() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, chatSessionEntity.getThinkingOverride());
                }
                if (chatSessionEntity.getFolderId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, chatSessionEntity.getFolderId());
                }
                if (chatSessionEntity.getBotId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, chatSessionEntity.getBotId());
                }
                statement.bindLong(16, chatSessionEntity.getHidden());
                // room id is the last slot for sessions. Both arms return, so control ends here
                // instead of falling through into the folders branch below.
                if (chatSessionEntity.getRoomId() == null) {
                    statement.bindNull(17);
                    return;
                } else {
                    statement.bindString(17, chatSessionEntity.getRoomId());
                    return;
                }
            case 1:
                // Ten slots for folders. The name, origin and id strings are required, while icon,
                // color and description may be NULL. A folder written again with an existing key
                // is replaced whole because the query uses OR REPLACE.
                FolderEntity folderEntity = (FolderEntity) obj;
                statement.bindString(1, folderEntity.getId());
                statement.bindString(2, folderEntity.getName());
                if (folderEntity.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, folderEntity.getIcon());
                }
                if (folderEntity.getColor() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, folderEntity.getColor());
                }
                statement.bindString(5, folderEntity.getOrigin());
                // The sort index is bound as a plain integer, so ordering between folders depends
                // only on the number the caller stores.
                statement.bindLong(6, folderEntity.getSortIndex());
                // A null pinnedAt becomes SQL NULL. A set value is unwrapped to a primitive long
                // only inside the else arm.
                if (folderEntity.getPinnedAt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, folderEntity.getPinnedAt().longValue());
                }
                if (folderEntity.getDescription() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, folderEntity.getDescription());
                }
                statement.bindLong(9, folderEntity.getCreatedAt());
                statement.bindLong(10, folderEntity.getUpdatedAt());
                return;
            case 2:
                // Fifteen slots for messages. Session id, role and partsJson are required strings,
                // and the JSON text is written as-is without being parsed or checked here.
                MessageEntity messageEntity = (MessageEntity) obj;
                statement.bindString(1, messageEntity.getId());
                statement.bindString(2, messageEntity.getSessionId());
                statement.bindString(3, messageEntity.getRole());
                statement.bindString(4, messageEntity.getPartsJson());
                statement.bindLong(5, messageEntity.getCreatedAt());
                if (messageEntity.getTokenUsage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, messageEntity.getTokenUsage());
                }
                // The sort order and the stream interrupt count at slot 9 are stored as integers
                // taken straight from the entity. A value of 0 is written as 0, not as NULL.
                statement.bindLong(7, messageEntity.getSortOrder());
                if (messageEntity.getReasoningContent() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, messageEntity.getReasoningContent());
                }
                statement.bindLong(9, messageEntity.getStreamInterruptCount());
                // updatedAt is a boxed Long that may be absent. In that case the column is NULL,
                // which stays distinct from the non-null created time bound at slot 5.
                if (messageEntity.getUpdatedAt() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, messageEntity.getUpdatedAt().longValue());
                }
                if (messageEntity.getErrorInfo() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, messageEntity.getErrorInfo());
                }
                // The model and provider details at slots 12 to 15 are each optional, so a message
                // can be stored with any mix of them set or NULL.
                if (messageEntity.getModelId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, messageEntity.getModelId());
                }
                if (messageEntity.getModelDisplayName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, messageEntity.getModelDisplayName());
                }
                if (messageEntity.getProviderType() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, messageEntity.getProviderType());
                }
                if (messageEntity.getProviderInstanceId() == null) {
                    statement.bindNull(15);
                    return;
                } else {
                    statement.bindString(15, messageEntity.getProviderInstanceId());
                    return;
                }
            case 3:
                // Eleven slots for compact_markers. Unlike most tables here, its query uses INSERT
                // OR ABORT, so inserting a marker whose key already exists fails with a constraint
                // error instead of overwriting the earlier marker.
                CompactMarkerEntity compactMarkerEntity = (CompactMarkerEntity) obj;
                statement.bindString(1, compactMarkerEntity.getId());
                statement.bindString(2, compactMarkerEntity.getSessionId());
                statement.bindString(3, compactMarkerEntity.getSummary());
                // The first kept sort order and the compacted count are required integers. Only
                // the UI boundary sort order at slot 7 has a NULL option.
                statement.bindLong(4, compactMarkerEntity.getFirstKeptSortOrder());
                statement.bindLong(5, compactMarkerEntity.getCompactedCount());
                statement.bindLong(6, compactMarkerEntity.getCreatedAt());
                if (compactMarkerEntity.getUiBoundarySortOrder() == null) {
                    statement.bindNull(7);
                } else {
                    // The boxed Integer is widened to long for binding. For example, a boundary
                    // sort order of 42 becomes bindLong(7, 42L), and a null one becomes SQL NULL
                    // instead of 0.
                    statement.bindLong(7, compactMarkerEntity.getUiBoundarySortOrder().intValue());
                }
                if (compactMarkerEntity.getBoundaryMessageId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, compactMarkerEntity.getBoundaryMessageId());
                }
                if (compactMarkerEntity.getFirstKeptMessageId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, compactMarkerEntity.getFirstKeptMessageId());
                }
                if (compactMarkerEntity.getLastCompactedMessageId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, compactMarkerEntity.getLastCompactedMessageId());
                }
                // version is bound last, matching its position at the end of the compact_markers
                // column list.
                statement.bindLong(11, compactMarkerEntity.getVersion());
                return;
            case 4:
                // Seventeen slots for connector_call_audit, which also uses OR ABORT. The first
                // slot feeds the nullif expression in the query rather than a plain placeholder,
                // so a nonzero id is inserted as given and a repeated nonzero id makes the insert
                // fail.
                ConnectorCallAuditEntity connectorCallAuditEntity = (ConnectorCallAuditEntity) obj;
                // A zero id becomes NULL through nullif() in the query, letting SQLite assign one.
                statement.bindLong(1, connectorCallAuditEntity.getId());
                statement.bindLong(2, connectorCallAuditEntity.getTs());
                // Connector name, tool name, principal, event, session id and route are all bound
                // with no null arm, so each must be present on every audit record.
                statement.bindString(3, connectorCallAuditEntity.getConnectorId());
                statement.bindString(4, connectorCallAuditEntity.getConnectorName());
                statement.bindString(5, connectorCallAuditEntity.getToolName());
                statement.bindString(6, connectorCallAuditEntity.getPrincipal());
                statement.bindString(7, connectorCallAuditEntity.getEvent());
                statement.bindString(8, connectorCallAuditEntity.getSessionId());
                statement.bindString(9, connectorCallAuditEntity.getRoute());
                if (connectorCallAuditEntity.getGatewayCallId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, connectorCallAuditEntity.getGatewayCallId());
                }
                // The read/write marker, approval, argument digest, argument preview and result
                // code are also required strings. Only the gateway call id and the HTTP status may
                // be missing.
                statement.bindString(11, connectorCallAuditEntity.getReadOrWrite());
                statement.bindString(12, connectorCallAuditEntity.getApproval());
                statement.bindString(13, connectorCallAuditEntity.getArgsDigest());
                statement.bindString(14, connectorCallAuditEntity.getArgsPreview());
                statement.bindString(15, connectorCallAuditEntity.getResultCode());
                if (connectorCallAuditEntity.getHttpStatus() == null) {
                    statement.bindNull(16);
                } else {
                    // An Integer status is widened to long. For example, 404 is bound as 404L, and
                    // a call with no HTTP status stores NULL rather than a number.
                    statement.bindLong(16, connectorCallAuditEntity.getHttpStatus().intValue());
                }
                // The duration is a required integer and is written even when it is 0.
                statement.bindLong(17, connectorCallAuditEntity.getDurationMs());
                return;
            case 5:
                // Eleven slots for connector_credentials. The encrypted values go through bindBlob
                // as raw byte arrays, and the adapter neither encrypts nor decrypts anything.
                ConnectorCredentialEntity connectorCredentialEntity = (ConnectorCredentialEntity) obj;
                statement.bindString(1, connectorCredentialEntity.getConnectorId());
                statement.bindString(2, connectorCredentialEntity.getAuthMode());
                if (connectorCredentialEntity.getClientId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, connectorCredentialEntity.getClientId());
                }
                if (connectorCredentialEntity.getClientSecretEnc() == null) {
                    statement.bindNull(4);
                } else {
                    // The client secret blob is optional. When it is null, bindNull is used,
                    // because bindBlob is only reached with a real array.
                    statement.bindBlob(4, connectorCredentialEntity.getClientSecretEnc());
                }
                // The access blob has no null arm, so every credential row written through this
                // adapter must carry an access value.
                statement.bindBlob(5, connectorCredentialEntity.getAccessEnc());
                // The refresh blob and the expiry time are both optional and become NULL when
                // absent.
                if (connectorCredentialEntity.getRefreshEnc() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, connectorCredentialEntity.getRefreshEnc());
                }
                if (connectorCredentialEntity.getExpiresAt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, connectorCredentialEntity.getExpiresAt().longValue());
                }
                if (connectorCredentialEntity.getScopes() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, connectorCredentialEntity.getScopes());
                }
                if (connectorCredentialEntity.getTokenEndpoint() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, connectorCredentialEntity.getTokenEndpoint());
                }
                if (connectorCredentialEntity.getResource() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, connectorCredentialEntity.getResource());
                }
                // updated_at is the final slot. With OR REPLACE, writing credentials for a
                // connector that already has a row with the same key overwrites that whole row.
                statement.bindLong(11, connectorCredentialEntity.getUpdatedAt());
                return;
            case 6:
                // Fourteen slots for connectors, with origin last in both this branch and the
                // query, after the two timestamps. Adding a column means inserting it at the same
                // position in both lists.
                ConnectorEntity connectorEntity = (ConnectorEntity) obj;
                statement.bindString(1, connectorEntity.getId());
                statement.bindString(2, connectorEntity.getName());
                statement.bindString(3, connectorEntity.getRoute());
                statement.bindString(4, connectorEntity.getEndpointUrl());
                statement.bindString(5, connectorEntity.getAuthMode());
                statement.bindString(6, connectorEntity.getStatus());
                statement.bindString(7, connectorEntity.getProtocolVersion());
                statement.bindString(8, connectorEntity.getToolsetHash());
                // The tool count and the toolset hash are written together. The adapter does not
                // check that one agrees with the other.
                statement.bindLong(9, connectorEntity.getToolCount());
                // The last connect time and the last error are optional and become NULL for a
                // connector that has not yet recorded them.
                if (connectorEntity.getLastConnectedAt() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, connectorEntity.getLastConnectedAt().longValue());
                }
                if (connectorEntity.getLastError() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, connectorEntity.getLastError());
                }
                statement.bindLong(12, connectorEntity.getCreatedAt());
                statement.bindLong(13, connectorEntity.getUpdatedAt());
                statement.bindString(14, connectorEntity.getOrigin());
                return;
            case 7:
                // Nine slots for connector_tool_cache. The two flags are Java booleans that are
                // turned into integers, because SQLite has no separate boolean type.
                ConnectorToolCacheEntity connectorToolCacheEntity = (ConnectorToolCacheEntity) obj;
                statement.bindString(1, connectorToolCacheEntity.getConnectorId());
                statement.bindString(2, connectorToolCacheEntity.getToolName());
                if (connectorToolCacheEntity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, connectorToolCacheEntity.getTitle());
                }
                statement.bindString(4, connectorToolCacheEntity.getDescription());
                statement.bindString(5, connectorToolCacheEntity.getInputSchemaJson());
                // A ternary maps the read-only flag to 1 for true and 0 for false.
                statement.bindLong(6, connectorToolCacheEntity.getReadOnly() ? 1L : 0L);
                // Clears the preset true in z when the tool is not destructive. For example, a
                // tool with readOnly true and destructive false binds 1 at slot 6 and 0 at slot 7.
                if (!connectorToolCacheEntity.getDestructive()) {
                    z = false;
                }
                statement.bindLong(7, z ? 1L : 0L);
                // The schema hash and updated time follow the flags, in the same order as the
                // column list.
                statement.bindString(8, connectorToolCacheEntity.getSchemaHash());
                statement.bindLong(9, connectorToolCacheEntity.getUpdatedAt());
                return;
            case 8:
                // Three slots for connector_grants, all required. With OR REPLACE, writing a grant
                // that collides with an existing row's key replaces that row, including its
                // created_at value.
                ConnectorGrantEntity connectorGrantEntity = (ConnectorGrantEntity) obj;
                statement.bindString(1, connectorGrantEntity.getConnectorId());
                statement.bindString(2, connectorGrantEntity.getPrincipal());
                statement.bindLong(3, connectorGrantEntity.getCreatedAt());
                return;
            case 9:
                // Twelve slots for connector_revocations. The token is a blob that may be NULL,
                // and the route and token kind are required strings.
                ConnectorRevocationEntity connectorRevocationEntity = (ConnectorRevocationEntity) obj;
                statement.bindString(1, connectorRevocationEntity.getId());
                statement.bindString(2, connectorRevocationEntity.getConnectorId());
                statement.bindString(3, connectorRevocationEntity.getRoute());
                statement.bindString(4, connectorRevocationEntity.getTokenKind());
                if (connectorRevocationEntity.getTokenEnc() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, connectorRevocationEntity.getTokenEnc());
                }
                if (connectorRevocationEntity.getRevocationEndpoint() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, connectorRevocationEntity.getRevocationEndpoint());
                }
                if (connectorRevocationEntity.getReason() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, connectorRevocationEntity.getReason());
                }
                statement.bindLong(8, connectorRevocationEntity.getCreatedAt());
                // The attempt count is stored as given. The next attempt time is optional, so a
                // row without one stores NULL there rather than 0.
                statement.bindLong(9, connectorRevocationEntity.getAttempts());
                if (connectorRevocationEntity.getNextAttemptAt() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, connectorRevocationEntity.getNextAttemptAt().longValue());
                }
                // status is a required string, bound before the optional last error that closes
                // this branch.
                statement.bindString(11, connectorRevocationEntity.getStatus());
                if (connectorRevocationEntity.getLastError() == null) {
                    statement.bindNull(12);
                    return;
                } else {
                    statement.bindString(12, connectorRevocationEntity.getLastError());
                    return;
                }
            case 10:
                // Fourteen slots for memory_entries. Owner scope, owner id, kind, text and source
                // kind are required, while section, source id and source time may be NULL.
                MemoryEntryEntity memoryEntryEntity = (MemoryEntryEntity) obj;
                statement.bindString(1, memoryEntryEntity.getId());
                statement.bindString(2, memoryEntryEntity.getOwnerScope());
                statement.bindString(3, memoryEntryEntity.getOwnerId());
                statement.bindString(4, memoryEntryEntity.getKind());
                if (memoryEntryEntity.getSection() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, memoryEntryEntity.getSection());
                }
                statement.bindString(6, memoryEntryEntity.getText());
                statement.bindString(7, memoryEntryEntity.getSourceKind());
                if (memoryEntryEntity.getSourceId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, memoryEntryEntity.getSourceId());
                }
                if (memoryEntryEntity.getSourceTs() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, memoryEntryEntity.getSourceTs().longValue());
                }
                // verified, revision and sort key are integers copied straight from the entity. OR
                // REPLACE overwrites an existing entry whole, so the caller must set the revision
                // it wants stored.
                statement.bindLong(10, memoryEntryEntity.getVerified());
                statement.bindLong(11, memoryEntryEntity.getCreatedAt());
                statement.bindLong(12, memoryEntryEntity.getUpdatedAt());
                statement.bindLong(13, memoryEntryEntity.getRevision());
                statement.bindLong(14, memoryEntryEntity.getSortKey());
                return;
            case 11:
                // Thirteen slots for memory_entry_versions, whose query uses OR ABORT. Each
                // version row needs a key not already in the table, or the insert throws instead
                // of replacing an earlier version.
                MemoryEntryVersionEntity memoryEntryVersionEntity = (MemoryEntryVersionEntity) obj;
                statement.bindString(1, memoryEntryVersionEntity.getId());
                statement.bindString(2, memoryEntryVersionEntity.getEntryId());
                statement.bindString(3, memoryEntryVersionEntity.getOwnerScope());
                statement.bindString(4, memoryEntryVersionEntity.getOwnerId());
                statement.bindLong(5, memoryEntryVersionEntity.getRevision());
                statement.bindString(6, memoryEntryVersionEntity.getText());
                statement.bindString(7, memoryEntryVersionEntity.getSourceKind());
                if (memoryEntryVersionEntity.getSourceId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, memoryEntryVersionEntity.getSourceId());
                }
                if (memoryEntryVersionEntity.getSourceTs() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, memoryEntryVersionEntity.getSourceTs().longValue());
                }
                // actor and op are required strings. reason is the only optional text besides the
                // source fields.
                statement.bindString(10, memoryEntryVersionEntity.getActor());
                if (memoryEntryVersionEntity.getReason() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, memoryEntryVersionEntity.getReason());
                }
                statement.bindString(12, memoryEntryVersionEntity.getOp());
                statement.bindLong(13, memoryEntryVersionEntity.getCreatedAt());
                return;
            case 12:
                // Sixteen slots for memory_reflections. The bot id, trigger and status are
                // required, and the session, transcript reference and the three JSON or snapshot
                // texts are optional.
                MemoryReflectionEntity memoryReflectionEntity = (MemoryReflectionEntity) obj;
                statement.bindString(1, memoryReflectionEntity.getId());
                statement.bindString(2, memoryReflectionEntity.getBotId());
                statement.bindString(3, memoryReflectionEntity.getTrigger());
                if (memoryReflectionEntity.getSessionId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, memoryReflectionEntity.getSessionId());
                }
                if (memoryReflectionEntity.getTranscriptRef() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, memoryReflectionEntity.getTranscriptRef());
                }
                statement.bindLong(6, memoryReflectionEntity.getSteps());
                if (memoryReflectionEntity.getProposalsJson() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, memoryReflectionEntity.getProposalsJson());
                }
                if (memoryReflectionEntity.getAppliedJson() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, memoryReflectionEntity.getAppliedJson());
                }
                if (memoryReflectionEntity.getBeforeSnapshot() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, memoryReflectionEntity.getBeforeSnapshot());
                }
                statement.bindString(10, memoryReflectionEntity.getStatus());
                if (memoryReflectionEntity.getReason() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, memoryReflectionEntity.getReason());
                }
                // The token counts and the truncated value are integers bound as-is. Zero is
                // written as 0, not NULL.
                statement.bindLong(12, memoryReflectionEntity.getTokensIn());
                statement.bindLong(13, memoryReflectionEntity.getTokensOut());
                statement.bindLong(14, memoryReflectionEntity.getTruncated());
                statement.bindLong(15, memoryReflectionEntity.getCreatedAt());
                // finishedAt is optional and closes the branch. A reflection with no finish time
                // is stored with NULL in that column.
                if (memoryReflectionEntity.getFinishedAt() == null) {
                    statement.bindNull(16);
                    return;
                } else {
                    statement.bindLong(16, memoryReflectionEntity.getFinishedAt().longValue());
                    return;
                }
            case 13:
                // Sixteen slots for provider_instances. The label, provider type and credential
                // type are required strings, and the base URL, image endpoint fields, user agent
                // and public keys may be NULL.
                ProviderInstanceEntity providerInstanceEntity = (ProviderInstanceEntity) obj;
                statement.bindString(1, providerInstanceEntity.getId());
                statement.bindString(2, providerInstanceEntity.getLabel());
                statement.bindString(3, providerInstanceEntity.getProviderType());
                statement.bindString(4, providerInstanceEntity.getCredentialType());
                if (providerInstanceEntity.getCustomBaseURL() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, providerInstanceEntity.getCustomBaseURL());
                }
                // The suffix, responses API and Azure settings are numeric values bound directly,
                // with no conversion from booleans in this branch.
                statement.bindLong(6, providerInstanceEntity.getAppendV1Suffix());
                statement.bindLong(7, providerInstanceEntity.getUseResponsesAPI());
                statement.bindLong(8, providerInstanceEntity.getAzureMode());
                if (providerInstanceEntity.getImageEndpointMode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, providerInstanceEntity.getImageEndpointMode());
                }
                if (providerInstanceEntity.getImageEndpointResolved() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, providerInstanceEntity.getImageEndpointResolved());
                }
                if (providerInstanceEntity.getCustomUserAgent() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, providerInstanceEntity.getCustomUserAgent());
                }
                statement.bindLong(12, providerInstanceEntity.getRisEnabled());
                if (providerInstanceEntity.getRisPublicKeys() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, providerInstanceEntity.getRisPublicKeys());
                }
                // The enabled value, sort order and creation time fill the last three slots,
                // matching the column list in createQuery.
                statement.bindLong(14, providerInstanceEntity.isEnabled());
                statement.bindLong(15, providerInstanceEntity.getSortOrder());
                statement.bindLong(16, providerInstanceEntity.getCreatedAt());
                return;
            case 14:
                // Eight slots for provider_model_entries. The base model JSON is required, while
                // the overrides JSON may be NULL. The custom and hidden values are integers taken
                // from the entity.
                ProviderModelEntryEntity providerModelEntryEntity = (ProviderModelEntryEntity) obj;
                statement.bindString(1, providerModelEntryEntity.getId());
                statement.bindString(2, providerModelEntryEntity.getProviderInstanceId());
                statement.bindString(3, providerModelEntryEntity.getBaseModelJson());
                if (providerModelEntryEntity.getOverridesJson() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, providerModelEntryEntity.getOverridesJson());
                }
                statement.bindLong(5, providerModelEntryEntity.isCustom());
                statement.bindLong(6, providerModelEntryEntity.isHidden());
                statement.bindLong(7, providerModelEntryEntity.getSortOrder());
                // The user modification time is optional and ends the branch. An entry never
                // edited by the user stores NULL there.
                if (providerModelEntryEntity.getUserModifiedAt() == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindLong(8, providerModelEntryEntity.getUserModifiedAt().longValue());
                    return;
                }
            case 15:
                // Nine slots for provider_model_groups. The name, strategy, fallback strategy and
                // member id JSON are required, and the thinking level and both context limits are
                // optional.
                ProviderModelGroupEntity providerModelGroupEntity = (ProviderModelGroupEntity) obj;
                statement.bindString(1, providerModelGroupEntity.getId());
                statement.bindString(2, providerModelGroupEntity.getName());
                statement.bindString(3, providerModelGroupEntity.getStrategy());
                statement.bindString(4, providerModelGroupEntity.getFallbackStrategy());
                if (providerModelGroupEntity.getDefaultThinkingLevel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, providerModelGroupEntity.getDefaultThinkingLevel());
                }
                if (providerModelGroupEntity.getContextLimitTokens() == null) {
                    statement.bindNull(6);
                } else {
                    // The context limit is a boxed Integer widened to long. For example, 128000 is
                    // bound as 128000L, and a missing limit stays NULL rather than becoming 0.
                    statement.bindLong(6, providerModelGroupEntity.getContextLimitTokens().intValue());
                }
                if (providerModelGroupEntity.getLastContextLimitTokens() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, providerModelGroupEntity.getLastContextLimitTokens().intValue());
                }
                statement.bindString(8, providerModelGroupEntity.getMemberEntryIdsJson());
                statement.bindLong(9, providerModelGroupEntity.getSortOrder());
                return;
            case 16:
                // Three slots for provider_agent_loop_ids, all required. kind and target id come
                // first, followed by the sort order.
                ProviderAgentLoopIdEntity providerAgentLoopIdEntity = (ProviderAgentLoopIdEntity) obj;
                statement.bindString(1, providerAgentLoopIdEntity.getKind());
                statement.bindString(2, providerAgentLoopIdEntity.getTargetId());
                statement.bindLong(3, providerAgentLoopIdEntity.getSortOrder());
                return;
            case 17:
                // Two slots for provider_config_meta. key is always bound as a string, and value
                // becomes NULL when the entity holds none.
                ProviderConfigMetaEntity providerConfigMetaEntity = (ProviderConfigMetaEntity) obj;
                statement.bindString(1, providerConfigMetaEntity.getKey());
                if (providerConfigMetaEntity.getValue() == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, providerConfigMetaEntity.getValue());
                    return;
                }
            case 18:
                // Eight slots for provider_thinking_rules. The scope pattern, wire format JSON and
                // reasoning echo JSON are each optional, and the sort order is required.
                ProviderThinkingRuleEntity providerThinkingRuleEntity = (ProviderThinkingRuleEntity) obj;
                statement.bindString(1, providerThinkingRuleEntity.getId());
                statement.bindString(2, providerThinkingRuleEntity.getProviderInstanceId());
                statement.bindString(3, providerThinkingRuleEntity.getLabel());
                statement.bindString(4, providerThinkingRuleEntity.getScopeKind());
                if (providerThinkingRuleEntity.getScopePattern() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, providerThinkingRuleEntity.getScopePattern());
                }
                if (providerThinkingRuleEntity.getWireFormatJson() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, providerThinkingRuleEntity.getWireFormatJson());
                }
                if (providerThinkingRuleEntity.getReasoningEchoJson() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, providerThinkingRuleEntity.getReasoningEchoJson());
                }
                statement.bindLong(8, providerThinkingRuleEntity.getSortOrder());
                return;
            case 19:
                // Nine slots for task_checkpoints. The revision, status, state JSON and last safe
                // event are required, and the session, workflow run and node ids that follow may
                // be NULL.
                TaskCheckpointEntity taskCheckpointEntity = (TaskCheckpointEntity) obj;
                statement.bindString(1, taskCheckpointEntity.getTaskId());
                statement.bindLong(2, taskCheckpointEntity.getRevision());
                statement.bindString(3, taskCheckpointEntity.getStatus());
                statement.bindString(4, taskCheckpointEntity.getStateJson());
                statement.bindString(5, taskCheckpointEntity.getLastSafeEvent());
                statement.bindLong(6, taskCheckpointEntity.getUpdatedAt());
                if (taskCheckpointEntity.getSessionId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, taskCheckpointEntity.getSessionId());
                }
                if (taskCheckpointEntity.getWorkflowRunId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, taskCheckpointEntity.getWorkflowRunId());
                }
                // The node id is the last slot of this branch, and both arms return here.
                if (taskCheckpointEntity.getNodeId() == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindString(9, taskCheckpointEntity.getNodeId());
                    return;
                }
            case 20:
                // Seven slots for task_step_writes, all required. With OR REPLACE, writing a step
                // result whose key already exists overwrites the stored result.
                TaskStepWriteEntity taskStepWriteEntity = (TaskStepWriteEntity) obj;
                statement.bindString(1, taskStepWriteEntity.getTaskId());
                statement.bindString(2, taskStepWriteEntity.getStepId());
                statement.bindLong(3, taskStepWriteEntity.getAttempt());
                statement.bindString(4, taskStepWriteEntity.getToolCallId());
                statement.bindString(5, taskStepWriteEntity.getResultJson());
                statement.bindString(6, taskStepWriteEntity.getStatus());
                statement.bindLong(7, taskStepWriteEntity.getCreatedAt());
                return;
            case 21:
                // Eight slots for task_questions. The step id, answer and answer time are
                // optional, so an unanswered question stores NULL in those columns.
                TaskQuestionEntity taskQuestionEntity = (TaskQuestionEntity) obj;
                statement.bindString(1, taskQuestionEntity.getTaskId());
                statement.bindString(2, taskQuestionEntity.getQuestionId());
                if (taskQuestionEntity.getStepId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, taskQuestionEntity.getStepId());
                }
                statement.bindString(4, taskQuestionEntity.getPayload());
                statement.bindString(5, taskQuestionEntity.getStatus());
                if (taskQuestionEntity.getAnswer() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, taskQuestionEntity.getAnswer());
                }
                statement.bindLong(7, taskQuestionEntity.getCreatedAt());
                if (taskQuestionEntity.getAnsweredAt() == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindLong(8, taskQuestionEntity.getAnsweredAt().longValue());
                    return;
                }
            case 22:
                // Ten slots for team_activities. The session, target and target key may be NULL,
                // and the sequence number and creation time are required integers.
                TeamActivityEntity teamActivityEntity = (TeamActivityEntity) obj;
                statement.bindString(1, teamActivityEntity.getId());
                statement.bindString(2, teamActivityEntity.getRoomId());
                statement.bindString(3, teamActivityEntity.getActorBotId());
                if (teamActivityEntity.getSessionId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, teamActivityEntity.getSessionId());
                }
                statement.bindString(5, teamActivityEntity.getKind());
                if (teamActivityEntity.getTarget() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, teamActivityEntity.getTarget());
                }
                if (teamActivityEntity.getTargetKey() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, teamActivityEntity.getTargetKey());
                }
                statement.bindString(8, teamActivityEntity.getSummary());
                statement.bindLong(9, teamActivityEntity.getSeq());
                statement.bindLong(10, teamActivityEntity.getCreatedAt());
                return;
            case 23:
                // Four slots for team_activity_cursors, all required. The last seen sequence is
                // written as given, so a write with OR REPLACE can move a stored cursor either
                // forward or back.
                TeamActivityCursorEntity teamActivityCursorEntity = (TeamActivityCursorEntity) obj;
                statement.bindString(1, teamActivityCursorEntity.getViewerBotId());
                statement.bindString(2, teamActivityCursorEntity.getPeerBotId());
                statement.bindLong(3, teamActivityCursorEntity.getLastSeenSeq());
                statement.bindLong(4, teamActivityCursorEntity.getUpdatedAt());
                return;
            case 24:
                // Binds the same nineteen columns as the next branch. The two variants differ only
                // in the conflict clause that createQuery picks, IGNORE here and REPLACE there, so
                // the binding code in both must stay identical.
                TeamArtifactVersionEntity teamArtifactVersionEntity = (TeamArtifactVersionEntity) obj;
                statement.bindString(1, teamArtifactVersionEntity.getId());
                statement.bindString(2, teamArtifactVersionEntity.getRoomId());
                statement.bindLong(3, teamArtifactVersionEntity.getRoomSeq());
                statement.bindString(4, teamArtifactVersionEntity.getKind());
                statement.bindString(5, teamArtifactVersionEntity.getStatus());
                if (teamArtifactVersionEntity.getTaskId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, teamArtifactVersionEntity.getTaskId());
                }
                if (teamArtifactVersionEntity.getTaskStatus() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, teamArtifactVersionEntity.getTaskStatus());
                }
                statement.bindString(8, teamArtifactVersionEntity.getTitle());
                if (teamArtifactVersionEntity.getActorBotId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, teamArtifactVersionEntity.getActorBotId());
                }
                if (teamArtifactVersionEntity.getScope() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, teamArtifactVersionEntity.getScope());
                }
                if (teamArtifactVersionEntity.getRestoredTarget() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, teamArtifactVersionEntity.getRestoredTarget());
                }
                if (teamArtifactVersionEntity.getRestoredPath() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, teamArtifactVersionEntity.getRestoredPath());
                }
                // The file count and the added, modified and deleted counts are required integers.
                // The adapter does not check that they sum to anything.
                statement.bindLong(13, teamArtifactVersionEntity.getFileCount());
                statement.bindLong(14, teamArtifactVersionEntity.getAdded());
                statement.bindLong(15, teamArtifactVersionEntity.getModified());
                statement.bindLong(16, teamArtifactVersionEntity.getDeleted());
                statement.bindLong(17, teamArtifactVersionEntity.getBytes());
                // The content state is a required string that comes after the byte count and
                // before the creation time.
                statement.bindString(18, teamArtifactVersionEntity.getContentState());
                statement.bindLong(19, teamArtifactVersionEntity.getCreatedAt());
                return;
            case 25:
                // Same binding as the previous branch, paired with the OR REPLACE query. An
                // existing version row with the same key is overwritten instead of kept.
                TeamArtifactVersionEntity teamArtifactVersionEntity2 = (TeamArtifactVersionEntity) obj;
                statement.bindString(1, teamArtifactVersionEntity2.getId());
                statement.bindString(2, teamArtifactVersionEntity2.getRoomId());
                statement.bindLong(3, teamArtifactVersionEntity2.getRoomSeq());
                statement.bindString(4, teamArtifactVersionEntity2.getKind());
                statement.bindString(5, teamArtifactVersionEntity2.getStatus());
                if (teamArtifactVersionEntity2.getTaskId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, teamArtifactVersionEntity2.getTaskId());
                }
                if (teamArtifactVersionEntity2.getTaskStatus() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, teamArtifactVersionEntity2.getTaskStatus());
                }
                statement.bindString(8, teamArtifactVersionEntity2.getTitle());
                if (teamArtifactVersionEntity2.getActorBotId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, teamArtifactVersionEntity2.getActorBotId());
                }
                if (teamArtifactVersionEntity2.getScope() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, teamArtifactVersionEntity2.getScope());
                }
                if (teamArtifactVersionEntity2.getRestoredTarget() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, teamArtifactVersionEntity2.getRestoredTarget());
                }
                if (teamArtifactVersionEntity2.getRestoredPath() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, teamArtifactVersionEntity2.getRestoredPath());
                }
                statement.bindLong(13, teamArtifactVersionEntity2.getFileCount());
                statement.bindLong(14, teamArtifactVersionEntity2.getAdded());
                statement.bindLong(15, teamArtifactVersionEntity2.getModified());
                statement.bindLong(16, teamArtifactVersionEntity2.getDeleted());
                statement.bindLong(17, teamArtifactVersionEntity2.getBytes());
                statement.bindString(18, teamArtifactVersionEntity2.getContentState());
                statement.bindLong(19, teamArtifactVersionEntity2.getCreatedAt());
                return;
            case 26:
                // Seven slots for team_artifact_version_files. The before and after hashes and
                // sizes are each optional, so a file that was only added or only deleted can leave
                // one side NULL.
                TeamArtifactVersionFileEntity teamArtifactVersionFileEntity = (TeamArtifactVersionFileEntity) obj;
                statement.bindString(1, teamArtifactVersionFileEntity.getVersionId());
                statement.bindString(2, teamArtifactVersionFileEntity.getPath());
                statement.bindString(3, teamArtifactVersionFileEntity.getChange());
                if (teamArtifactVersionFileEntity.getBeforeSha() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, teamArtifactVersionFileEntity.getBeforeSha());
                }
                if (teamArtifactVersionFileEntity.getBeforeSize() == null) {
                    statement.bindNull(5);
                } else {
                    // The sizes are boxed Longs, so they are unwrapped only after the null check.
                    // A size of 0 is stored as 0, which stays distinct from a NULL size.
                    statement.bindLong(5, teamArtifactVersionFileEntity.getBeforeSize().longValue());
                }
                if (teamArtifactVersionFileEntity.getAfterSha() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, teamArtifactVersionFileEntity.getAfterSha());
                }
                if (teamArtifactVersionFileEntity.getAfterSize() == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindLong(7, teamArtifactVersionFileEntity.getAfterSize().longValue());
                    return;
                }
            case 27:
                // Seven slots for team_artifact_blobs, all required. The raw and stored byte
                // counts and the reference count are copied as-is, so keeping refs accurate is up
                // to the caller.
                TeamArtifactBlobEntity teamArtifactBlobEntity = (TeamArtifactBlobEntity) obj;
                statement.bindString(1, teamArtifactBlobEntity.getRoomId());
                statement.bindString(2, teamArtifactBlobEntity.getSha256());
                statement.bindString(3, teamArtifactBlobEntity.getEncoding());
                statement.bindLong(4, teamArtifactBlobEntity.getBytes());
                statement.bindLong(5, teamArtifactBlobEntity.getStoredBytes());
                statement.bindLong(6, teamArtifactBlobEntity.getRefs());
                statement.bindLong(7, teamArtifactBlobEntity.getCreatedAt());
                return;
            case 28:
                // Nineteen slots for team_bots. The handle, name, role and tool mode are required,
                // and the avatar fields, provider and model fields, and both capability texts may
                // be NULL.
                TeamBotEntity teamBotEntity = (TeamBotEntity) obj;
                statement.bindString(1, teamBotEntity.getId());
                statement.bindString(2, teamBotEntity.getHandle());
                statement.bindString(3, teamBotEntity.getName());
                statement.bindString(4, teamBotEntity.getRole());
                if (teamBotEntity.getAvatar() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, teamBotEntity.getAvatar());
                }
                if (teamBotEntity.getAvatarImage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, teamBotEntity.getAvatarImage());
                }
                if (teamBotEntity.getAvatarColor() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, teamBotEntity.getAvatarColor());
                }
                if (teamBotEntity.getProviderInstanceId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, teamBotEntity.getProviderInstanceId());
                }
                if (teamBotEntity.getModelId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, teamBotEntity.getModelId());
                }
                if (teamBotEntity.getModelBinding() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, teamBotEntity.getModelBinding());
                }
                statement.bindString(11, teamBotEntity.getToolMode());
                statement.bindLong(12, teamBotEntity.getMemoryEnabled());
                if (teamBotEntity.getCapabilities() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, teamBotEntity.getCapabilities());
                }
                if (teamBotEntity.getCapabilityOrigins() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, teamBotEntity.getCapabilityOrigins());
                }
                // The default, leader and archived values are integers bound directly, followed by
                // the two timestamps that close the column list.
                statement.bindLong(15, teamBotEntity.isDefault());
                statement.bindLong(16, teamBotEntity.isLeader());
                statement.bindLong(17, teamBotEntity.getArchived());
                statement.bindLong(18, teamBotEntity.getCreatedAt());
                statement.bindLong(19, teamBotEntity.getUpdatedAt());
                return;
            default:
                // Any variant other than 0 through 28 lands here, including negative numbers. Four
                // slots are bound for bot_memories, and only the updater at slot 4 may be NULL.
                BotMemoryEntity botMemoryEntity = (BotMemoryEntity) obj;
                statement.bindString(1, botMemoryEntity.getBotId());
                statement.bindString(2, botMemoryEntity.getContent());
                statement.bindLong(3, botMemoryEntity.getUpdatedAt());
                if (botMemoryEntity.getUpdatedBy() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, botMemoryEntity.getUpdatedBy());
                    return;
                }
        }
    }

    /**
     * Room calls this to get the SQL that it compiles into the statement bind fills. Every ?
     * counts as one slot, including the one inside nullif, and the number of columns listed must
     * equal the number of slots bound for the same variant.
     */
    @Override
    public final String createQuery() {
        int i = this.variant;
        switch (i) {
            case 0:
                // OR REPLACE resolves a key conflict by deleting the old row and inserting the new
                // one, so every listed column takes the new value, including NULLs bound for
                // absent fields.
                return "INSERT OR REPLACE INTO `sessions` (`id`,`title`,`model_id`,`created_at`,`updated_at`,`category`,`last_message`,`model_binding`,`source`,`memory_enabled`,`pinned_at`,`edit_count`,`thinking_override`,`folder_id`,`bot_id`,`hidden`,`room_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `folders` (`id`,`name`,`icon`,`color`,`origin`,`sort_index`,`pinned_at`,`description`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `messages` (`id`,`session_id`,`role`,`parts_json`,`created_at`,`token_usage`,`sort_order`,`reasoning_content`,`stream_interrupt_count`,`updated_at`,`error_info`,`model_id`,`model_display_name`,`provider_type`,`provider_instance_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // OR ABORT makes a duplicate key fail the statement, and Room surfaces that as an
                // exception instead of replacing the existing marker.
                return "INSERT OR ABORT INTO `compact_markers` (`id`,`session_id`,`summary`,`first_kept_sort_order`,`compacted_count`,`created_at`,`ui_boundary_sort_order`,`boundary_message_id`,`first_kept_message_id`,`last_compacted_message_id`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // The nullif wraps only the first placeholder. The remaining sixteen are plain
                // slots, giving seventeen in total to match the seventeen binds.
                return "INSERT OR ABORT INTO `connector_call_audit` (`id`,`ts`,`connector_id`,`connector_name`,`tool_name`,`principal`,`event`,`session_id`,`route`,`gateway_call_id`,`read_or_write`,`approval`,`args_digest`,`args_preview`,`result_code`,`http_status`,`duration_ms`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `connector_credentials` (`connector_id`,`auth_mode`,`client_id`,`client_secret_enc`,`access_enc`,`refresh_enc`,`expires_at`,`scopes`,`token_endpoint`,`resource`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `connectors` (`id`,`name`,`route`,`endpoint_url`,`auth_mode`,`status`,`protocol_version`,`toolset_hash`,`tool_count`,`last_connected_at`,`last_error`,`created_at`,`updated_at`,`origin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `connector_tool_cache` (`connector_id`,`tool_name`,`title`,`description`,`input_schema_json`,`read_only`,`destructive`,`schema_hash`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `connector_grants` (`connector_id`,`principal`,`created_at`) VALUES (?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `connector_revocations` (`id`,`connector_id`,`route`,`token_kind`,`token_enc`,`revocation_endpoint`,`reason`,`created_at`,`attempts`,`next_attempt_at`,`status`,`last_error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `memory_entries` (`id`,`owner_scope`,`owner_id`,`kind`,`section`,`text`,`source_kind`,`source_id`,`source_ts`,`verified`,`created_at`,`updated_at`,`revision`,`sort_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                // OR ABORT here keeps version rows from being overwritten. A write with a key
                // already present throws instead.
                return "INSERT OR ABORT INTO `memory_entry_versions` (`id`,`entry_id`,`owner_scope`,`owner_id`,`revision`,`text`,`source_kind`,`source_id`,`source_ts`,`actor`,`reason`,`op`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 12:
                // Backticks quote every identifier, which lets the column named trigger, a SQLite
                // keyword, appear in the list.
                return "INSERT OR REPLACE INTO `memory_reflections` (`id`,`bot_id`,`trigger`,`session_id`,`transcript_ref`,`steps`,`proposals_json`,`applied_json`,`before_snapshot`,`status`,`reason`,`tokens_in`,`tokens_out`,`truncated`,`created_at`,`finished_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                return "INSERT OR REPLACE INTO `provider_instances` (`id`,`label`,`provider_type`,`credential_type`,`custom_base_url`,`append_v1_suffix`,`use_responses_api`,`azure_mode`,`image_endpoint_mode`,`image_endpoint_resolved`,`custom_user_agent`,`ris_enabled`,`ris_public_keys`,`is_enabled`,`sort_order`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `provider_model_entries` (`id`,`provider_instance_id`,`base_model_json`,`overrides_json`,`is_custom`,`is_hidden`,`sort_order`,`user_modified_at`) VALUES (?,?,?,?,?,?,?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `provider_model_groups` (`id`,`name`,`strategy`,`fallback_strategy`,`default_thinking_level`,`context_limit_tokens`,`last_context_limit_tokens`,`member_entry_ids_json`,`sort_order`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 16:
                return "INSERT OR REPLACE INTO `provider_agent_loop_ids` (`kind`,`target_id`,`sort_order`) VALUES (?,?,?)";
            case 17:
                // key and value are also quoted with backticks, so the keyword key can be used as
                // a column name.
                return "INSERT OR REPLACE INTO `provider_config_meta` (`key`,`value`) VALUES (?,?)";
            case 18:
                return "INSERT OR REPLACE INTO `provider_thinking_rules` (`id`,`provider_instance_id`,`label`,`scope_kind`,`scope_pattern`,`wire_format_json`,`reasoning_echo_json`,`sort_order`) VALUES (?,?,?,?,?,?,?,?)";
            case 19:
                return "INSERT OR REPLACE INTO `task_checkpoints` (`task_id`,`revision`,`status`,`state_json`,`last_safe_event`,`updated_at`,`session_id`,`workflow_run_id`,`node_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 20:
                return "INSERT OR REPLACE INTO `task_step_writes` (`task_id`,`step_id`,`attempt`,`tool_call_id`,`result_json`,`status`,`created_at`) VALUES (?,?,?,?,?,?,?)";
            case 21:
                return "INSERT OR REPLACE INTO `task_questions` (`task_id`,`question_id`,`step_id`,`payload`,`status`,`answer`,`created_at`,`answered_at`) VALUES (?,?,?,?,?,?,?,?)";
            case 22:
                return "INSERT OR REPLACE INTO `team_activities` (`id`,`room_id`,`actor_bot_id`,`session_id`,`kind`,`target`,`target_key`,`summary`,`seq`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 23:
                return "INSERT OR REPLACE INTO `team_activity_cursors` (`viewer_bot_id`,`peer_bot_id`,`last_seen_seq`,`updated_at`) VALUES (?,?,?,?)";
            case 24:
                // OR IGNORE skips a row whose key already exists and leaves the stored version
                // unchanged. Room then reports -1 as the row id for that skipped entity.
                return "INSERT OR IGNORE INTO `team_artifact_versions` (`id`,`room_id`,`room_seq`,`kind`,`status`,`task_id`,`task_status`,`title`,`actor_bot_id`,`scope`,`restored_target`,`restored_path`,`file_count`,`added`,`modified`,`deleted`,`bytes`,`content_state`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 25:
                // Same table and column list as the previous variant, differing only in OR
                // REPLACE, so callers choose between keeping and overwriting an existing version
                // by which variant they use.
                return "INSERT OR REPLACE INTO `team_artifact_versions` (`id`,`room_id`,`room_seq`,`kind`,`status`,`task_id`,`task_status`,`title`,`actor_bot_id`,`scope`,`restored_target`,`restored_path`,`file_count`,`added`,`modified`,`deleted`,`bytes`,`content_state`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 26:
                return "INSERT OR REPLACE INTO `team_artifact_version_files` (`version_id`,`path`,`change`,`before_sha`,`before_size`,`after_sha`,`after_size`) VALUES (?,?,?,?,?,?,?)";
            case 27:
                return "INSERT OR REPLACE INTO `team_artifact_blobs` (`room_id`,`sha256`,`encoding`,`bytes`,`stored_bytes`,`refs`,`created_at`) VALUES (?,?,?,?,?,?,?)";
            case 28:
                return "INSERT OR REPLACE INTO `team_bots` (`id`,`handle`,`name`,`role`,`avatar`,`avatar_image`,`avatar_color`,`provider_instance_id`,`model_id`,`model_binding`,`tool_mode`,`memory_enabled`,`capabilities`,`capability_origins`,`is_default`,`is_leader`,`archived`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Returned for every variant outside 0 to 28, matching the default branch of bind,
                // which binds its four slots.
                return "INSERT OR REPLACE INTO `bot_memories` (`bot_id`,`content`,`updated_at`,`updated_by`) VALUES (?,?,?,?)";
        }
    }
}
