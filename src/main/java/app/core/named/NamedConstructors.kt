package app.core.named

import app.core.BudgetLimits
import app.core.BudgetPeriod

/*
 * Kotlin cannot pass named arguments to a Java constructor. The Kotlin usage classes build these Java
 * value classes with named arguments; each function here takes them under the callers' names and
 * calls the constructor. A caller imports the function (an explicit import wins over the class in
 * its own package), while its type references still name the class.
 */

fun BudgetRow(scope: String, period: BudgetPeriod, limits: BudgetLimits, softWarnedPeriodKey: String?, budgetVersion: Int): app.core.BudgetRow =
    app.core.BudgetRow(scope, period, limits, softWarnedPeriodKey, budgetVersion)

fun PeriodState(highWaterMicros: Long, updatedAt: Long, periodKey: String): app.core.PeriodState =
    app.core.PeriodState(highWaterMicros, updatedAt, periodKey)

fun PeriodSnapshot(scope: String, period: BudgetPeriod, periodKey: String?, highWaterMicros: Long, offsetMinutes: Int): app.core.PeriodSnapshot =
    app.core.PeriodSnapshot(scope, period, periodKey, highWaterMicros, offsetMinutes)

fun UsageLedgerRecord(
    invocationId: String, createdAt: Long, settledAt: Long?, status: String, source: String, roomId: String?, roomName: String?,
    taskId: String?, botId: String?, sessionId: String?, messageId: String?, providerInstanceId: String?, providerType: String?,
    modelId: String, modelDisplayName: String, priceKey: String?, catalogVersion: String?, inputTokens: Int, outputTokens: Int,
    cacheCreationTokens: Int, cacheReadTokens: Int, reasoningTokens: Int?, tokenStatus: String, priceStatus: String,
    inputPriceMicrosPerMTok: Int?, outputPriceMicrosPerMTok: Int?, cacheReadPriceMicrosPerMTok: Int?, cacheWritePriceMicrosPerMTok: Int?,
    costMicros: Long, estimatedMicros: Long, priceOverflow: Int,
): app.core.UsageLedgerRecord = app.core.UsageLedgerRecord(
    invocationId, createdAt, settledAt, status, source, roomId, roomName, taskId, botId, sessionId, messageId, providerInstanceId,
    providerType, modelId, modelDisplayName, priceKey, catalogVersion, inputTokens, outputTokens, cacheCreationTokens, cacheReadTokens,
    reasoningTokens, tokenStatus, priceStatus, inputPriceMicrosPerMTok, outputPriceMicrosPerMTok, cacheReadPriceMicrosPerMTok,
    cacheWritePriceMicrosPerMTok, costMicros, estimatedMicros, priceOverflow,
)
