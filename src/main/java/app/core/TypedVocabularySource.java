/*
 * Supplies correction candidates from a local SQLite table of typed words. findCandidates selects
 * rows by phonetic key, locale, minimum frequency and minimum distinct days, then turns each row
 * into a VocabularyCandidate with a score capped at 1. A null database, an empty key list or a
 * failed query all give an empty list. Query failures are logged rather than thrown.
 */
package app.core;

import androidx.compose.ui.text.style.TextIndent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;

public final class TypedVocabularySource implements VocabularySource {
    /**
     * The database on this store may be null, and it is checked before each query.
     */
    public final PrefsStore store1;

    public TypedVocabularySource(PrefsStore store1) {
        this.store1 = store1;
    }

    @Override
    public double getWeight() {
        // The weight is a constant 0.6 and does not depend on the query.
        return 0.6d;
    }

    @Override
    public String getSourceName() {
        // The same string is set as the source tag on every candidate.
        return "typed_vocabulary";
    }

    @Override
    public ArrayList findCandidates(String locale, List phoneticKeys) {
        AppUtilsKt2.checkParameterNotNull(phoneticKeys, "phoneticKeys");
        AppUtilsKt2.checkParameterNotNull(locale, "locale");
        List vocabs = EmptyList.INSTANCE;
        SQLiteDatabase database = store1.database;
        // Skipping the query leaves vocabs as the empty list.
        if (database != null && !phoneticKeys.isEmpty()) {
            // Keys are joined with commas after each passes through SwitchTransform. The IN list
            // needs one placeholder per key, because the keys are bound first in args.
            String placeholders = CollectionUtils.joinToString(phoneticKeys, ",", null, null, new SwitchTransform(18), 30);
            // Bound arguments: the phonetic keys, then locale, minimum frequency, minimum distinct days and row limit
            String[] args = (String[]) CollectionUtils.plus(phoneticKeys,
                    ListFactory.immutableListOf(new String[]{locale, String.valueOf(3), String.valueOf(2), String.valueOf(20)}))
                    .toArray(new String[0]);
            // outcome holds either the row list or a failure object from
            // ResultFailures.createFailure, and ResultChecks.exceptionOrNull tells the two apart.
            Object outcome;
            try {
                ArrayList rows = new ArrayList();
                outcome = rows;
                // The bound values give at most 20 rows with frequency of at least 3 and
                // distinct_days of at least 2, excluding archived rows, highest frequency first.
                // Binding order is the keys, then locale, 3, 2 and 20, matching the placeholders
                // from top to bottom.
                Cursor cursor = database.rawQuery(TextIndent.trimIndent("\n                SELECT id, term, phonetic_key, locale, pos_tag, frequency, distinct_days\n                FROM typed_vocabulary\n                WHERE phonetic_key IN ("
                        + placeholders
                        + ")\n                  AND locale = ?\n                  AND frequency >= ?\n                  AND distinct_days >= ?\n                  AND archived_at IS NULL\n                ORDER BY frequency DESC\n                LIMIT ?\n                "),
                        args);
                try {
                    // Columns are read by position, so their order must match the SELECT list.
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(0);
                        String term = cursor.getString(1);
                        String phoneticKey = cursor.getString(2);
                        String rowLocale = cursor.getString(3);
                        String posTag = cursor.getString(4);
                        int frequency = cursor.getInt(5);
                        int distinctDays = cursor.getInt(6);
                        rows.add(new VocabularyRow(id, term, phoneticKey, rowLocale, posTag, frequency, distinctDays));
                    }
                } catch (Throwable e) {
                    Closeables.closeFinally(cursor, e);
                    throw e;
                }
                Closeables.closeFinally(cursor, null);
            } catch (Throwable e) {
                // This catch also covers errors from rawQuery itself. Any rows read before a
                // failure are discarded here.
                outcome = ResultFailures.createFailure(e);
            }
            Throwable failure = ResultChecks.exceptionOrNull(outcome);
            if (failure == null) {
                vocabs = (List) outcome;
            } else {
                // The failure is logged and not rethrown, so vocabs stays empty.
                Log.e("VoiceCorrectionDB", "lookupVocabulary failed", failure);
            }
        }
        final ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(vocabs, 10));
        Iterator it = vocabs.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            VocabularyRow vocabularyRow = (VocabularyRow) next;
            String phoneticKey = vocabularyRow.phoneticKey;
            String term = vocabularyRow.term;
            int frequency = vocabularyRow.frequency;
            // The score is frequency divided by 10, capped at 1: frequency 3 gives 0.3, and 10 or
            // more gives 1.0. The last argument is a note built from the term and its frequency.
            arrayList.add(new VocabularyCandidate(phoneticKey, term, Math.min(1.0d, frequency / 10.0d), "typed_vocabulary", term + "（常用词，出现" + frequency + "次）"));
        }
        return arrayList;
    }
}
