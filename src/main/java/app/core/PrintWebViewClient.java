package app.core;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.priviren.app.R;

import kotlin.jvm.internal.Ref;

/**
 * Missing from the first commit; written from its caller, FileActionTask's print kind, which loads
 * the file into an off-screen WebView, keeps that WebView in webViewHolder and sets this client.
 * Once the page has loaded, the page goes to the system print service as a print job named after
 * the file; the holder then lets the WebView go. A failure is logged and shown with the same toast
 * FileActionTask uses for a failed print.
 */
public final class PrintWebViewClient extends WebViewClient {
    public final Context context;
    public final FileItem fileItem;
    public final Ref.ObjectRef webViewHolder;

    public PrintWebViewClient(Context context, FileItem fileItem, Ref.ObjectRef webViewHolder) {
        this.context = context;
        this.fileItem = fileItem;
        this.webViewHolder = webViewHolder;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            PrintManager printManager = (PrintManager) this.context.getSystemService(Context.PRINT_SERVICE);
            String jobName = this.fileItem.name;
            printManager.print(jobName, view.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
        } catch (Exception e) {
            Logger3.INSTANCE.i("FilePreview", "print failed for " + this.fileItem.name + ": " + e.getMessage());
            String message = e.getMessage();
            Toast.makeText(this.context, this.context.getString(R.string.file_print_failed_toast, message != null ? message : ""), 0).show();
        }
        this.webViewHolder.element = null;
    }
}
