/*
 * Exports an MCP server configuration through the Android share sheet. It asks
 * McpServerForm.resolveServer for a server built from the context, the flag, the config and the
 * state holders. It then serializes that server to JSON, writes the JSON into a shared folder of
 * the app cache, and offers the file to other apps through a FileProvider URI. A null server, a
 * failed write or a failed URI lookup ends the action without sharing.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import kotlin.Unit;

public final class ExportShareAction implements Thunk {
    public final Context context;
    public final ReflectionDao serializer;
    public final boolean enabled;
    public final McpServer config;
    /**
     * The state holders are only forwarded to McpServerForm.resolveServer; this class reads none
     * of them itself.
     */
    public final MutableState nameProvider;
    public final MutableState fileProvider;
    public final MutableState mimeProvider;
    public final MutableState titleProvider;
    public final MutableState contentProvider;
    public final MutableState pathProvider;
    public final MutableState sizeProvider;
    public final MutableState timeProvider;
    public final MutableState extraProvider;
    public final MutableState flagProvider;
    public final MutableState tagProvider;
    public final MutableState scopeProvider;
    public final MutableState fallbackProvider;

    public ExportShareAction(Context context, ReflectionDao serializer, boolean enabled, McpServer config, MutableState nameProvider, MutableState fileProvider, MutableState mimeProvider, MutableState titleProvider, MutableState contentProvider, MutableState pathProvider, MutableState sizeProvider, MutableState timeProvider, MutableState extraProvider, MutableState flagProvider, MutableState tagProvider, MutableState scopeProvider, MutableState fallbackProvider) {
        this.context = context;
        this.serializer = serializer;
        this.enabled = enabled;
        this.config = config;
        this.nameProvider = nameProvider;
        this.fileProvider = fileProvider;
        this.mimeProvider = mimeProvider;
        this.titleProvider = titleProvider;
        this.contentProvider = contentProvider;
        this.pathProvider = pathProvider;
        this.sizeProvider = sizeProvider;
        this.timeProvider = timeProvider;
        this.extraProvider = extraProvider;
        this.flagProvider = flagProvider;
        this.tagProvider = tagProvider;
        this.scopeProvider = scopeProvider;
        this.fallbackProvider = fallbackProvider;
    }

    @Override
    public final Object invoke() {
        MutableState provider = this.nameProvider;
        MutableState provider2 = this.fileProvider;
        MutableState provider3 = this.titleProvider;
        MutableState provider4 = this.scopeProvider;
        MutableState provider5 = this.fallbackProvider;
        Context context = this.context;
        McpServer server = McpServerForm.resolveServer(context, this.enabled, config, provider, provider2, mimeProvider, provider3, contentProvider, pathProvider, sizeProvider, timeProvider, extraProvider, flagProvider, tagProvider, provider4, provider5);
        Unit unit = Unit.INSTANCE;
        // A null server means nothing is exported, and the method still returns Unit.
        if (server != null) {
            serializer.getClass();
            String mcpServerJson = ReflectionDao.serialize(server);
            String name = server.id;
            // A blank server id falls back to mcp-server, and the name then passes through
            // Strings.replaceRegex with an underscore replacement to form the file name.
            String fileName = Strings.replaceRegex("", "compile(...)", StringUtils.isBlank(name) ? "mcp-server" : name, "_", "replaceAll(...)");
            File sharedDir = new File(context.getCacheDir(), "shared");
            
            // mkdirs lets the first export create the folder; its result is ignored because the
            // folder may already exist.
            sharedDir.mkdirs();
            File destinationFile = new File(sharedDir, fileName.concat(""));
            
            Object fileResult;
            // A write failure is caught and turned into a failure result, and the share step below
            // runs only when that result carries no exception.
            try {
                FileUtils.writeText(destinationFile, mcpServerJson);
                
                fileResult = unit;
            } catch (Throwable th) {
                fileResult = ComposeSupport.toFailure(th);
            }
            if (ResultWrapper.exceptionOrNull(fileResult) == null) {
                Uri uriForFile;
                try {
                    // The authority is the package name plus .fileprovider, which has to match the
                    // provider declared for the app; any throw here ends the action silently.
                    uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", destinationFile);
                } catch (Throwable th) {
                    
                    return unit;
                }
                
                // An ACTION_SEND intent of type application/json carries the file URI as the
                // stream and the file name as the subject.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/json");
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                intent.putExtra("android.intent.extra.SUBJECT", fileName.concat(""));
                intent.addFlags(1);
                
                // Wraps the send intent in a chooser titled Export MCP server and starts it from
                // the stored context.
                Intent chooserIntent = Intent.createChooser(intent, "Export MCP server");
                chooserIntent.addFlags(268435456);
                context.startActivity(chooserIntent);
            }
        }
        return unit;
    }
}
