package com.priviren.app.security.license

/**
 * A feature a license grants. On the wire (the license JSON's "features" array) a feature is its
 * name; LicenseJson sorts them by ordinal.
 */
enum class LicenseFeature {
    AGENT,
    WORKFLOW,
    ;

    companion object {
        /** The feature with this wire name, or null when there is none. */
        fun fromWire(name: String): LicenseFeature? = entries.firstOrNull { it.name == name }
    }
}
