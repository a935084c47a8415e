/*
 * Members of AppServices3 (app/core/AppServices3.kt) that wait for classes still missing or out of the
 * build. They belong to AppServices3 and move back there, bodies unchanged but for name joins, once
 * what they wait for compiles; nothing in the build calls them yet:
 * - Companion.findProviderForEndpoint: ConnectorCatalog.java (out; callers read its catalog as
 *   ConnectorCatalog.catalog) and AppUtils5.normalizeEndpoint;
 * - getAuditLog: AuditLog (the ConfigAuditLog store: instance, AuditLog(context)).
 */
package app.core

import android.content.Context

        /**
         * Both sides pass through the same normaliser, so formatting differences in the endpoint
         * don't prevent a match. The first match wins, and no match gives GENERIC.
         */
        fun AppServices3.Companion.findProviderForEndpoint(endpoint: String): ProviderType2 {
            val normalized =
                AppUtils5.normalizeEndpoint(endpoint)
            return ConnectorCatalog.catalog.connectors
                .firstOrNull {
                    AppUtils5.normalizeEndpoint(it.endpoint) == normalized
                }?.icon ?: ProviderType2.GENERIC
        }


    // Lazily creates the shared audit log.
    fun AppServices3.getAuditLog(context: Context): AuditLog =
        AuditLog.instance ?: synchronized(this) { AuditLog.instance ?: AuditLog(context).also { AuditLog.instance = it; Logger3.logger.d("ConfigAuditLog", "audit log opened (cap=1000)") } }

