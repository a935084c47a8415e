/*
 * Delegates to MountedFolderEntry.Companion.serializer() to supply the serializer for
 * MountedFolderEntry values.
 */
package com.priviren.app.data;

import app.core.MountedFolderEntry;

import kotlinx.serialization.KSerializer;

public final class MountedFoldersStore$Entry$Companion {
    public final KSerializer<MountedFolderEntry> serializer() {
        return MountedFolderEntry.Companion.serializer();
    }
}
