package app.core

/**
 * One signed version of a pack, as the pack catalog lists it (AppUtils2.parsePackCatalog builds one
 * per usable version entry): the pack and its version, the SHA-256 of the archive and of its
 * manifest, the publisher, the signing key's id ("sigKid") and purpose, when it was issued and
 * published (epoch seconds), the archive's signature ("archiveSig", Base64), its signature schema
 * ("sigSchema") and the manifest's URL. MigrationContainer.verifyPack checks the signature over
 * these fields and the archive against archiveSha256 before a pack is installed; the installers
 * record packId, version, publishedAt, keyId and purpose as the pack's provenance.
 */
class PackHeader(
    @JvmField val packId: String,
    @JvmField val displayName: String?,
    @JvmField val version: String,
    @JvmField val archiveSha256: String,
    @JvmField val manifestSha256: String,
    @JvmField val publisher: String,
    @JvmField val keyId: String,
    @JvmField val purpose: String,
    @JvmField val issuedAt: Long,
    @JvmField val publishedAt: Long,
    @JvmField val signature: String,
    @JvmField val algorithm: String,
    @JvmField val manifestUrl: String?,
)

/**
 * The pack trust anchor the installers build from the trusted pack keys (PackKeyStore.decodeKeys):
 * R8 merged it with a copy of Room's migration container into MigrationContainer, whose verifyPack
 * checks a pack against its keys.
 */
typealias PackTrustAnchor = MigrationContainer
