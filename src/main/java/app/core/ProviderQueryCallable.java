/*
 * Runs one prepared Room query against the provider database and maps the resulting cursor,
 * picking the row shape from an integer selector fixed at construction. Selectors 0 to 4 and 6
 * build lists of provider instance, model entry, model group, agent loop id, config meta and
 * thinking rule entities. Selector 5 reads a single integer. Any other value also builds thinking
 * rules. Every branch opens the cursor through AnimationFactory.runQuery and looks up column
 * indexes by name once. It then reads all rows in cursor order, and on every exit path it closes
 * the cursor and releases the query.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.priviren.app.data.db.ProviderAgentLoopIdEntity;
import com.priviren.app.data.db.ProviderConfigMetaEntity;
import com.priviren.app.data.db.ProviderDatabase_Impl;
import com.priviren.app.data.db.ProviderInstanceEntity;
import com.priviren.app.data.db.ProviderModelEntryEntity;
import com.priviren.app.data.db.ProviderModelGroupEntity;
import com.priviren.app.data.db.ProviderThinkingRuleEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProviderQueryCallable implements Callable {
    /**
     * Chooses the branch in call. Values 0 to 6 each have their own case, and every other int,
     * negatives included, takes the default branch.
     */
    public final int selector;
    /**
     * Its database field is cast to ProviderDatabase_Impl in each branch, so another database type
     * fails with ClassCastException when call runs.
     */
    public final ProviderDao owner;
    /**
     * The prepared statement whose SQL and bound arguments decide which rows come back. Each
     * branch releases it after reading.
     */
    public final RoomSQLiteQuery query;

    /**
     * The selector must match the columns the query returns, because each branch looks up a fixed
     * set of column names for its entity type.
     */
    public ProviderQueryCallable(ProviderDao chatSession, RoomSQLiteQuery roomStatement, int i) {
        this.selector = i;
        this.owner = chatSession;
        this.query = roomStatement;
    }

    @Override
    public final Object call() {
        switch (this.selector) {
            case 0:
                ProviderDatabase_Impl providerDatabase_Impl = (ProviderDatabase_Impl) this.owner.database;
                RoomSQLiteQuery roomStatement = this.query;
                // From here the cursor belongs to this branch. The finally block closes it and
                // releases the statement even when a lookup or row read throws.
                Cursor runQuery = AnimationFactory.runQuery(providerDatabase_Impl, roomStatement);
                try {
                    // Positions are resolved by name once, before the loop. Row reads then use
                    // plain indexes, and the mapping does not depend on the order of columns in
                    // the SELECT.
                    int columnIndexOrThrow = ComposableSpacer.getColumnIndexOrThrow(runQuery, "id");
                    int columnIndexOrThrow2 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "label");
                    int columnIndexOrThrow3 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "provider_type");
                    int columnIndexOrThrow4 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "credential_type");
                    int columnIndexOrThrow5 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "custom_base_url");
                    int columnIndexOrThrow6 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "append_v1_suffix");
                    int columnIndexOrThrow7 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "use_responses_api");
                    int columnIndexOrThrow8 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "azure_mode");
                    int columnIndexOrThrow9 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "image_endpoint_mode");
                    int columnIndexOrThrow10 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "image_endpoint_resolved");
                    int columnIndexOrThrow11 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "custom_user_agent");
                    int columnIndexOrThrow12 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "ris_enabled");
                    int columnIndexOrThrow13 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "ris_public_keys");
                    int columnIndexOrThrow14 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "is_enabled");
                    int columnIndexOrThrow15 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "sort_order");
                    int columnIndexOrThrow16 = ComposableSpacer.getColumnIndexOrThrow(runQuery, "created_at");
                    // The list is sized from getCount up front. For an empty result the loop never
                    // runs, and an empty list is returned rather than null.
                    ArrayList arrayList = new ArrayList(runQuery.getCount());
                    while (runQuery.moveToNext()) {
                        String string = runQuery.getString(columnIndexOrThrow);
                        String string2 = runQuery.getString(columnIndexOrThrow2);
                        String string3 = runQuery.getString(columnIndexOrThrow3);
                        String string4 = runQuery.getString(columnIndexOrThrow4);
                        // custom_base_url may be NULL. Checking isNull first turns that into a
                        // Java null, the same pattern used for every optional column in this file.
                        String string5 = runQuery.isNull(columnIndexOrThrow5) ? null : runQuery.getString(columnIndexOrThrow5);
                        // These flag columns, like ris_enabled and is_enabled below, are read as
                        // ints and passed to the entity unchanged, with no boolean conversion.
                        int i = runQuery.getInt(columnIndexOrThrow6);
                        int i2 = runQuery.getInt(columnIndexOrThrow7);
                        int i3 = runQuery.getInt(columnIndexOrThrow8);
                        String string6 = runQuery.isNull(columnIndexOrThrow9) ? null : runQuery.getString(columnIndexOrThrow9);
                        String string7 = runQuery.isNull(columnIndexOrThrow10) ? null : runQuery.getString(columnIndexOrThrow10);
                        String string8 = runQuery.isNull(columnIndexOrThrow11) ? null : runQuery.getString(columnIndexOrThrow11);
                        int i4 = runQuery.getInt(columnIndexOrThrow12);
                        String string9 = runQuery.isNull(columnIndexOrThrow13) ? null : runQuery.getString(columnIndexOrThrow13);
                        int i5 = runQuery.getInt(columnIndexOrThrow14);
                        int i6 = runQuery.getInt(columnIndexOrThrow15);
                        // created_at is read as a long without an isNull check, unlike the
                        // optional columns above.
                        long j = runQuery.getLong(columnIndexOrThrow16);
                        // Constructor arguments follow the column lookup order exactly. For
                        // example, a result of two rows gives a list of two ProviderInstanceEntity
                        // objects in cursor order.
                        arrayList.add(new ProviderInstanceEntity(string, string2, string3, string4, string5, i, i2, i3, string6, string7, string8, i4, string9, i5, i6, j));
                    }
                    return arrayList;
                } finally {
                    runQuery.close();
                    roomStatement.release();
                }
            case 1:
                ProviderDatabase_Impl providerDatabase_Impl2 = (ProviderDatabase_Impl) this.owner.database;
                RoomSQLiteQuery roomStatement2 = this.query;
                Cursor runQuery2 = AnimationFactory.runQuery(providerDatabase_Impl2, roomStatement2);
                try {
                    // Model entry rows: id, owning instance, base model JSON, optional overrides
                    // JSON, two flags, sort order and an optional modification time.
                    int columnIndexOrThrow17 = ComposableSpacer.getColumnIndexOrThrow(runQuery2, "id");
                    int columnIndexOrThrow18 = ComposableSpacer.getColumnIndexOrThrow(runQuery2, "provider_instance_id");
                    int columnIndexOrThrow19 = ComposableSpacer.getColumnIndexOrThrow(runQuery2, "base_model_json");
                    int columnIndexOrThrow20 = ComposableSpacer.getColumnIndexOrThrow(runQuery2, "overrides_json");
                    int columnIndexOrThrow21 = ComposableSpacer.getColumnIndexOrThrow(runQuery2, "is_custom");
                    int columnIndexOrThrow22 = ComposableSpacer.getColumnIndexOrThrow(runQuery2, "is_hidden");
                    int columnIndexOrThrow23 = ComposableSpacer.getColumnIndexOrThrow(runQuery2, "sort_order");
                    int columnIndexOrThrow24 = ComposableSpacer.getColumnIndexOrThrow(runQuery2, "user_modified_at");
                    ArrayList arrayList2 = new ArrayList(runQuery2.getCount());
                    while (runQuery2.moveToNext()) {
                        String string10 = runQuery2.getString(columnIndexOrThrow17);
                        String string11 = runQuery2.getString(columnIndexOrThrow18);
                        String string12 = runQuery2.getString(columnIndexOrThrow19);
                        String string13 = runQuery2.isNull(columnIndexOrThrow20) ? null : runQuery2.getString(columnIndexOrThrow20);
                        int i7 = runQuery2.getInt(columnIndexOrThrow21);
                        int i8 = runQuery2.getInt(columnIndexOrThrow22);
                        int i9 = runQuery2.getInt(columnIndexOrThrow23);
                        // user_modified_at is boxed into a Long only when present, so the entity
                        // can tell an unset time apart from zero.
                        arrayList2.add(new ProviderModelEntryEntity(string10, string11, string12, string13, i7, i8, i9, runQuery2.isNull(columnIndexOrThrow24) ? null : Long.valueOf(runQuery2.getLong(columnIndexOrThrow24))));
                    }
                    return arrayList2;
                } finally {
                    runQuery2.close();
                    roomStatement2.release();
                }
            case 2:
                ProviderDatabase_Impl providerDatabase_Impl3 = (ProviderDatabase_Impl) this.owner.database;
                RoomSQLiteQuery roomStatement3 = this.query;
                Cursor runQuery3 = AnimationFactory.runQuery(providerDatabase_Impl3, roomStatement3);
                try {
                    // Model group rows: id, name, two strategy strings, an optional thinking
                    // level, two optional token limits, a member id JSON string and a sort order.
                    int columnIndexOrThrow25 = ComposableSpacer.getColumnIndexOrThrow(runQuery3, "id");
                    int columnIndexOrThrow26 = ComposableSpacer.getColumnIndexOrThrow(runQuery3, "name");
                    int columnIndexOrThrow27 = ComposableSpacer.getColumnIndexOrThrow(runQuery3, "strategy");
                    int columnIndexOrThrow28 = ComposableSpacer.getColumnIndexOrThrow(runQuery3, "fallback_strategy");
                    int columnIndexOrThrow29 = ComposableSpacer.getColumnIndexOrThrow(runQuery3, "default_thinking_level");
                    int columnIndexOrThrow30 = ComposableSpacer.getColumnIndexOrThrow(runQuery3, "context_limit_tokens");
                    int columnIndexOrThrow31 = ComposableSpacer.getColumnIndexOrThrow(runQuery3, "last_context_limit_tokens");
                    int columnIndexOrThrow32 = ComposableSpacer.getColumnIndexOrThrow(runQuery3, "member_entry_ids_json");
                    int columnIndexOrThrow33 = ComposableSpacer.getColumnIndexOrThrow(runQuery3, "sort_order");
                    ArrayList arrayList3 = new ArrayList(runQuery3.getCount());
                    while (runQuery3.moveToNext()) {
                        String string14 = runQuery3.getString(columnIndexOrThrow25);
                        String string15 = runQuery3.getString(columnIndexOrThrow26);
                        String string16 = runQuery3.getString(columnIndexOrThrow27);
                        String string17 = runQuery3.getString(columnIndexOrThrow28);
                        String string18 = runQuery3.isNull(columnIndexOrThrow29) ? null : runQuery3.getString(columnIndexOrThrow29);
                        // Both token limits become boxed Integers, so a NULL limit stays null
                        // instead of being read as 0.
                        Integer valueOf = runQuery3.isNull(columnIndexOrThrow30) ? null : Integer.valueOf(runQuery3.getInt(columnIndexOrThrow30));
                        Integer valueOf2 = runQuery3.isNull(columnIndexOrThrow31) ? null : Integer.valueOf(runQuery3.getInt(columnIndexOrThrow31));
                        // member_entry_ids_json and sort_order are read inline without an isNull
                        // check.
                        arrayList3.add(new ProviderModelGroupEntity(string14, string15, string16, string17, string18, valueOf, valueOf2, runQuery3.getString(columnIndexOrThrow32), runQuery3.getInt(columnIndexOrThrow33)));
                    }
                    return arrayList3;
                } finally {
                    runQuery3.close();
                    roomStatement3.release();
                }
            case 3:
                ProviderDatabase_Impl providerDatabase_Impl4 = (ProviderDatabase_Impl) this.owner.database;
                RoomSQLiteQuery roomStatement4 = this.query;
                Cursor runQuery4 = AnimationFactory.runQuery(providerDatabase_Impl4, roomStatement4);
                try {
                    // Agent loop id rows carry only kind, target_id and sort_order, each read
                    // without a null check.
                    int columnIndexOrThrow34 = ComposableSpacer.getColumnIndexOrThrow(runQuery4, "kind");
                    int columnIndexOrThrow35 = ComposableSpacer.getColumnIndexOrThrow(runQuery4, "target_id");
                    int columnIndexOrThrow36 = ComposableSpacer.getColumnIndexOrThrow(runQuery4, "sort_order");
                    ArrayList arrayList4 = new ArrayList(runQuery4.getCount());
                    while (runQuery4.moveToNext()) {
                        arrayList4.add(new ProviderAgentLoopIdEntity(runQuery4.getString(columnIndexOrThrow34), runQuery4.getString(columnIndexOrThrow35), runQuery4.getInt(columnIndexOrThrow36)));
                    }
                    return arrayList4;
                } finally {
                    runQuery4.close();
                    roomStatement4.release();
                }
            case 4:
                ProviderDatabase_Impl providerDatabase_Impl5 = (ProviderDatabase_Impl) this.owner.database;
                RoomSQLiteQuery roomStatement5 = this.query;
                Cursor runQuery5 = AnimationFactory.runQuery(providerDatabase_Impl5, roomStatement5);
                try {
                    // Config meta rows are key/value pairs.
                    int columnIndexOrThrow37 = ComposableSpacer.getColumnIndexOrThrow(runQuery5, "key");
                    int columnIndexOrThrow38 = ComposableSpacer.getColumnIndexOrThrow(runQuery5, "value");
                    ArrayList arrayList5 = new ArrayList(runQuery5.getCount());
                    while (runQuery5.moveToNext()) {
                        // Only value is optional, so a key can map to null.
                        arrayList5.add(new ProviderConfigMetaEntity(runQuery5.getString(columnIndexOrThrow37), runQuery5.isNull(columnIndexOrThrow38) ? null : runQuery5.getString(columnIndexOrThrow38)));
                    }
                    return arrayList5;
                } finally {
                    runQuery5.close();
                    roomStatement5.release();
                }
            case 5:
                ProviderDatabase_Impl providerDatabase_Impl6 = (ProviderDatabase_Impl) this.owner.database;
                RoomSQLiteQuery roomStatement6 = this.query;
                Cursor runQuery6 = AnimationFactory.runQuery(providerDatabase_Impl6, roomStatement6);
                try {
                    // Reads column 0 of the first row only, ignoring any further rows. An empty
                    // result gives 0 rather than null.
                    Integer valueOf3 = runQuery6.moveToFirst() ? Integer.valueOf(runQuery6.getInt(0)) : 0;
                    // This branch writes its cleanup twice, once before the normal return and once
                    // in the catch, which rethrows. Every exit still closes the cursor and
                    // releases the query, as in the other branches.
                    runQuery6.close();
                    roomStatement6.release();
                    return valueOf3;
                } catch (Throwable th) {
                    runQuery6.close();
                    roomStatement6.release();
                    throw th;
                }
            case 6:
                ProviderDatabase_Impl providerDatabase_Impl7 = (ProviderDatabase_Impl) this.owner.database;
                RoomSQLiteQuery roomStatement7 = this.query;
                Cursor runQuery7 = AnimationFactory.runQuery(providerDatabase_Impl7, roomStatement7);
                try {
                    // Same thinking-rule columns and mapping as the default branch. The two differ
                    // only in which selector values reach them.
                    int columnIndexOrThrow39 = ComposableSpacer.getColumnIndexOrThrow(runQuery7, "id");
                    int columnIndexOrThrow40 = ComposableSpacer.getColumnIndexOrThrow(runQuery7, "provider_instance_id");
                    int columnIndexOrThrow41 = ComposableSpacer.getColumnIndexOrThrow(runQuery7, "label");
                    int columnIndexOrThrow42 = ComposableSpacer.getColumnIndexOrThrow(runQuery7, "scope_kind");
                    int columnIndexOrThrow43 = ComposableSpacer.getColumnIndexOrThrow(runQuery7, "scope_pattern");
                    int columnIndexOrThrow44 = ComposableSpacer.getColumnIndexOrThrow(runQuery7, "wire_format_json");
                    int columnIndexOrThrow45 = ComposableSpacer.getColumnIndexOrThrow(runQuery7, "reasoning_echo_json");
                    int columnIndexOrThrow46 = ComposableSpacer.getColumnIndexOrThrow(runQuery7, "sort_order");
                    ArrayList arrayList6 = new ArrayList(runQuery7.getCount());
                    while (runQuery7.moveToNext()) {
                        // scope_pattern, wire_format_json and reasoning_echo_json are optional and
                        // become null for NULL columns. The other five columns are read directly.
                        arrayList6.add(new ProviderThinkingRuleEntity(runQuery7.getString(columnIndexOrThrow39), runQuery7.getString(columnIndexOrThrow40), runQuery7.getString(columnIndexOrThrow41), runQuery7.getString(columnIndexOrThrow42), runQuery7.isNull(columnIndexOrThrow43) ? null : runQuery7.getString(columnIndexOrThrow43), runQuery7.isNull(columnIndexOrThrow44) ? null : runQuery7.getString(columnIndexOrThrow44), runQuery7.isNull(columnIndexOrThrow45) ? null : runQuery7.getString(columnIndexOrThrow45), runQuery7.getInt(columnIndexOrThrow46)));
                    }
                    return arrayList6;
                } finally {
                    runQuery7.close();
                    roomStatement7.release();
                }
            default:
                // Any selector outside 0 to 6 lands here and returns a thinking-rule list just
                // like case 6, so an unknown selector does not throw at the switch.
                ProviderDatabase_Impl providerDatabase_Impl8 = (ProviderDatabase_Impl) this.owner.database;
                RoomSQLiteQuery roomStatement8 = this.query;
                Cursor runQuery8 = AnimationFactory.runQuery(providerDatabase_Impl8, roomStatement8);
                try {
                    int columnIndexOrThrow47 = ComposableSpacer.getColumnIndexOrThrow(runQuery8, "id");
                    int columnIndexOrThrow48 = ComposableSpacer.getColumnIndexOrThrow(runQuery8, "provider_instance_id");
                    int columnIndexOrThrow49 = ComposableSpacer.getColumnIndexOrThrow(runQuery8, "label");
                    int columnIndexOrThrow50 = ComposableSpacer.getColumnIndexOrThrow(runQuery8, "scope_kind");
                    int columnIndexOrThrow51 = ComposableSpacer.getColumnIndexOrThrow(runQuery8, "scope_pattern");
                    int columnIndexOrThrow52 = ComposableSpacer.getColumnIndexOrThrow(runQuery8, "wire_format_json");
                    int columnIndexOrThrow53 = ComposableSpacer.getColumnIndexOrThrow(runQuery8, "reasoning_echo_json");
                    int columnIndexOrThrow54 = ComposableSpacer.getColumnIndexOrThrow(runQuery8, "sort_order");
                    ArrayList arrayList7 = new ArrayList(runQuery8.getCount());
                    while (runQuery8.moveToNext()) {
                        arrayList7.add(new ProviderThinkingRuleEntity(runQuery8.getString(columnIndexOrThrow47), runQuery8.getString(columnIndexOrThrow48), runQuery8.getString(columnIndexOrThrow49), runQuery8.getString(columnIndexOrThrow50), runQuery8.isNull(columnIndexOrThrow51) ? null : runQuery8.getString(columnIndexOrThrow51), runQuery8.isNull(columnIndexOrThrow52) ? null : runQuery8.getString(columnIndexOrThrow52), runQuery8.isNull(columnIndexOrThrow53) ? null : runQuery8.getString(columnIndexOrThrow53), runQuery8.getInt(columnIndexOrThrow54)));
                    }
                    return arrayList7;
                } finally {
                    runQuery8.close();
                    roomStatement8.release();
                }
        }
    }
}
