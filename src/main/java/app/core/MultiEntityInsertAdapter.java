/*
 * Builds the insert SQL and parameter bindings that Room's insertion machinery uses to write
 * fifteen entity types, each into its own table. A single integer fixed at construction picks the
 * table. createQuery returns the matching INSERT text, and bind casts the incoming object to the
 * matching entity class and fills the placeholders in column order. Both switches must stay in
 * step, because Room compiles the statement from createQuery and then calls bind with that
 * statement for each entity. Every table except usage_ledger overwrites a conflicting row;
 * usage_ledger keeps the stored row and drops the new one.
 */
package app.core;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priviren.app.data.db.TeamFileEntity;
import com.priviren.app.data.db.TeamMemberEntity;
import com.priviren.app.data.db.TeamMessageEntity;
import com.priviren.app.data.db.TeamMetaEntity;
import com.priviren.app.data.db.TeamRoomEntity;
import com.priviren.app.data.db.TeamTaskEntity;
import com.priviren.app.data.db.TeamWriteLeaseEntity;
import com.priviren.app.data.db.UsageBudgetEntity;
import com.priviren.app.data.db.UsageLedgerEntity;
import com.priviren.app.data.db.UsageLedgerGapEntity;
import com.priviren.app.data.db.UsagePeriodStateEntity;
import com.priviren.app.data.db.WebAppShortcutEntity;
import com.priviren.app.data.db.WorkflowDefinitionEntity;
import com.priviren.app.data.db.WorkflowNodeRunEntity;
import com.priviren.app.data.db.WorkflowRunEntity;

/**
 * Extends the raw EntityInsertionAdapter type so one class can accept any of the entity objects as
 * Object. Type safety rests on callers passing an entity that matches tableIndex; otherwise the
 * cast in bind throws ClassCastException.
 */
public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {
  // Selects which table (and entity type) this adapter writes.
  public final int tableIndex;

  /**
   * Because tableIndex is final, one instance serves one table for its whole life. A caller that
   * writes several tables creates one adapter per index against the same database.
   */
  public MultiEntityInsertAdapter(final RoomDatabase database, int tableIndex) {
    // The base class holds the database and caches the statement compiled from createQuery, so the
    // query text must not change after construction; the final field ensures that.
    super(database);
    this.tableIndex = tableIndex;
  }

  /**
   * Returns the insert text for the selected table. The number of ? placeholders equals the number
   * of listed columns, and bind fills exactly that many positions in the same order.
   */
  @Override
  public final String createQuery() {
    // The switch reads only the final field, so every call on a given instance returns the same
    // string.
    switch (tableIndex) {
      case 0: {
        // team_rooms has 11 columns, matched by bind positions 1 through 11. With OR REPLACE,
        // SQLite deletes a row that conflicts on a primary-key or unique constraint and then
        // writes the new row in full, so old column values are never merged in.
        return "INSERT OR REPLACE INTO `team_rooms` (`id`,`name`,`kind`,`leader_bot_id`,`member_mode`,`archived`,`brief`,`brief_updated_by`,`brief_updated_at`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
      case 1: {
        // team_members lists room_id and bot_id first. Whichever uniqueness the table declares
        // decides which existing membership row a replacement removes.
        return "INSERT OR REPLACE INTO `team_members` (`room_id`,`bot_id`,`is_default`,`joined_at`,`added_by`,`added_at`,`created_by_bot`) VALUES (?,?,?,?,?,?,?)";
      }
      case 2: {
        return "INSERT OR REPLACE INTO `team_messages` (`id`,`room_id`,`seq`,`author`,`bot_id`,`name`,`parts_json`,`created_at`) VALUES (?,?,?,?,?,?,?,?)";
      }
      case 3: {
        return "INSERT OR REPLACE INTO `team_meta` (`key`,`value`) VALUES (?,?)";
      }
      case 4: {
        // team_tasks is the widest replace statement, with 29 columns and 29 placeholders. Adding
        // a column means editing the column list, the placeholder count and the index-4 bind case
        // together.
        return "INSERT OR REPLACE INTO `team_tasks` (`id`,`room_id`,`from_bot_id`,`to_bot_id`,`session_id`,`title`,`instruction`,`status`,`attempt`,`result_text`,`result_summary`,`error`,`tokens_in`,`tokens_out`,`deliverable_path`,`acceptance`,`first_output_eta_seconds`,`fallback`,`verified_at`,`verify_output`,`capability_gap`,`task_kind`,`acceptance_baseline`,`dispatch_match`,`watchdog_diagnosed_at`,`created_at`,`started_at`,`finished_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      case 5: {
        return "INSERT OR REPLACE INTO `team_write_leases` (`room_id`,`target_key`,`task_id`,`holder_session_id`,`acquired_at`,`expires_at`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
      }
      case 6: {
        // team_files stores a hash and a size per room path. A replacement writes every column
        // from the entity.
        return "INSERT OR REPLACE INTO `team_files` (`room_id`,`path`,`sha256`,`size`,`updated_by_task`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }
      case 7: {
        // budget_version is written along with the limits, so a replacement stores whatever the
        // entity holds; nothing here increments it.
        return "INSERT OR REPLACE INTO `usage_budgets` (`scope`,`period`,`soft_limit_micros`,`hard_limit_micros`,`unpriced_token_hard_limit`,`unpriced_call_hard_limit`,`soft_warned_period_key`,`budget_version`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
      case 8: {
        // usage_ledger alone uses OR IGNORE. An insert that collides with a stored row is skipped
        // and the stored row stays unchanged, so a second write for a recorded entry never
        // overwrites it. The statement has 31 columns.
        return "INSERT OR IGNORE INTO `usage_ledger` (`invocation_id`,`created_at`,`settled_at`,`status`,`source`,`room_id`,`room_name`,`task_id`,`bot_id`,`session_id`,`message_id`,`provider_instance_id`,`provider_type`,`model_id`,`model_display_name`,`price_key`,`catalog_version`,`input_tokens`,`output_tokens`,`cache_creation_tokens`,`cache_read_tokens`,`reasoning_tokens`,`token_status`,`price_status`,`input_price_micros_per_mtok`,`output_price_micros_per_mtok`,`cache_read_price_micros_per_mtok`,`cache_write_price_micros_per_mtok`,`cost_micros`,`estimated_micros`,`price_overflow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      case 9: {
        return "INSERT OR REPLACE INTO `usage_ledger_gaps` (`id`,`created_at`,`count`,`est_tokens`,`est_micros`,`first_at`,`last_at`,`resolved_at`) VALUES (?,?,?,?,?,?,?,?)";
      }
      case 10: {
        // This table also uses OR REPLACE, so the stored high_water_micros becomes whatever the
        // entity holds, even if that is lower than the stored value.
        return "INSERT OR REPLACE INTO `usage_period_state` (`scope`,`period`,`period_key`,`high_water_micros`,`utc_offset_minutes`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }
      case 11: {
        return "INSERT OR REPLACE INTO `webapp_shortcuts` (`id`,`html_path`,`path_scope`,`scope_context`,`title`,`icon_ref`,`icon_cache_path`,`created_at`,`source_session_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
      case 12: {
        return "INSERT OR REPLACE INTO `workflow_definitions` (`id`,`name`,`definition_json`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
      }
      case 13: {
        return "INSERT OR REPLACE INTO `workflow_node_runs` (`run_id`,`node_id`,`status`,`started_at`,`finished_at`,`result_json`,`error`) VALUES (?,?,?,?,?,?,?)";
      }
      default: {
        // Reached for index 14 and for any unexpected index. The default branch in bind pairs with
        // it, so the two switches stay consistent even for out-of-range values.
        return "INSERT OR REPLACE INTO `workflow_runs` (`run_id`,`workflow_id`,`status`,`started_at`,`finished_at`,`error`) VALUES (?,?,?,?,?,?)";
      }
    }
  }

  /**
   * Copies one entity's fields into the compiled statement using 1-based positions that follow the
   * column order of createQuery's text for the same index. Required text goes through bindString
   * and numbers through bindLong. Each nullable field is checked first, so a null becomes SQL NULL
   * via bindNull instead of reaching bindString or an unboxing call.
   */
  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
    switch (tableIndex) {
      case 0: {
        // The cast throws ClassCastException if the entity is of a different type than tableIndex
        // selects, and nothing is bound in that case.
        final TeamRoomEntity _entity = (TeamRoomEntity) entity;
        statement.bindString(1, _entity.getId());
        statement.bindString(2, _entity.getName());
        statement.bindString(3, _entity.getKind());
        // leader_bot_id is optional. The null check keeps a null away from bindString, which takes
        // a non-null string.
        if (_entity.getLeaderBotId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _entity.getLeaderBotId());
        }
        statement.bindString(5, _entity.getMemberMode());
        // archived is passed to bindLong, so it is stored as an integer. SQLite has no separate
        // boolean storage class.
        statement.bindLong(6, _entity.getArchived());
        statement.bindString(7, _entity.getBrief());
        if (_entity.getBriefUpdatedBy() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _entity.getBriefUpdatedBy());
        }
        // brief_updated_at is bound unconditionally as a long, even when brief_updated_by is NULL,
        // so a room without an editor still stores a timestamp value.
        statement.bindLong(9, _entity.getBriefUpdatedAt());
        statement.bindLong(10, _entity.getCreatedAt());
        statement.bindLong(11, _entity.getUpdatedAt());
        break;
      }
      case 1: {
        final TeamMemberEntity _entity = (TeamMemberEntity) entity;
        statement.bindString(1, _entity.getRoomId());
        statement.bindString(2, _entity.getBotId());
        // isDefault returns a number, not a boolean, because bindLong accepts only an integral
        // value; created_by_bot at position 7 works the same way.
        statement.bindLong(3, _entity.isDefault());
        statement.bindLong(4, _entity.getJoinedAt());
        if (_entity.getAddedBy() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _entity.getAddedBy());
        }
        statement.bindLong(6, _entity.getAddedAt());
        statement.bindLong(7, _entity.getCreatedByBot());
        break;
      }
      case 2: {
        final TeamMessageEntity _entity = (TeamMessageEntity) entity;
        statement.bindString(1, _entity.getId());
        statement.bindString(2, _entity.getRoomId());
        // seq is bound as an integer, so ordering messages by it sorts numerically rather than as
        // text.
        statement.bindLong(3, _entity.getSeq());
        statement.bindString(4, _entity.getAuthor());
        if (_entity.getBotId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _entity.getBotId());
        }
        statement.bindString(6, _entity.getName());
        statement.bindString(7, _entity.getPartsJson());
        statement.bindLong(8, _entity.getCreatedAt());
        break;
      }
      case 3: {
        final TeamMetaEntity _entity = (TeamMetaEntity) entity;
        // Both key and value are bound with bindString without a null check, so neither may be
        // null.
        statement.bindString(1, _entity.getKey());
        statement.bindString(2, _entity.getValue());
        break;
      }
      case 4: {
        // Positions 1 to 29 must follow the team_tasks column list exactly. For example, error is
        // position 12 and tokens_in is 13. Swapping two bind calls of the same SQL type would
        // silently store values in the wrong columns.
        final TeamTaskEntity _entity = (TeamTaskEntity) entity;
        statement.bindString(1, _entity.getId());
        statement.bindString(2, _entity.getRoomId());
        statement.bindString(3, _entity.getFromBotId());
        statement.bindString(4, _entity.getToBotId());
        if (_entity.getSessionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _entity.getSessionId());
        }
        statement.bindString(6, _entity.getTitle());
        statement.bindString(7, _entity.getInstruction());
        statement.bindString(8, _entity.getStatus());
        statement.bindLong(9, _entity.getAttempt());
        if (_entity.getResultText() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _entity.getResultText());
        }
        if (_entity.getResultSummary() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _entity.getResultSummary());
        }
        if (_entity.getError() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _entity.getError());
        }
        statement.bindLong(13, _entity.getTokensIn());
        statement.bindLong(14, _entity.getTokensOut());
        if (_entity.getDeliverablePath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _entity.getDeliverablePath());
        }
        if (_entity.getAcceptance() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _entity.getAcceptance());
        }
        // Nullable numeric getters return boxed values. Each is tested for null first and unboxed
        // only by the second call inside bindLong, so a null never reaches unboxing.
        if (_entity.getFirstOutputEtaSeconds() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _entity.getFirstOutputEtaSeconds());
        }
        if (_entity.getFallback() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _entity.getFallback());
        }
        if (_entity.getVerifiedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _entity.getVerifiedAt());
        }
        if (_entity.getVerifyOutput() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _entity.getVerifyOutput());
        }
        if (_entity.getCapabilityGap() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _entity.getCapabilityGap());
        }
        if (_entity.getTaskKind() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _entity.getTaskKind());
        }
        if (_entity.getAcceptanceBaseline() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _entity.getAcceptanceBaseline());
        }
        if (_entity.getDispatchMatch() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _entity.getDispatchMatch());
        }
        if (_entity.getWatchdogDiagnosedAt() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _entity.getWatchdogDiagnosedAt());
        }
        // created_at is always bound as a long, while started_at and finished_at may be NULL. This
        // lets a stored task carry a creation time before it has started or finished.
        statement.bindLong(26, _entity.getCreatedAt());
        if (_entity.getStartedAt() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _entity.getStartedAt());
        }
        if (_entity.getFinishedAt() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _entity.getFinishedAt());
        }
        // updated_at fills the last placeholder, number 29, which closes the list that createQuery
        // declares for index 4.
        statement.bindLong(29, _entity.getUpdatedAt());
        break;
      }
      case 5: {
        // acquired_at and expires_at are required longs; only holder_session_id may be NULL.
        final TeamWriteLeaseEntity _entity = (TeamWriteLeaseEntity) entity;
        statement.bindString(1, _entity.getRoomId());
        statement.bindString(2, _entity.getTargetKey());
        statement.bindString(3, _entity.getTaskId());
        if (_entity.getHolderSessionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _entity.getHolderSessionId());
        }
        statement.bindLong(5, _entity.getAcquiredAt());
        statement.bindLong(6, _entity.getExpiresAt());
        statement.bindLong(7, _entity.getCreatedAt());
        statement.bindLong(8, _entity.getUpdatedAt());
        break;
      }
      case 6: {
        final TeamFileEntity _entity = (TeamFileEntity) entity;
        statement.bindString(1, _entity.getRoomId());
        statement.bindString(2, _entity.getPath());
        // sha256 is bound as plain text, and size follows as a long at position 4.
        statement.bindString(3, _entity.getSha256());
        statement.bindLong(4, _entity.getSize());
        if (_entity.getUpdatedByTask() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _entity.getUpdatedByTask());
        }
        statement.bindLong(6, _entity.getUpdatedAt());
        break;
      }
      case 7: {
        final UsageBudgetEntity _entity = (UsageBudgetEntity) entity;
        statement.bindString(1, _entity.getScope());
        statement.bindString(2, _entity.getPeriod());
        // Limits are stored as longs in micros. The two unpriced limits at positions 5 and 6 are
        // also required numbers.
        statement.bindLong(3, _entity.getSoftLimitMicros());
        statement.bindLong(4, _entity.getHardLimitMicros());
        statement.bindLong(5, _entity.getUnpricedTokenHardLimit());
        statement.bindLong(6, _entity.getUnpricedCallHardLimit());
        if (_entity.getSoftWarnedPeriodKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _entity.getSoftWarnedPeriodKey());
        }
        statement.bindLong(8, _entity.getBudgetVersion());
        statement.bindLong(9, _entity.getUpdatedAt());
        break;
      }
      case 8: {
        final UsageLedgerEntity _entity = (UsageLedgerEntity) entity;
        // invocation_id is required and comes first. Under OR IGNORE, a collision turns the whole
        // row insert into a no-op, so none of the fields bound below are written for that entity.
        statement.bindString(1, _entity.getInvocationId());
        statement.bindLong(2, _entity.getCreatedAt());
        if (_entity.getSettledAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _entity.getSettledAt());
        }
        statement.bindString(4, _entity.getStatus());
        statement.bindString(5, _entity.getSource());
        if (_entity.getRoomId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _entity.getRoomId());
        }
        if (_entity.getRoomName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _entity.getRoomName());
        }
        if (_entity.getTaskId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _entity.getTaskId());
        }
        if (_entity.getBotId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _entity.getBotId());
        }
        if (_entity.getSessionId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _entity.getSessionId());
        }
        if (_entity.getMessageId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _entity.getMessageId());
        }
        if (_entity.getProviderInstanceId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _entity.getProviderInstanceId());
        }
        if (_entity.getProviderType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _entity.getProviderType());
        }
        // model_id and model_display_name are required strings. They sit between runs of optional
        // context columns at positions 6 to 13 and 16 to 17.
        statement.bindString(14, _entity.getModelId());
        statement.bindString(15, _entity.getModelDisplayName());
        if (_entity.getPriceKey() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _entity.getPriceKey());
        }
        if (_entity.getCatalogVersion() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _entity.getCatalogVersion());
        }
        // The four base token counts are required. reasoning_tokens at position 22 may be NULL, so
        // a missing count is stored separately from a count of zero.
        statement.bindLong(18, _entity.getInputTokens());
        statement.bindLong(19, _entity.getOutputTokens());
        statement.bindLong(20, _entity.getCacheCreationTokens());
        statement.bindLong(21, _entity.getCacheReadTokens());
        if (_entity.getReasoningTokens() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _entity.getReasoningTokens());
        }
        statement.bindString(23, _entity.getTokenStatus());
        statement.bindString(24, _entity.getPriceStatus());
        // Each of the four per-million-token prices is checked on its own, so a row can store some
        // rates and leave the others NULL.
        if (_entity.getInputPriceMicrosPerMTok() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _entity.getInputPriceMicrosPerMTok());
        }
        if (_entity.getOutputPriceMicrosPerMTok() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _entity.getOutputPriceMicrosPerMTok());
        }
        if (_entity.getCacheReadPriceMicrosPerMTok() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _entity.getCacheReadPriceMicrosPerMTok());
        }
        if (_entity.getCacheWritePriceMicrosPerMTok() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _entity.getCacheWritePriceMicrosPerMTok());
        }
        // cost_micros, estimated_micros and price_overflow close the row at positions 29 to 31.
        // They are always bound, so their getters must return numbers.
        statement.bindLong(29, _entity.getCostMicros());
        statement.bindLong(30, _entity.getEstimatedMicros());
        statement.bindLong(31, _entity.getPriceOverflow());
        break;
      }
      case 9: {
        final UsageLedgerGapEntity _entity = (UsageLedgerGapEntity) entity;
        // A gap row requires an id, a creation time, a count and estimates. first_at, last_at and
        // resolved_at are optional timestamps, bound as NULL when absent.
        statement.bindString(1, _entity.getId());
        statement.bindLong(2, _entity.getCreatedAt());
        statement.bindLong(3, _entity.getCount());
        statement.bindLong(4, _entity.getEstTokens());
        statement.bindLong(5, _entity.getEstMicros());
        if (_entity.getFirstAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _entity.getFirstAt());
        }
        if (_entity.getLastAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _entity.getLastAt());
        }
        if (_entity.getResolvedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _entity.getResolvedAt());
        }
        break;
      }
      case 10: {
        final UsagePeriodStateEntity _entity = (UsagePeriodStateEntity) entity;
        statement.bindString(1, _entity.getScope());
        statement.bindString(2, _entity.getPeriod());
        statement.bindString(3, _entity.getPeriodKey());
        // high_water_micros and utc_offset_minutes are required longs. A negative offset is bound
        // unchanged, because bindLong takes any signed 64-bit value.
        statement.bindLong(4, _entity.getHighWaterMicros());
        statement.bindLong(5, _entity.getUtcOffsetMinutes());
        statement.bindLong(6, _entity.getUpdatedAt());
        break;
      }
      case 11: {
        final WebAppShortcutEntity _entity = (WebAppShortcutEntity) entity;
        statement.bindString(1, _entity.getId());
        statement.bindString(2, _entity.getHtmlPath());
        statement.bindString(3, _entity.getPathScope());
        // scope_context, icon_cache_path and source_session_id are the optional columns here;
        // title and icon_ref are required.
        if (_entity.getScopeContext() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _entity.getScopeContext());
        }
        statement.bindString(5, _entity.getTitle());
        statement.bindString(6, _entity.getIconRef());
        if (_entity.getIconCachePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _entity.getIconCachePath());
        }
        statement.bindLong(8, _entity.getCreatedAt());
        if (_entity.getSourceSessionId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _entity.getSourceSessionId());
        }
        break;
      }
      case 12: {
        final WorkflowDefinitionEntity _entity = (WorkflowDefinitionEntity) entity;
        statement.bindString(1, _entity.getId());
        statement.bindString(2, _entity.getName());
        // definition_json is bound as a single text value, with no parsing or validation at this
        // point.
        statement.bindString(3, _entity.getDefinitionJson());
        statement.bindLong(4, _entity.getCreatedAt());
        statement.bindLong(5, _entity.getUpdatedAt());
        break;
      }
      case 13: {
        final WorkflowNodeRunEntity _entity = (WorkflowNodeRunEntity) entity;
        // run_id and node_id lead the column list. finished_at, result_json and error become NULL
        // whenever the entity leaves them unset.
        statement.bindString(1, _entity.getRunId());
        statement.bindString(2, _entity.getNodeId());
        statement.bindString(3, _entity.getStatus());
        statement.bindLong(4, _entity.getStartedAt());
        if (_entity.getFinishedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _entity.getFinishedAt());
        }
        if (_entity.getResultJson() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _entity.getResultJson());
        }
        if (_entity.getError() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _entity.getError());
        }
        break;
      }
      default: {
        // Any tableIndex not matched above is treated as a WorkflowRunEntity, matching
        // createQuery's default. An unexpected index paired with another entity type fails at this
        // cast.
        final WorkflowRunEntity _entity = (WorkflowRunEntity) entity;
        statement.bindString(1, _entity.getRunId());
        statement.bindString(2, _entity.getWorkflowId());
        statement.bindString(3, _entity.getStatus());
        statement.bindLong(4, _entity.getStartedAt());
        if (_entity.getFinishedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _entity.getFinishedAt());
        }
        if (_entity.getError() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _entity.getError());
        }
        break;
      }
    }
  }
}
