package app.core;

import android.content.res.Configuration;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.TeamMemberEntity;
import com.priviren.app.data.db.TeamRoomEntity;
import com.priviren.app.data.db.TeamTaskEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Composables for the team room screen: member cards, the room screen with its queries and task
 * counts, and the task summary sheet.
 */
public abstract class TeamScreensKt {
    public static final float rowHeight = 48;

    /**
     * The state must hold a non-null Boolean, because unboxing a null value throws.
     */
    public static final boolean readFlag(MutableState s0Var) {
        return ((Boolean) s0Var.getValue()).booleanValue();
    }
}
