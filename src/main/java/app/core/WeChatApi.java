package app.core;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * Holds the app's WeChat open-SDK handle for sign-in (SendAuth). The handle is made and registered
 * once; lastState keeps the state string of the latest auth request so the answer can be matched.
 */
public final class WeChatApi {
    public static final WeChatApi INSTANCE = new WeChatApi();

    /** The open-platform app id of this build. None is configured, so WeChat refuses the request. */
    public static final String APP_ID = "";

    public static String lastState;

    private IWXAPI wxApi;

    public final synchronized IWXAPI getWxApi(Context context) {
        if (this.wxApi == null) {
            IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            api.registerApp(APP_ID);
            this.wxApi = api;
        }
        return this.wxApi;
    }

    /** A new random state for one auth request. */
    public static String newState() {
        return UUID.randomUUID().toString();
    }
}
