/*
 * Runs one file action, chosen by kind when the task is invoked: kind 0 opens the file externally
 * with a MIME type guessed from its extension, 1 opens it as PDF, 2 as an Android package archive,
 * 3 shares it through a chooser, and any other kind renders it in an off-screen WebView handed to
 * PrintWebViewClient. Failures in sharing and rendering are logged and reported in a short toast
 * rather than thrown.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.priviren.app.R;

import java.io.File;
import java.util.Locale;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class FileActionTask implements Function0 {
    public final int kind;
    public final Context context;
    public final FileItem fileItem;

    /**
     * This two-argument form always selects kind 0, the external open.
     */
    public FileActionTask(FileItem fileItem, Context context) {
        this.kind = 0;
        this.fileItem = fileItem;
        this.context = context;
    }

    public FileActionTask(Context context, FileItem fileItem, int i) {
        this.kind = i;
        this.context = context;
        this.fileItem = fileItem;
    }

    @Override
    public final Object invoke() {
        String mimeFromExtension;
        Unit unit = Unit.INSTANCE;
        FileItem fileItem = this.fileItem;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                // The extension is lower-cased with Locale.ROOT so "PDF" maps like "pdf" in every
                // locale; an unknown extension falls back to application/octet-stream.
                mimeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.extension(fileItem.file).toLowerCase(Locale.ROOT));
                FilePreview.openExternally(context, fileItem, mimeFromExtension != null ? mimeFromExtension : "application/octet-stream");
                return unit;
            case 1:
                FilePreview.openExternally(context, fileItem, "application/pdf");
                return unit;
            case 2:
                FilePreview.openExternally(context, fileItem, "application/vnd.android.package-archive");
                return unit;
            case 3:
                Set<String> set = FilePreview.imageExtensions;
                try {
                    // FileProvider.getUriForFile throws when the file lies outside the provider's
                    // configured paths; the catch below turns that into a toast.
                    String authority = context.getPackageName() + ".fileprovider";
                    Uri uri = FileProvider.getUriForFile(context, authority, fileItem.file);
                    MimeTypeMap mimeTypes = MimeTypeMap.getSingleton();
                    String extension = FileUtils.extension(fileItem.file).toLowerCase(Locale.ROOT);
                    String mimeTypeFromExtension = mimeTypes.getMimeTypeFromExtension(extension);
                    Intent intent = new Intent("android.intent.action.SEND").setType(mimeTypeFromExtension != null ? mimeTypeFromExtension : "*/*").putExtra("android.intent.extra.STREAM", uri);
                    // The grant lets the receiving app read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.file_share_chooser_title)));
                } catch (Exception e) {
                    Logger3.INSTANCE.i("FilePreview", "share failed for " + fileItem.name + ": " + e.getMessage());
                    String message = e.getMessage();
                    String string = context.getString(R.string.file_share_failed_toast, message != null ? message : "");
                    // Toast duration 0 is Toast.LENGTH_SHORT; a null exception message shows as an
                    // empty string in the text.
                    Toast.makeText(context, string, 0).show();
                }
                return unit;
            default:
                Set<String> imageExtensions = FilePreview.imageExtensions;
                try {
                    WebView webView = new WebView(context);
                    webView.getSettings().setJavaScriptEnabled(false);
                    webView.getSettings().setAllowFileAccess(true);
                    // The WebView is put in a shared reference so PrintWebViewClient, created
                    // before loading starts, works with this same instance.
                    Ref.ObjectRef webViewHolder = new Ref.ObjectRef();
                    webViewHolder.element = webView;
                    webView.setWebViewClient(new PrintWebViewClient(context, fileItem, webViewHolder));
                    boolean isHtml = fileItem.isHtml();
                    File file = fileItem.file;
                    if (isHtml) {
                        // HTML files load straight from disk, which relies on the file access
                        // enabled above; JavaScript stays off.
                        webView.loadUrl("file://" + file.getAbsolutePath());
                    } else {
                        // Plain text is shown HTML-escaped inside <pre>, capped at 512000 bytes.
                        byte[] bytes = FileUtils.readBytes(file);
                        // Example: a 600000-byte file shows its first 512000 bytes, while a
                        // 1000-byte file shows whole.
                        int length = Math.min(bytes.length, 512000);
                        String text = new String(bytes, 0, length, TextCharsets.UTF_8);
                        // & is escaped first so the &lt; and &gt; added afterwards are not turned
                        // into &amp;lt; and &amp;gt;; for example a<b becomes a&lt;b.
                        webView.loadDataWithBaseURL(null,
                                "<html><head><meta charset=\"utf-8\"><style>body{font-family:monospace;font-size:12px;white-space:pre-wrap;word-wrap:break-word;}</style></head><body><pre>"
                                + StringUtils2.replace(StringUtils2.replace(StringUtils2.replace(text, "&", "&amp;"), "<", "&lt;"),
                                ">", "&gt;") + "</pre></body></html>", "text/html", "utf-8", null);
                    }
                    webViewHolder.element = webView;
                } catch (Exception e) {
                    Logger3.INSTANCE.i("FilePreview", "print failed for " + fileItem.name + ": " + e.getMessage());
                    String message = e.getMessage();
                    String string = context.getString(R.string.file_print_failed_toast, message != null ? message : "");
                    Toast.makeText(context, string, 0).show();
                }
                return unit;
        }
    }
}
