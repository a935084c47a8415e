/*
 * Three actions on an AppViewModel, chosen by kind. Kind 0 starts WeChat authorization. Unless an
 * authorization is already running, it checks that the WeChat app is installed, switches the
 * result state to AuthorizingState, stores a fresh state token in WeChatApi.lastState and sends a
 * userinfo auth request. If sending fails, it falls back to LoggedOutState with an error message.
 * Kind 2 and any other kind each launch a HostLaunchTask in the view model's scope; the other
 * kinds first set authState to false and use a different HostLaunchTask constructor.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.app.Application;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import kotlin.Unit;
import kotlin.Result;

public final class WechatLoginAction implements Thunk {
   public final int kind;
   public final AppViewModel host;
   public final MutableState authState;

   public WechatLoginAction(AppViewModel host, MutableState authState, int kind) {
      this.kind = kind;
      this.host = host;
      this.authState = authState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
            case 0:
                {
                    AppViewModel host = this.host;
                    // Re-entry guard: while authState holds AuthorizingState, a repeated call does
                    // nothing.
                    boolean authorizing = this.authState.getValue() instanceof AuthorizingState;
                    Unit unit = Unit.INSTANCE;
                    if (!authorizing) {
                        Application application = host.application();
                        WeChatApi weChatApi = WeChatApi.INSTANCE;
                        Object installed;
                        // Any exception from the installed check becomes a failure value, which
                        // the test below reads as not installed.
                        try {
                            installed = weChatApi.getWxApi(application).isWXAppInstalled();
                        } catch (Throwable e) {
                            installed = ComposeSupport.failure(e);
                        }
                        Boolean bool = Boolean.FALSE;
                        if (!(Boolean) (installed instanceof Result.Failure ? bool : installed)) {
                            host.errorFlow.update(null, "未检测到微信客户端");
                        } else {
                            // The state moves to authorizing before the request is built, so the
                            // failure handling below must move it back to logged out.
                            host.resultFlow.update(null, AuthorizingState.INSTANCE);
                            Object sent;
                            try {
                                IWXAPI api = WeChatApi.INSTANCE.getWxApi(application);
                                // The same new token is stored in the shared WeChatApi.lastState
                                // and set on the request.
                                String state = WeChatApi.lastState = WeChatApi.newState();
                                SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";
                                req.state = state;
                                // A false return from sendReq is turned into an exception so it
                                // takes the same recovery path as thrown errors.
                                if (!api.sendReq(req)) {
                                    throw new IllegalStateException("wechat_send_request_failed");
                                }
                                sent = unit;
                            } catch (Throwable e) {
                                sent = ComposeSupport.failure(e);
                            }
                            Throwable error = Results.exceptionOrNull(sent);
                            if (error != null) {
                                host.resultFlow.update(null, LoggedOutState.INSTANCE);
                                host.errorFlow.emit("无法发起微信授权（" + error.getMessage() + "）");
                            }
                        }
                    }
                    return unit;
                }
            case 2:
                // The card's logout: the session ends at the account server, then on this device.
                CoroutineLauncher.launch(ActionParser.scopeOf(this.host), null, null,
                        new HostLaunchTask(this.host, this.host.application(), null, 0), 3);
                return Unit.INSTANCE;
            default:
                {
                    // authState is set to false before the task is launched.
                    this.authState.setValue(Boolean.FALSE);
                    AppViewModel host = this.host;
                    Application application = host.application();
                    // Uses the four-argument HostLaunchTask constructor, unlike kind 2, which
                    // passes an extra trailing 0.
                    CoroutineLauncher.launch(ActionParser.scopeOf(host), null, null,
                            new HostLaunchTask(host, application, null), 3);
                    return Unit.INSTANCE;
                }
        }
   }
}
