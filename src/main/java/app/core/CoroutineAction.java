package app.core;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Runs one of four actions picked by kind, which the chosen constructor fixes. Kind 1 (the MCP server form's
 * OAuth authorize) and kind 3 (the recharge card's refresh link) are in the build; kinds 0 (a bot's memory reflection) and 2 (a provider's save), with their
 * constructors, wait in CoroutineActionOther.java for ReflectMemoryTask, TeamBotScreen.entries, SaveProviderTask and
 * ProviderForm, in no file. The untyped fields
 * change meaning per kind: for kind 1, text holds the secret state, flag the finished state and
 * payload the error holder.
 */
public final class CoroutineAction implements Thunk {

	public final int kind;

	public final Object context;
	public final Object text;
	public final CoroutineScope scope;
	public final MutableState botState;
	public final MutableState nameState;
	public final MutableState transportState;
	public final Object flag;
	public final Object payload;
	public final MutableState oauthState;
	public final MutableState errorState;
	public final MutableState formState;
	public final Object extraState;
	/** Kind 3: the page's login state. */
	public final State loggedIn;

	public CoroutineAction(Context context, CoroutineScope scope, MutableState botState, MutableState nameState, MutableState transportState, MutableState oauthState, MutableState errorState, MutableState formState, MutableState extraState, MutableState text, MutableState flag, MutableState payload) {
		super();
		this.kind = 1;
		this.loggedIn = null;
		this.context = context;
		this.scope = scope;
		this.botState = botState;
		this.nameState = nameState;
		this.transportState = transportState;
		this.oauthState = oauthState;
		this.errorState = errorState;
		this.formState = formState;
		this.extraState = extraState;
		this.text = text;
		this.flag = flag;
		this.payload = payload;
	}

	/**
	 * Kind 3, the recharge card's refresh link (RechargeScreen): checks the pending order again. The fields hold the
	 * pending order id (botState), the submitting flag (nameState), the account token (text), the cloud instance (flag),
	 * the login (loggedIn), the balance (oauthState), the page's session (payload), the payment mode (extraState)
	 * and the message with its error flag (errorState, formState).
	 */
	public CoroutineAction(CoroutineScope scope, MutableState pendingOrder, MutableState isSubmitting, String token, Context context, ProviderInstance instance, State loggedIn, MutableState accountInfo, RechargeState session, RechargeMode mode, MutableState message, MutableState messageIsError) {
		this.kind = 3;
		this.scope = scope;
		this.botState = pendingOrder;
		this.nameState = isSubmitting;
		this.text = token;
		this.context = context;
		this.flag = instance;
		this.transportState = null;
		this.loggedIn = loggedIn;
		this.oauthState = accountInfo;
		this.payload = session;
		this.extraState = mode;
		this.errorState = message;
		this.formState = messageIsError;
	}

	@Override
	public final Object invoke() {
		CoroutineScope scope = this.scope;
		State botState = this.botState;
		Unit unit = Unit.INSTANCE;
		Object extraState = this.extraState;
		Object flagValue = this.flag;
		Object textValue = this.text;
		Object payloadValue = this.payload;
		Object contextValue = this.context;
		switch(this.kind) {
		case 1:
			// The OAuth config is built before validation, so it is built even when the name is
			// empty.
			String name = StringUtils.trim((String)botState.getValue()).toString();
			McpOAuthConfig config = McpOAuthForms.buildConfig(this.nameState, this.transportState, this.oauthState, this.errorState);
			int length = name.length();
			Context context = (Context)contextValue;
			MutableState formState = this.formState;
			// The checks run in order: empty name, blank transport, incomplete OAuth config. Only
			// the first failure is shown, and nothing is stored or launched on any failure.
			if (length == 0) {
				formState.setValue(context.getString(R.string.mcp_form_error_no_name));
			} else {
				MutableState transportInput = (MutableState)extraState;

				if (StringUtils.isBlank((String) transportInput.getValue())) {
					formState.setValue(context.getString(R.string.mcp_form_error_no_transport));
				} else if (config == null) {
					formState.setValue(context.getString(R.string.mcp_form_oauth_incomplete));
				} else {
					formState.setValue(null);
					McpBridge bridge = McpBridge.INSTANCE;
					MutableState secretState = (MutableState) textValue;
					String token = StringUtils.trim((String) secretState.getValue()).toString();
					boolean blank = StringUtils.isBlank(token);
					// A blank token is stored as null rather than as whitespace.
					if (blank) {
						token = null;
					}

					// The secret is stored, and the finished flag is set, before the OAuth task
					// starts.
					bridge.setSecret(context, name, token);
					MutableState finishedState = (MutableState) flagValue;
					finishedState.setValue(true);
					MutableState errorHolder = (MutableState) payloadValue;
					CoroutineLauncher.launch(scope, null, null, new OAuthAuthorizer(context, name, config, transportInput, finishedState, errorHolder, formState, null), 3);
				}
			}
			break;
		case 3:
			RechargePartsKt.refreshPendingOrder(scope, this.botState, this.nameState, (String) textValue, (Context) contextValue, (ProviderInstance) flagValue,
					this.loggedIn, this.oauthState, (RechargeState) payloadValue, (RechargeMode) extraState, this.errorState, this.formState);
			break;
		default:
			// Kinds 0 and 2 stand in CoroutineActionOther.java.
			throw new IllegalStateException("CoroutineAction kind " + this.kind);
		}
		return unit;
	}

}
