/*
 * Serves two kinds of owner through one WebChromeClient, picked by mode. Mode 0 treats owner as a
 * WebViewHolder: titles go to its title flow and window open and close requests go to its
 * callbacks. In mode 0, JavaScript dialogs are never shown; they are logged through logJsDialog
 * and answered at once. Other modes treat owner as a BrowserPageState for titles, and for icons
 * only in mode 1. They also show real AlertDialogs for JavaScript alert, confirm and prompt.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WebViewChromeDelegate extends WebChromeClient {
    /**
     * Fixed at construction; mode 0 expects owner to be a WebViewHolder, and the non-zero branches
     * cast owner to BrowserPageState where they use it.
     */
    public final int mode;
    public final Object owner;

    public WebViewChromeDelegate(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                AppUtilsKt2.checkParameterNotNull(webView, "view");
                MutableStateFlow title = ((WebViewHolder) this.owner).title;
                // A missing title becomes an empty string, so the flow always holds a non-null
                // value.
                if (str == null) {
                    str = "";
                }
                title.setValue(str);
                return;
            default:
                // Null or empty titles are ignored, so the page keeps its last non-empty title.
                if (str != null && str.length() != 0) {
                    ((BrowserPageState) this.owner).title.setValue(str);
                    return;
                }
                return;
        }
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        switch (this.mode) {
            case 1:
                // A null icon leaves the last icon in place.
                if (bitmap != null) {
                    ((BrowserPageState) this.owner).icon.setValue(bitmap);
                    return;
                }
                return;
            default:
                super.onReceivedIcon(webView, bitmap);
                return;
        }
    }

    @Override
    public void onCloseWindow(WebView webView) {
        switch (this.mode) {
            case 0:
                AppUtilsKt2.checkParameterNotNull(webView, "window");
                Thunk thunk = ((WebViewHolder) this.owner).onCloseWindow;
                // Without a callback the close request is dropped.
                if (thunk != null) {
                    thunk.invoke();
                    return;
                }
                return;
            default:
                super.onCloseWindow(webView);
                return;
        }
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        switch (this.mode) {
            case 0:
                AppUtilsKt2.checkParameterNotNull(webView, "view");
                AppUtilsKt2.checkParameterNotNull(message, "resultMsg");
                WebViewHolder webViewHolder = (WebViewHolder) this.owner;
                UnaryFunction unaryFunction = webViewHolder.onCreateWindow;
                if (unaryFunction != null) {
                    unaryFunction.invoke(message);
                }
                // Returning true tells WebView that the app will create the window and deliver it
                // through resultMsg, which holds only when a callback exists to receive the
                // message.
                return webViewHolder.onCreateWindow != null;
            default:
                return super.onCreateWindow(webView, z, z2, message);
        }
    }

    @Override
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        switch (this.mode) {
            case 0:
                // Mode 0 never shows the alert: it logs the message with the outcome text
                // "(dismissed)" and confirms at once, so the page script continues without
                // waiting.
                String str3 = str2 == null ? "" : str2;
                WebViewHolder.logJsDialog((WebViewHolder) this.owner, "alert", str3, (String) null, "(dismissed)");
                if (jsResult != null) {
                    jsResult.confirm();
                }
                return true;
            default:
                boolean z = false;
                if (webView != null) {
                    Context context = webView.getContext();
                    if (context != null) {
                        // A dialog needs an Activity context; otherwise the alert is cancelled but
                        // still reported as handled by returning true.
                        if (!(context instanceof Activity)) {
                            if (jsResult != null) {
                                jsResult.cancel();
                            }
                            return true;
                        }
                        // The click and cancel listeners each receive jsResult, so both the button
                        // and a dismissal have a way to answer it.
                        new AlertDialog.Builder(context).setMessage(str2 == null ? "" : str2).setPositiveButton(17039370, new JsDialogClickListener(jsResult, 0)).setOnCancelListener(new JsDialogCancelListener(jsResult, 0)).show();
                        return true;
                    }
                }
                // With no view or no context the alert is cancelled and false is returned, which
                // leaves the dialog to WebView's default handling.
                if (jsResult != null) {
                    jsResult.cancel();
                }
                return z;
        }
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        switch (this.mode) {
            case 0:
                String str3 = str2 == null ? "" : str2;
                // The confirm is logged as answered "false" and then cancelled, so the script's
                // confirm() yields false.
                WebViewHolder.logJsDialog((WebViewHolder) this.owner, "confirm", str3, (String) null, "false");
                if (jsResult != null) {
                    jsResult.cancel();
                }
                return true;
            default:
                boolean z = false;
                if (webView != null) {
                    Context context = webView.getContext();
                    if (context != null) {
                        if (!(context instanceof Activity)) {
                            if (jsResult != null) {
                                jsResult.cancel();
                            }
                            return true;
                        }
                        // The positive and negative buttons get different listener kinds, 1 and 2,
                        // and dismissing the dialog goes to the cancel listener, so each exit has
                        // its own handler holding jsResult.
                        new AlertDialog.Builder(context).setMessage(str2 == null ? "" : str2).setPositiveButton(17039370, new JsDialogClickListener(jsResult, 1)).setNegativeButton(17039360, new JsDialogClickListener(jsResult, 2)).setOnCancelListener(new JsDialogCancelListener(jsResult, 1)).show();
                        return true;
                    }
                }
                if (jsResult != null) {
                    jsResult.cancel();
                }
                return z;
        }
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        JsPromptResult jsPromptResult2 = jsPromptResult;
        switch (this.mode) {
            case 0:
                String str4 = str2 == null ? "" : str2;
                // The prompt is logged with its default text and the answer "null", then
                // cancelled, so the script's prompt() returns null.
                WebViewHolder.logJsDialog((WebViewHolder) this.owner, "prompt", str4, str3, "null");
                if (jsPromptResult2 != null) {
                    jsPromptResult.cancel();
                }
                return true;
            default:
                boolean z = false;
                if (webView != null) {
                    Context context = webView.getContext();
                    // A null context is checked on its own branch here, but it ends as in alert
                    // and confirm: cancel and return false.
                    if (context == null) {
                        if (jsPromptResult2 != null) {
                            jsPromptResult.cancel();
                        }
                        return z;
                    } else if (!(context instanceof Activity)) {
                        if (jsPromptResult2 != null) {
                            jsPromptResult.cancel();
                        }
                        return true;
                    } else {
                        // The edit field starts with the default text, or empty when there is
                        // none, and the cursor is placed at its end.
                        EditText editText = new EditText(context);
                        editText.setText(str3 == null ? "" : str3);
                        editText.setSelection(editText.getText().length());
                        // Converts 16 dp to pixels; at density 2.0 this gives 32, so the field
                        // gets 32 px of side padding, 16 px on top and none below.
                        int i = (int) (16 * ((Activity) context).getResources().getDisplayMetrics().density);
                        FrameLayout frameLayout = new FrameLayout(context);
                        frameLayout.setPadding(i, i / 2, i, 0);
                        frameLayout.addView(editText);
                        // The positive listener is given the EditText along with the result, while
                        // Cancel and dismissal use listeners that hold only the result.
                        new AlertDialog.Builder(context).setMessage(str2 == null ? "" : str2).setView(frameLayout).setPositiveButton(17039370, new TextDialogClickListener(jsPromptResult, 4, editText)).setNegativeButton(17039360, new ResultClickListener(2, jsPromptResult)).setOnCancelListener(new ResultCancelListener(1, jsPromptResult)).show();
                        return true;
                    }
                } else {
                    // With no WebView the prompt is cancelled and false is returned.
                    if (jsPromptResult2 != null) {
                        jsPromptResult.cancel();
                    }
                    return false;
                }
        }
    }
}
