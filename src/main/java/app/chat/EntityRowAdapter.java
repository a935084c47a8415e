/*
 * Writes one row per entity into a SQLite table chosen by entityKind: createQuery supplies the
 * INSERT statement and bind fills its placeholders from the matching entity object. The two
 * switches must stay in step, since each bound position refers to the column at the same place in
 * the query's column list. Kinds 0 to 2 and 4 to 13 and the default use INSERT OR REPLACE, so a
 * row that conflicts on a unique key is overwritten; kind 3 uses INSERT OR ABORT, so a conflict
 * fails the insert. Nullable fields are bound as SQL NULL, everything else as text or integer.
 */
package app.chat;

import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.data.db.CompactMarkerEntity;
import com.priviren.app.data.db.FolderEntity;
import com.priviren.app.data.db.MessageEntity;
import com.priviren.app.data.db.ProviderAgentLoopIdEntity;
import com.priviren.app.data.db.ProviderConfigMetaEntity;
import com.priviren.app.data.db.ProviderInstanceEntity;
import com.priviren.app.data.db.ProviderModelEntryEntity;
import com.priviren.app.data.db.ProviderModelGroupEntity;
import com.priviren.app.data.db.ProviderThinkingRuleEntity;
import com.priviren.app.data.db.TaskCheckpointEntity;
import com.priviren.app.data.db.WebAppShortcutEntity;
import com.priviren.app.data.db.WorkflowDefinitionEntity;
import com.priviren.app.data.db.WorkflowNodeRunEntity;
import com.priviren.app.data.db.WorkflowRunEntity;

public final class EntityRowAdapter extends InsertionAdapter {
    // Selects which entity table this adapter writes.
    public final int entityKind;

    /**
     * entityKind is fixed here and chooses both the SQL text and the binding code for the
     * adapter's lifetime.
     */
    public EntityRowAdapter(DatabaseHost database, int entityKind) {
        super(database);
        this.entityKind = entityKind;
    }

    @Override
    public final String createQuery() {
        // Returns a constant statement whose placeholders bind fills by 1-based position, so any
        // change to a column list here needs the same change in the matching bind case.
        switch (this.entityKind) {
            case 0:
                // Kind 0, sessions: fourteen placeholders, filled by bind positions 1 to 14 in
                // this column order.
                return "INSERT OR REPLACE INTO `sessions` (`id`,`title`,`model_id`,`created_at`,`updated_at`,`category`,`last_message`,`model_binding`,`source`,`memory_enabled`,`pinned_at`,`edit_count`,`thinking_override`,`folder_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // Kind 1, folders: ten placeholders, in the order bind's kind 1 case writes them.
                return "INSERT OR REPLACE INTO `folders` (`id`,`name`,`icon`,`color`,`origin`,`sort_index`,`pinned_at`,`description`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // Kind 2, messages: fifteen placeholders, the widest statement here.
                return "INSERT OR REPLACE INTO `messages` (`id`,`session_id`,`role`,`parts_json`,`created_at`,`token_usage`,`sort_order`,`reasoning_content`,`stream_interrupt_count`,`updated_at`,`error_info`,`model_id`,`model_display_name`,`provider_type`,`provider_instance_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // Kind 3 is the only table written with OR ABORT: a conflicting compact marker
                // raises a constraint error instead of replacing the stored row. Eleven
                // placeholders.
                return "INSERT OR ABORT INTO `compact_markers` (`id`,`session_id`,`summary`,`first_kept_sort_order`,`compacted_count`,`created_at`,`ui_boundary_sort_order`,`boundary_message_id`,`first_kept_message_id`,`last_compacted_message_id`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // Kind 4, provider instances: fourteen placeholders, three of them flag columns
                // bound through bindLong.
                return "INSERT OR REPLACE INTO `provider_instances` (`id`,`label`,`provider_type`,`credential_type`,`custom_base_url`,`append_v1_suffix`,`use_responses_api`,`azure_mode`,`image_endpoint_mode`,`image_endpoint_resolved`,`custom_user_agent`,`is_enabled`,`sort_order`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                // Kind 5, provider model entries: eight placeholders.
                return "INSERT OR REPLACE INTO `provider_model_entries` (`id`,`provider_instance_id`,`base_model_json`,`overrides_json`,`is_custom`,`is_hidden`,`sort_order`,`user_modified_at`) VALUES (?,?,?,?,?,?,?,?)";
            case 6:
                // Kind 6, provider model groups: nine placeholders.
                return "INSERT OR REPLACE INTO `provider_model_groups` (`id`,`name`,`strategy`,`fallback_strategy`,`default_thinking_level`,`context_limit_tokens`,`last_context_limit_tokens`,`member_entry_ids_json`,`sort_order`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 7:
                // Kind 7 has no id column; its three placeholders are kind, target and sort order.
                return "INSERT OR REPLACE INTO `provider_agent_loop_ids` (`kind`,`target_id`,`sort_order`) VALUES (?,?,?)";
            case 8:
                // Kind 8 is a two-column key and value table; writing an existing key replaces its
                // value if key is unique.
                return "INSERT OR REPLACE INTO `provider_config_meta` (`key`,`value`) VALUES (?,?)";
            case 9:
                // Kind 9, provider thinking rules: eight placeholders.
                return "INSERT OR REPLACE INTO `provider_thinking_rules` (`id`,`provider_instance_id`,`label`,`scope_kind`,`scope_pattern`,`wire_format_json`,`reasoning_echo_json`,`sort_order`) VALUES (?,?,?,?,?,?,?,?)";
            case 10:
                // Kind 10, task checkpoints: nine placeholders, with task_id first and revision
                // second.
                return "INSERT OR REPLACE INTO `task_checkpoints` (`task_id`,`revision`,`status`,`state_json`,`last_safe_event`,`updated_at`,`session_id`,`workflow_run_id`,`node_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 11:
                // Kind 11, web app shortcuts: nine placeholders.
                return "INSERT OR REPLACE INTO `webapp_shortcuts` (`id`,`html_path`,`path_scope`,`scope_context`,`title`,`icon_ref`,`icon_cache_path`,`created_at`,`source_session_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 12:
                // Kind 12, workflow definitions: five placeholders, all bound without null checks.
                return "INSERT OR REPLACE INTO `workflow_definitions` (`id`,`name`,`definition_json`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
            case 13:
                // Kind 13, workflow node runs: seven placeholders.
                return "INSERT OR REPLACE INTO `workflow_node_runs` (`run_id`,`node_id`,`status`,`started_at`,`finished_at`,`result_json`,`error`) VALUES (?,?,?,?,?,?,?)";
            default:
                // Every entityKind outside 0 to 13, negatives included, lands here and writes
                // workflow_runs with six placeholders instead of failing.
                return "INSERT OR REPLACE INTO `workflow_runs` (`run_id`,`workflow_id`,`status`,`started_at`,`finished_at`,`error`) VALUES (?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        // Casts obj to the entity type for entityKind, so passing another type throws
        // ClassCastException before anything is bound. Every case ends in return, so control never
        // falls into the next case's cast.
        switch (this.entityKind) {
            case 0:
                // Sessions: id, model_id, both timestamps, memory_enabled and edit_count are bound
                // directly; title, category, last_message, model_binding, source, pinned_at,
                // thinking_override and folder_id may be null.
                ChatSessionEntity chatSessionEntity = (ChatSessionEntity) obj;
                statement.bindString(1, chatSessionEntity.getId());
                // Each nullable getter is tested first so a missing value becomes SQL NULL in its
                // column rather than a text value.
                if (chatSessionEntity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, chatSessionEntity.getTitle());
                }
                statement.bindString(3, chatSessionEntity.getModelId());
                // bindLong takes the value first and the position second, the reverse of
                // bindString and bindNull; swapping them writes to the wrong placeholder.
                statement.bindLong(chatSessionEntity.getCreatedAt(), 4);
                statement.bindLong(chatSessionEntity.getUpdatedAt(), 5);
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
                // memory_enabled goes through bindLong, so it is stored as an integer column
                // rather than text.
                statement.bindLong(chatSessionEntity.getMemoryEnabled(), 10);
                if (chatSessionEntity.getPinnedAt() == null) {
                    statement.bindNull(11);
                } else {
                    // pinnedAt is nullable, so the long is only bound when present; a session that
                    // was never pinned stores NULL in column 11.
                    statement.bindLong(chatSessionEntity.getPinnedAt(), 11);
                }
                statement.bindLong(chatSessionEntity.getEditCount(), 12);
                if (chatSessionEntity.getThinkingOverride() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, chatSessionEntity.getThinkingOverride());
                }
                if (chatSessionEntity.getFolderId() == null) {
                    statement.bindNull(14);
                    // Both branches return, ending the kind 0 case after column 14.
                    return;
                } else {
                    statement.bindString(14, chatSessionEntity.getFolderId());
                    return;
                }
            case 1:
                // Folders: id, name and origin are required text, sort_index and both timestamps
                // are required integers, and icon, color, pinned_at and description may be null.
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
                // origin is bound without a null check, unlike icon and color before it.
                statement.bindString(5, folderEntity.getOrigin());
                statement.bindLong(folderEntity.getSortIndex(), 6);
                if (folderEntity.getPinnedAt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(folderEntity.getPinnedAt(), 7);
                }
                if (folderEntity.getDescription() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, folderEntity.getDescription());
                }
                statement.bindLong(folderEntity.getCreatedAt(), 9);
                statement.bindLong(folderEntity.getUpdatedAt(), 10);
                return;
            case 2:
                // Messages: id, session_id, role and parts_json are required text, created_at,
                // sort_order and stream_interrupt_count are required integers, and the other eight
                // columns accept NULL.
                MessageEntity messageEntity = (MessageEntity) obj;
                statement.bindString(1, messageEntity.getId());
                statement.bindString(2, messageEntity.getSessionId());
                statement.bindString(3, messageEntity.getRole());
                statement.bindString(4, messageEntity.getPartsJson());
                statement.bindLong(messageEntity.getCreatedAt(), 5);
                if (messageEntity.getTokenUsage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, messageEntity.getTokenUsage());
                }
                statement.bindLong(messageEntity.getSortOrder(), 7);
                if (messageEntity.getReasoningContent() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, messageEntity.getReasoningContent());
                }
                statement.bindLong(messageEntity.getStreamInterruptCount(), 9);
                // updated_at is nullable for messages, unlike sessions, where both timestamps are
                // always bound.
                if (messageEntity.getUpdatedAt() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(messageEntity.getUpdatedAt(), 10);
                }
                if (messageEntity.getErrorInfo() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, messageEntity.getErrorInfo());
                }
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
                // The last column decides the return path; either branch ends the case.
                if (messageEntity.getProviderInstanceId() == null) {
                    statement.bindNull(15);
                    return;
                } else {
                    statement.bindString(15, messageEntity.getProviderInstanceId());
                    return;
                }
            case 3:
                // Compact markers: id, session_id, summary and the three counters or timestamps at
                // positions 4 to 6 are required, and positions 7 to 10 accept NULL.
                CompactMarkerEntity compactMarkerEntity = (CompactMarkerEntity) obj;
                statement.bindString(1, compactMarkerEntity.getId());
                statement.bindString(2, compactMarkerEntity.getSessionId());
                statement.bindString(3, compactMarkerEntity.getSummary());
                statement.bindLong(compactMarkerEntity.getFirstKeptSortOrder(), 4);
                statement.bindLong(compactMarkerEntity.getCompactedCount(), 5);
                statement.bindLong(compactMarkerEntity.getCreatedAt(), 6);
                if (compactMarkerEntity.getUiBoundarySortOrder() == null) {
                    statement.bindNull(7);
                } else {
                    // The boxed sort order is unboxed with intValue and widened to long; for
                    // example 42 is bound as bindLong(42, 7), while a missing value gives NULL.
                    statement.bindLong(compactMarkerEntity.getUiBoundarySortOrder().intValue(), 7);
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
                // version fills the eleventh and last placeholder, matching the eleven columns of
                // the OR ABORT statement.
                statement.bindLong(compactMarkerEntity.getVersion(), 11);
                return;
            case 4:
                // Provider instances: id, label, provider_type and credential_type are required
                // text; custom_base_url, image_endpoint_mode, image_endpoint_resolved and
                // custom_user_agent may be null.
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
                // The three flag getters at positions 6 to 8 are written with bindLong, the same
                // as the numeric columns.
                statement.bindLong(providerInstanceEntity.getAppendV1Suffix(), 6);
                statement.bindLong(providerInstanceEntity.getUseResponsesAPI(), 7);
                statement.bindLong(providerInstanceEntity.getAzureMode(), 8);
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
                // is_enabled, sort_order and created_at close the row at positions 12 to 14 with
                // no null checks.
                statement.bindLong(providerInstanceEntity.isEnabled(), 12);
                statement.bindLong(providerInstanceEntity.getSortOrder(), 13);
                statement.bindLong(providerInstanceEntity.getCreatedAt(), 14);
                return;
            case 5:
                // Provider model entries: id, provider_instance_id and base_model_json are
                // required; overrides_json and user_modified_at may be null.
                ProviderModelEntryEntity providerModelEntryEntity = (ProviderModelEntryEntity) obj;
                statement.bindString(1, providerModelEntryEntity.getId());
                statement.bindString(2, providerModelEntryEntity.getProviderInstanceId());
                statement.bindString(3, providerModelEntryEntity.getBaseModelJson());
                if (providerModelEntryEntity.getOverridesJson() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, providerModelEntryEntity.getOverridesJson());
                }
                // is_custom and is_hidden go through bindLong, followed by sort_order at position
                // 7.
                statement.bindLong(providerModelEntryEntity.isCustom(), 5);
                statement.bindLong(providerModelEntryEntity.isHidden(), 6);
                statement.bindLong(providerModelEntryEntity.getSortOrder(), 7);
                if (providerModelEntryEntity.getUserModifiedAt() == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindLong(providerModelEntryEntity.getUserModifiedAt(), 8);
                    return;
                }
            case 6:
                // Provider model groups: four required text columns, an optional thinking level,
                // two optional token limits and a required member-id list and sort order.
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
                    // Token limits are boxed; a present value is unboxed with intValue and
                    // widened, so 128000 is bound as bindLong(128000, 6).
                    statement.bindLong(providerModelGroupEntity.getContextLimitTokens().intValue(), 6);
                }
                if (providerModelGroupEntity.getLastContextLimitTokens() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(providerModelGroupEntity.getLastContextLimitTokens().intValue(), 7);
                }
                // member_entry_ids_json is bound without a null check, unlike the three optional
                // columns before it.
                statement.bindString(8, providerModelGroupEntity.getMemberEntryIdsJson());
                statement.bindLong(providerModelGroupEntity.getSortOrder(), 9);
                return;
            case 7:
                // Agent loop ids: all three columns are required, so no value is ever bound as
                // NULL here.
                ProviderAgentLoopIdEntity providerAgentLoopIdEntity = (ProviderAgentLoopIdEntity) obj;
                statement.bindString(1, providerAgentLoopIdEntity.getKind());
                statement.bindString(2, providerAgentLoopIdEntity.getTargetId());
                statement.bindLong(providerAgentLoopIdEntity.getSortOrder(), 3);
                return;
            case 8:
                // Config meta: key is required, while value may be null, so a key can be stored
                // with no value.
                ProviderConfigMetaEntity providerConfigMetaEntity = (ProviderConfigMetaEntity) obj;
                statement.bindString(1, providerConfigMetaEntity.getKey());
                if (providerConfigMetaEntity.getValue() == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, providerConfigMetaEntity.getValue());
                    return;
                }
            case 9:
                // Thinking rules: id, provider_instance_id, label and scope_kind are required;
                // scope_pattern and both JSON columns may be null.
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
                // sort_order fills the eighth and last placeholder of the kind 9 statement.
                statement.bindLong(providerThinkingRuleEntity.getSortOrder(), 8);
                return;
            case 10:
                // Task checkpoints: the first six columns are required, with revision bound as a
                // long at position 2 between text columns; session_id, workflow_run_id and node_id
                // may be null.
                TaskCheckpointEntity taskCheckpointEntity = (TaskCheckpointEntity) obj;
                statement.bindString(1, taskCheckpointEntity.getTaskId());
                statement.bindLong(taskCheckpointEntity.getRevision(), 2);
                statement.bindString(3, taskCheckpointEntity.getStatus());
                statement.bindString(4, taskCheckpointEntity.getStateJson());
                statement.bindString(5, taskCheckpointEntity.getLastSafeEvent());
                statement.bindLong(taskCheckpointEntity.getUpdatedAt(), 6);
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
                if (taskCheckpointEntity.getNodeId() == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindString(9, taskCheckpointEntity.getNodeId());
                    return;
                }
            case 11:
                // Web app shortcuts: scope_context, icon_cache_path and source_session_id may be
                // null; the other six columns are required.
                WebAppShortcutEntity webAppShortcutEntity = (WebAppShortcutEntity) obj;
                statement.bindString(1, webAppShortcutEntity.getId());
                statement.bindString(2, webAppShortcutEntity.getHtmlPath());
                statement.bindString(3, webAppShortcutEntity.getPathScope());
                if (webAppShortcutEntity.getScopeContext() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, webAppShortcutEntity.getScopeContext());
                }
                statement.bindString(5, webAppShortcutEntity.getTitle());
                statement.bindString(6, webAppShortcutEntity.getIconRef());
                if (webAppShortcutEntity.getIconCachePath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, webAppShortcutEntity.getIconCachePath());
                }
                // created_at is the only integer column in this case, at position 8.
                statement.bindLong(webAppShortcutEntity.getCreatedAt(), 8);
                if (webAppShortcutEntity.getSourceSessionId() == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindString(9, webAppShortcutEntity.getSourceSessionId());
                    return;
                }
            case 12:
                // Workflow definitions: all five columns are bound directly, with no NULL path.
                WorkflowDefinitionEntity workflowDefinitionEntity = (WorkflowDefinitionEntity) obj;
                statement.bindString(1, workflowDefinitionEntity.getId());
                statement.bindString(2, workflowDefinitionEntity.getName());
                statement.bindString(3, workflowDefinitionEntity.getDefinitionJson());
                statement.bindLong(workflowDefinitionEntity.getCreatedAt(), 4);
                statement.bindLong(workflowDefinitionEntity.getUpdatedAt(), 5);
                return;
            case 13:
                // Workflow node runs: run_id, node_id, status and started_at are required;
                // finished_at, result_json and error may be null, so a running node can be stored
                // before it finishes.
                WorkflowNodeRunEntity workflowNodeRunEntity = (WorkflowNodeRunEntity) obj;
                statement.bindString(1, workflowNodeRunEntity.getRunId());
                statement.bindString(2, workflowNodeRunEntity.getNodeId());
                statement.bindString(3, workflowNodeRunEntity.getStatus());
                statement.bindLong(workflowNodeRunEntity.getStartedAt(), 4);
                if (workflowNodeRunEntity.getFinishedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(workflowNodeRunEntity.getFinishedAt(), 5);
                }
                if (workflowNodeRunEntity.getResultJson() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, workflowNodeRunEntity.getResultJson());
                }
                if (workflowNodeRunEntity.getError() == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindString(7, workflowNodeRunEntity.getError());
                    return;
                }
            default:
                // Workflow runs also serve any unlisted entityKind: run_id, workflow_id, status
                // and started_at are required, while finished_at and error may be null.
                WorkflowRunEntity workflowRunEntity = (WorkflowRunEntity) obj;
                statement.bindString(1, workflowRunEntity.getRunId());
                statement.bindString(2, workflowRunEntity.getWorkflowId());
                statement.bindString(3, workflowRunEntity.getStatus());
                statement.bindLong(workflowRunEntity.getStartedAt(), 4);
                if (workflowRunEntity.getFinishedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(workflowRunEntity.getFinishedAt(), 5);
                }
                if (workflowRunEntity.getError() == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindString(6, workflowRunEntity.getError());
                    return;
                }
        }
    }
}
