/*
 * Checks that model classes encode to exact JSON strings with the default Json and decode back to
 * equal values. roundTrip checks both directions against one expected string, while again decodes
 * first and encodes again. The default Json does not write properties equal to their defaults, so
 * any field missing from an expected string holds its default. For example, LLMUsage(12, 34, null,
 * 5, 0, null) writes only three keys.
 */
package com.priviren.app.data

import app.core.BackupEncryption
import app.core.BackupIndexEntry
import app.core.BackupRecordEnvelope
import app.core.BackupSecrets
import app.core.CacheEntry
import app.core.BackupLogEntry
import app.core.BackupManifestLimits
import app.core.CategoryStat
import app.core.EnvVarSecret
import app.core.LLMUsage
import app.core.MediaPart
import app.core.TextPart
import app.core.MediaRef
import app.core.MemoryRecord
import app.core.ModelOverrides
import app.core.NoteRecord
import app.core.ProviderModelsCacheEntry
import app.core.ProviderSecret
import com.priviren.app.data.model.ContentPart
import com.priviren.app.data.model.FallbackStrategy
import com.priviren.app.data.model.ImageEndpointMode
import com.priviren.app.data.model.RoutingStrategy
import com.priviren.app.data.model.ThinkingLevel
import com.priviren.app.data.model.ToolResult
import com.priviren.app.data.model.ToolUse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The data model classes in the build round-trip through their serializers. */
class ModelSerializationTest {
    private fun <T> roundTrip(serializer: KSerializer<T>, value: T, json: String) {
        // Encoding must match the expected text exactly, including key order.
        assertEquals(json, Json.encodeToString(serializer, value))
        assertEquals(value, Json.decodeFromString(serializer, json))
    }

    @Test fun usage() {
        roundTrip(LLMUsage.Companion.serializer(), LLMUsage(12, 34, null, 5, 0, null), """{"inputTokens":12,"outputTokens":34,"cacheReadInputTokens":5}""")
        // Keys missing from the input decode to defaults: the fifth field becomes 0 and the others
        // become null.
        assertEquals(LLMUsage(1, 2, null, null, 0, null), Json.decodeFromString(LLMUsage.Companion.serializer(), """{"inputTokens":1,"outputTokens":2}"""))
    }

    /**
     * The null fourth field is left out of the encoded text.
     */
    @Test fun mediaRef() = roundTrip(MediaRef.Companion.serializer(), MediaRef("f1", "media/a.png", "image/png", null),
        """{"id":"f1","relativePath":"media/a.png","mimeType":"image/png"}""")

    /**
     * Only the set fields are written. ThinkingLevel.HIGH is encoded by its name.
     */
    @Test fun modelOverrides() = roundTrip(ModelOverrides.Companion.serializer(),
        ModelOverrides("Fast", null, 8000, null, listOf("text", "image"), null, ThinkingLevel.HIGH),
        """{"displayName":"Fast","contextWindow":8000,"inputModalities":["text","image"],"maxThinkingLevel":"HIGH"}""")

    /**
     * The null fourth field is not written, so its default is null.
     */
    @Test fun toolUse() = roundTrip(ToolUse.Companion.serializer(), ToolUse("t1", "read_file", "{}", null),
        """{"toolUseId":"t1","name":"read_file","input":"{}"}""")

    /** The stored form of a message's parts_json. */
    @Test fun contentParts() {
        // Each part is an object with a "type" tag and a "value". The tags used here are text,
        // mediaRef, toolUse and toolResult.
        val json = """[{"type":"text","value":"hi"},{"type":"mediaRef","value":{"id":"f","relativePath":"p","mimeType":"image/png"}},""" +
            """{"type":"toolUse","value":{"toolUseId":"t","name":"n","input":"{}"}},{"type":"toolResult","value":{"toolUseId":"t","name":"n","output":"ok","success":false}}]"""
        val parts = Json.decodeFromString(ListSerializer(ContentPart.Companion.serializer()), json)
        assertEquals(TextPart("hi"), parts[0])
        assertEquals("image/png", (parts[1] as MediaPart).value.mimeType)
        // The fourth part decodes to app.core.ToolResult, not the imported
        // com.priviren.app.data.model.ToolResult, and success false is kept.
        assertEquals(false, (parts[3] as app.core.ToolResult).value.success)
        // Encoding the decoded list gives back the exact input string, tags included.
        assertEquals(json, Json.encodeToString(ListSerializer(ContentPart.Companion.serializer()), parts))
    }

    /**
     * The four null trailing fields are not written.
     */
    @Test fun providerSecret() = roundTrip(ProviderSecret.Companion.serializer(), ProviderSecret("p1", "Work", "openAI", "sk-1", null, null, null, null),
        """{"instanceId":"p1","label":"Work","providerType":"openAI","apiKey":"sk-1"}""")

    @Test fun backupRecords() {
        roundTrip(EnvVarSecret.Companion.serializer(), EnvVarSecret("TOKEN", "x"), """{"name":"TOKEN","value":"x"}""")
        // The third field, false, is not written, so false is its default.
        roundTrip(BackupLogEntry.Companion.serializer(), BackupLogEntry(5, "done", false), """{"timestamp":5,"message":"done"}""")
        // The third field, 0, is not written, so 0 is its default.
        roundTrip(BackupManifestLimits.Companion.serializer(), BackupManifestLimits(1024L, 2, 0), """{"maxFileBytes":1024,"skippedFiles":2}""")
        // The fifth constructor argument, 2, is written as "files". The null fields in between are
        // left out.
        roundTrip(CategoryStat.Companion.serializer(), CategoryStat(3, 10L, true, null, 2, null, null), """{"entries":3,"bytes":10,"encrypted":true,"files":2}""")
        val index = """{"path":"a.txt","size":3,"category":"files"}"""
        // BackupIndexEntry is checked only by decoding and then encoding, so no constructor call
        // appears here.
        assertEquals(index, Json.encodeToString(BackupIndexEntry.Companion.serializer(), Json.decodeFromString(BackupIndexEntry.Companion.serializer(), index)))
    }

    @Test fun enums() {
        roundTrip(ThinkingLevel.Companion.serializer(), ThinkingLevel.XHIGH, "\"XHIGH\"")
        // The constant imagesGenerations is written as "images_generations", so its serial name
        // differs from its Kotlin name.
        roundTrip(ImageEndpointMode.Companion.serializer(), ImageEndpointMode.imagesGenerations, "\"images_generations\"")
        roundTrip(RoutingStrategy.Companion.serializer(), RoutingStrategy.loadBalance, "\"loadBalance\"")
        roundTrip(FallbackStrategy.Companion.serializer(), FallbackStrategy.always, "\"always\"")
    }

    /** Decoding [json] and encoding the result gives [json] back; returns the decoded value. */
    private fun <T> again(serializer: KSerializer<T>, json: String): T =
        Json.decodeFromString(serializer, json).also { assertEquals(json, Json.encodeToString(serializer, it)) }

    /** The other stored records: backup secrets, manifest encryption, env-var notes, thinking rules, record lines, model caches. */
    @Test fun storedRecords() {
        // The nested provider and OAuth lists decode and encode back to the same text.
        val secrets = again(BackupSecrets.Companion.serializer(),
            """{"providers":[{"instanceId":"p1","label":"W","providerType":"openAI","apiKey":"k"}],"mcpOAuth":[{"connectorId":"c","accessToken":"a","expiresAtMs":9}]}""")
        assertEquals(1, secrets.mcpOAuth.size)
        assertEquals("PBKDF2", again(BackupEncryption.Companion.serializer(), """{"kdf":{"algorithm":"PBKDF2","salt":"s","iterations":1000},"verifier":"v"}""").kdf.algorithm)
        assertEquals("API_BASE", again(NoteRecord.Companion.serializer(), """{"id":"n","key":"API_BASE","note":"dev server"}""").key)
        assertEquals("all", again(MemoryRecord.Companion.serializer(), """{"id":"r","instanceId":"p1","scopeKind":"all"}""").scopeKind)
        // The envelope is generic: its serializer is built from NoteRecord's serializer, with "t"
        // holding the tag and "d" the payload.
        val line = again(BackupRecordEnvelope.Companion.serializer(NoteRecord.Companion.serializer()), """{"t":"env_note","d":{"id":"n","key":"K"}}""")
        // The note record's missing fields decode to "" and 0.
        assertEquals(BackupRecordEnvelope("env_note", NoteRecord("n", "K", "", 0)), line)
        assertEquals(false, again(ToolResult.Companion.serializer(), """{"toolUseId":"t","name":"n","output":"no","success":false}""").success)
        // The same JSON text decodes into both ProviderModelsCacheEntry and CacheEntry, and
        // encodes back the same from each.
        val models = """{"models":[{"id":"m1","displayName":"One"}],"savedAt":5}"""
        assertEquals(5L, again(ProviderModelsCacheEntry.Companion.serializer(), models).savedAt)
        assertEquals(1, again(CacheEntry.Companion.serializer(), models).models.size)
    }
}
