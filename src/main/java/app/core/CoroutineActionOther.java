// Kinds 0 (a bot's memory reflection: ReflectMemoryTask, TeamBotScreen.entries) and 2 (a provider's save:
// SaveProviderTask, ProviderForm) of CoroutineAction (app/core/CoroutineAction.java), with the constructors that fix
// them, moved here unchanged: the classes they name are in no file. They move back once these exist.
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
 * Deferred action whose kind field, set by the chosen constructor, decides which task invoke()
 * launches. The shared fields hold different types for each kind, and invoke() casts them back on
 * that pairing.
 */
public final class CoroutineActionOther implements Thunk {

	/**
	 * Set to 0 by the reflector constructor and to 2 by the provider one. invoke() tests only for
	 * 0, so any other value takes the provider branch.
	 */
	public final int kind;

	/**
	 * Declared as Object because it holds a MemoryReflector for kind 0 and a Context for kind 2.
	 * Likewise, flag, payload and extraState hold a String, a MemoryWriter and a MutableState for
	 * kind 0, but a ProviderInstance, a ProviderForm and a SettingsStore for kind 2.
	 */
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

	/**
	 * For kind 2, arguments go into fields by type rather than by position, so flag takes the
	 * ProviderInstance and extraState takes the SettingsStore.
	 */
	public CoroutineActionOther(CoroutineScope scope, MutableState botState, MutableState nameState, String text, Context context, ProviderInstance flag, MutableState transportState, MutableState oauthState, SettingsStore extraState, ProviderForm payload, MutableState errorState, MutableState formState) {
		super();
		this.kind = 2;
		this.scope = scope;
		this.botState = botState;
		this.nameState = nameState;
		this.text = text;
		this.context = context;
		this.flag = flag;
		this.transportState = transportState;
		this.extraState = extraState;
		this.payload = payload;
		this.errorState = errorState;
		this.formState = formState;
		this.oauthState = oauthState;
	}

	public CoroutineActionOther(MemoryReflector context, String text, CoroutineScope scope, MutableState botState, MutableState nameState, MutableState transportState, String flag, MemoryWriter payload, MutableState oauthState, MutableState errorState, MutableState formState, MutableState extraState) {
		super();
		this.kind = 0;
		this.context = context;
		this.text = text;
		this.scope = scope;
		this.botState = botState;
		this.nameState = nameState;
		this.transportState = transportState;
		this.flag = flag;
		this.payload = payload;
		this.oauthState = oauthState;
		this.errorState = errorState;
		this.formState = formState;
		this.extraState = extraState;
	}

	/**
	 * Never waits for the task: it at most launches one coroutine in the stored scope and always
	 * returns Unit.INSTANCE.
	 */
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
		case 0: {
			MemoryReflector reflector = (MemoryReflector) contextValue;
			// Kind 0 acts only when the reflector, the bot in botState and that bot's id are all
			// non-null. Any null ends the call with no state written and no task launched.
			if (reflector != null) {
				List entries = TeamBotScreen.entries;
				TeamBotEntity bot = (TeamBotEntity) botState.getValue();
				if (bot != null) {
					String id = bot.getId();
					if (id != null) {
						MutableState nameState = this.nameState;
						// Both state writes happen on the calling thread before the launch, so
						// they are already in place when the task starts.
						nameState.setValue(Boolean.TRUE);
						String text = (String) textValue;
						MutableState transportState = this.transportState;
						transportState.setValue(text);
						MutableState formState = this.formState;
						MutableState extraHolder = (MutableState) extraState;
						String flagText = (String) flagValue;
						MemoryWriter writer = (MemoryWriter) payloadValue;
						MutableState oauthState = this.oauthState;
						MutableState errorState = this.errorState;
						// The trailing 3 sets both default bits of launch, so the two nulls become
						// EmptyCoroutineContext and CoroutineStart.DEFAULT.
						CoroutineLauncher.launch(scope, null, null, new ReflectMemoryTask(flagText, writer, id, reflector, transportState, oauthState, errorState, formState, extraHolder, nameState, null), 3);
					}
				}
			}
			break;
		}
		default:
			MutableState botState1 = this.botState;
			MutableState nameState = this.nameState;
			MutableState transportState = this.transportState;
			ProviderForm form = (ProviderForm) payloadValue;
			// The same scope both launches the task and is passed into SaveProviderTask. Mask 3
			// again replaces the two nulls.
			CoroutineLauncher.launch(scope, null, null, new SaveProviderTask(botState1, nameState, (String) textValue, (Context) contextValue, (ProviderInstance) flagValue, transportState, this.oauthState, scope, (SettingsStore) extraState, form, this.errorState, this.formState, null), 3);
			break;
		}
		return unit;
	}

}
