/*
 * Hands a payment request to the WeChat app through its open SDK and reports the outcome as a
 * returned value rather than a thrown exception. sendPayment registers the app id, checks that
 * WeChat is installed, copies the params into a PayReq and sends it. It returns Unit on success,
 * or a failure value built from any Throwable. paymentFlow is a read-only view of paymentChannel,
 * and nothing here emits to it.
 */
package app.core;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class WeChatPayLauncher {
    public static final MutableSharedFlow paymentChannel = CardContent.create(0, 2, null, 5);
    public static final SharedFlow paymentFlow = FlowKt.asSharedFlow(paymentChannel);

    public static Object sendPayment(Context context, WeChatPayParams params) {
        Object failure;
        AppUtilsKt2.checkParameterNotNull(context, "context");
        AppUtilsKt2.checkParameterNotNull(params, "params");
        String appId = params.appId;
        try {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            wxApi.registerApp(appId);
            // A missing app and a rejected send each throw an IllegalStateException whose message
            // is a short code. The catch below turns it into the returned failure.
            if (!wxApi.isWXAppInstalled()) {
                throw new IllegalStateException("wechat_not_installed");
            }
            PayReq payReq = new PayReq();
            payReq.appId = appId;
            payReq.partnerId = params.partnerId;
            payReq.prepayId = params.prepayId;
            payReq.packageValue = params.packageValue;
            payReq.nonceStr = params.nonceStr;
            payReq.timeStamp = params.timeStamp;
            payReq.sign = params.sign;
            if (!wxApi.sendReq(payReq)) {
                throw new IllegalStateException("wechat_send_request_failed");
            }
            failure = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable, including the SDK's own, ends up here rather than reaching the
            // caller.
            failure = ComposeSupport.toFailure(th);
        }
        return failure;
    }
}
