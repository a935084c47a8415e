package app.core

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteProgram
import java.lang.reflect.Modifier
import java.util.concurrent.Callable

/*
 * What the generated DAO code of this app does for each query, written once: acquire a
 * RoomSQLiteQuery, bind the arguments in order, run it on Room's query executor and turn every
 * row into the entity whose properties are the table's columns (a column `model_id` fills
 * `modelId`). Writes run in a transaction on the same executor.
 */

/** Binds values at 1-based positions: null, text, integers, booleans (0/1) and blobs. */
internal fun bindArgs(statement: SupportSQLiteProgram, vararg values: Any?) {
    values.forEachIndexed { i, v ->
        when (v) {
            null -> statement.bindNull(i + 1)
            is String -> statement.bindString(i + 1, v)
            is Boolean -> statement.bindLong(i + 1, if (v) 1L else 0L)
            is Number -> statement.bindLong(i + 1, v.toLong())
            is ByteArray -> statement.bindBlob(i + 1, v)
            else -> statement.bindString(i + 1, v.toString())
        }
    }
}

/** Reads the current row into an instance of [type] through its primary constructor. */
fun <T> readRow(cursor: Cursor, type: Class<T>): T {
    val ctor = type.declaredConstructors.filter { !it.isSynthetic }.maxBy { it.parameterCount }
    val fields = type.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.take(ctor.parameterCount)
    check(fields.map { it.type } == ctor.parameterTypes.toList()) { "${type.name}: properties and constructor differ" }
    val columns = cursor.columnNames.associateBy { it.replace("_", "").lowercase() }
    val args = fields.map { f ->
        val index = cursor.getColumnIndexOrThrow(columns.getValue(f.name.lowercase()))
        when {
            cursor.isNull(index) -> null
            f.type == String::class.java -> cursor.getString(index)
            f.type == Long::class.javaPrimitiveType || f.type == java.lang.Long::class.java -> cursor.getLong(index)
            f.type == Int::class.javaPrimitiveType || f.type == Integer::class.java -> cursor.getInt(index)
            f.type == Boolean::class.javaPrimitiveType || f.type == java.lang.Boolean::class.java -> cursor.getInt(index) != 0
            f.type == ByteArray::class.java -> cursor.getBlob(index)
            else -> cursor.getString(index)
        }
    }
    @Suppress("UNCHECKED_CAST")
    return ctor.newInstance(*args.toTypedArray()) as T
}

/** Runs a SELECT with [args] bound in order and maps each row with [map]. */
internal suspend fun <T> RoomDatabase.queryRows(sql: String, vararg args: Any?, map: (Cursor) -> T): List<T> {
    val statement = RoomSQLiteQuery.acquire(sql, args.size)
    bindArgs(statement, *args)
    val signal = CancellationSignal()
    return CoroutinesRoom.execute(this, false, signal, Callable {
        val cursor = query(this, statement, false, signal)
        try {
            val rows = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) rows.add(map(cursor))
            rows
        } finally {
            cursor.close()
            statement.release()
        }
    })
}

internal suspend inline fun <reified T> RoomDatabase.queryAll(sql: String, vararg args: Any?): List<T> =
    queryRows(sql, *args) { readRow(it, T::class.java) }

internal suspend inline fun <reified T> RoomDatabase.queryOne(sql: String, vararg args: Any?): T? =
    queryAll<T>(sql, *args).firstOrNull()

internal suspend fun RoomDatabase.queryLong(sql: String, vararg args: Any?): Long =
    queryRows(sql, *args) { if (it.isNull(0)) 0L else it.getLong(0) }.firstOrNull() ?: 0L

/**
 * Runs a SELECT through one of the first commit's query callables: [callable] gets the bound query
 * and turns its rows into the result (it closes the cursor and releases the query).
 */
internal suspend fun RoomDatabase.readWith(sql: String, vararg args: Any?, callable: (RoomSQLiteQuery) -> Callable<*>): Any? {
    val statement = RoomSQLiteQuery.acquire(sql, args.size)
    bindArgs(statement, *args)
    return CoroutinesRoom.execute(this, false, CancellationSignal(), callable(statement))
}

/** Runs [block] in a transaction on Room's executor. */
internal suspend fun <T> RoomDatabase.write(block: () -> T): T =
    CoroutinesRoom.execute(this, true, Callable { runInTransaction(Callable { block() }) })

/** Runs one of the database's shared statements with [args] bound in order; returns the number of rows changed. */
internal suspend fun RoomDatabase.update(statement: SharedSQLiteStatement, vararg args: Any?): Int = write {
    val bound = statement.acquire()
    try {
        bindArgs(bound, *args)
        bound.executeUpdateDelete()
    } finally {
        statement.release(bound)
    }
}

/** Runs an UPDATE or DELETE with [args] bound in order; returns the number of rows changed. */
internal suspend fun RoomDatabase.execute(sql: String, vararg args: Any?): Int = write {
    val statement = compileStatement(sql)
    bindArgs(statement, *args)
    statement.executeUpdateDelete()
}
