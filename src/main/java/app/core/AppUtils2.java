/*
 * Static helpers, with no shared state besides the public static icon field at the end, that fall
 * into three groups. The first group does file and stream work: it creates a uniquely named cache
 * file, copies a raw resource or stream into it, memory-maps a content URI and opens a Room
 * builder. The second group builds the text given to the team chief and to team members, and the
 * system message that reports a member's result back. The third group turns variant objects into
 * labels and parses a JSON pack catalog into a flat list. Each label method ends with
 * NoWhenBranchMatchedException, so adding a subtype means updating every method that switches on
 * that type.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntRect;
import androidx.room.RoomDatabase;


import com.priviren.app.R;
import com.priviren.app.data.db.TeamBotEntity;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.NoWhenBranchMatchedException;

public abstract class AppUtils2 {

    /**
     * Returns a newly created, empty file in the app cache directory, or null when there is no
     * cache directory or when none of 100 candidate names could be created. copyStreamToFile and
     * copyResourceToFile can then fill that file.
     */
    public static File createFontTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process id and thread id go into the prefix so that threads or processes creating
        // files at the same moment try different names. Only the trailing counter changes between
        // attempts.
        String str = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // The loop tries the suffixes 0 to 99 in order. An existing name makes createNewFile
        // return false, and an IOException is swallowed; in both cases the next suffix is tried.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, str + i);
            try {
                // createNewFile creates the file only if it did not already exist, so a true
                // result means this call owns the file.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    /**
     * Returns true when the two masks share at least one set bit, not when every bit of the second
     * is set. For example, hasFlag(6, 3) is true because bit 1 overlaps, while hasFlag(6, 9) is
     * false.
     */
    public static final boolean hasFlag(int i, int i2) {
        return (i & i2) != 0;
    }

    /**
     * Produces a compact "kind:detail" key for a success criterion. Fields are joined with "::"
     * when a kind carries two, so a file-contains criterion for path a.txt and needle ok gives
     * "file_contains:a.txt::ok". Unlike describeCriterion, the LLM-assisted kind keeps its prompt
     * text here.
     */
    public static final String describeCheckStatus(SuccessCriterion criterion) {
        KotlinChecks.checkNotNullParameter(criterion, "<this>");
        if (criterion instanceof CommandSucceededCriterion) {
            return "command_succeeded:" + ((CommandSucceededCriterion) criterion).cmd;
        }
        if (criterion instanceof FileExistsCriterion) {
            return "file_exists:" + ((FileExistsCriterion) criterion).path;
        }
        if (criterion instanceof FileContainsCriterion) {
            FileContainsCriterion contains = (FileContainsCriterion) criterion;
            return "file_contains:" + contains.path + "::" + contains.needle;
        }
        if (criterion instanceof FileNotContainsCriterion) {
            FileNotContainsCriterion notContains = (FileNotContainsCriterion) criterion;
            return "file_not_contains:" + notContains.path + "::" + notContains.needle;
        }
        if (criterion instanceof StateEqualsCriterion) {
            StateEqualsCriterion stateEquals = (StateEqualsCriterion) criterion;
            return "state_equals:" + stateEquals.key + "::" + stateEquals.expected;
        }
        if (criterion instanceof CustomCriterion) {
            return "custom:" + ((CustomCriterion) criterion).id;
        }
        if (criterion instanceof UiStateReached) {
            return "ui_state:" + ((UiStateReached) criterion).state;
        }
        if (criterion instanceof BrowserStateReached) {
            return "browser_state:" + ((BrowserStateReached) criterion).state;
        }
        if (criterion instanceof WorkflowCompletedCriterion) {
            return "workflow_completed:" + ((WorkflowCompletedCriterion) criterion).runId;
        }
        if (criterion instanceof LlmAssistedCriterion) {
            return "llm_assisted:" + ((LlmAssistedCriterion) criterion).prompt;
        }
        // Any SuccessCriterion subtype outside the ten handled above ends here. A new subtype must
        // be added to both this method and describeCriterion.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Builds the system prompt for a team member. Its first line names the bot and team, its
     * second line gives the role, and fixed instructions follow about tools, the shared folder
     * versus the private workspace, the context blocks and planning.
     */
    public static String buildTeamBotPrompt(String botName, String role, String teamName) {
        KotlinChecks.checkNotNullParameter(botName, "botName");
        KotlinChecks.checkNotNullParameter(role, "role");
        KotlinChecks.checkNotNullParameter(teamName, "teamName");
        StringBuilder sb = new StringBuilder();
        sb.append(FormatUtils.concat5("You are ", botName, ", a member of the team ", teamName, " on this device."));
        // A role that TextOps.isBlankStr reports as blank is shown as "generalist", so a member
        // always gets a role line.
        String str = "Your role: " + (TextOps.isBlankStr(role) ? "generalist" : role);
        sb.append('\n');
        sb.append(str);
        sb.append("\nYou are executing ONE task handed to you by the team chief. Do the work now:\n");
        sb.append("- Use your tools when they help (shell_execute, file_read/write/edit, memory) - the chief cannot see your steps, only your final answer.\n");
        sb.append("- Deliver what was asked, in the format that was asked, with the concrete content (not a description of it).\n");
        sb.append("- Be concise but complete; do not ask the user questions - if something is missing, state the assumption you made.\n");
        sb.append("- Your answer is handed straight back to the chief and shown in this session.\n");
        // Each group of appends here forms one paragraph split across several strings. Only the
        // last string of each group ends in a newline, so edits must keep the trailing spaces and
        // the newline in place.
        sb.append("- Shared team folder: /var/aether/team — the SAME files for every member of this team. ");
        sb.append("Put artifacts the team must combine there (file_write path=/var/aether/team/report.md). ");
        sb.append("Keep scratch work in your private /var/aether/workspace — nobody else can see it. ");
        sb.append("If another task is already writing the same team file, your task waits its turn (the file is never overwritten concurrently).\n");
        sb.append("- Write team files with ABSOLUTE paths in the command itself (file_write path=/var/aether/team/report.md, or ");
        sb.append("`printf … >> /var/aether/team/log.md`). Avoid `cd /var/aether/team && … >> relative-name` for writes: the safety gate ");
        sb.append("cannot resolve a relative target in a member session and will refuse the command.\n");
        sb.append("- A <team_activity> block may be prepended to the instruction: it lists teammates' recent statuses/results and the ");
        sb.append("chief's decisions. Use it to avoid repeating work or redoing something a teammate already finished.\n");
        sb.append("- A <bot-memory> block is YOUR private long-term memory (shared across teams); a <team-brief> block is this team's ");
        sb.append("shared background. When they conflict, the team brief wins. Use bot_memory_write(text, reason) for a durable conclusion ");
        sb.append("worth remembering next time — never for a transcript. You cannot edit the team brief.\n");
        // The empty line sets the planning rule apart from the bullet list above it.
        sb.append("\n");
        sb.append("- Multi-step task (roughly 3+ tool calls)? Submit a short plan FIRST with the `task_plan` tool (2-6 steps, each with an ");
        sb.append("expected outcome). A single-step task needs no plan. A plan is what lets your task resume from the interrupted step ");
        sb.append("if the app is killed mid-run, so keep step ids stable while you work.\n");
        return sb.toString();
    }

    /**
     * Builds the chief's system prompt. A team title comes first, then either an empty-team
     * warning or one block per roster entry, then the fixed dispatch and memory rules. The roster
     * must hold only TeamTaskRosterEntry values, because the loop casts every element.
     */
    public static String buildTeamPrompt(String teamName, List roster) {
        KotlinChecks.checkNotNullParameter(teamName, "teamName");
        KotlinChecks.checkNotNullParameter(roster, "roster");
        StringBuilder sb = new StringBuilder();
        sb.append("Team tasks: ".concat(teamName));
        sb.append('\n');
        // With no members, the prompt tells the chief to create a member before dispatching
        // instead of doing the work itself.
        if (roster.isEmpty()) {
            sb.append("This team currently has NO members besides you. Do NOT do the work yourself (no pip install, no writing files, no shell): first create a member (project_create_member / team_create_bot), then dispatch to it.\n");
        } else {
            sb.append("Roster (dispatch with the handle or the name in `to`):\n");
            // An element of any other type would raise ClassCastException when the loop reads it.
            for (TeamTaskRosterEntry entry : (List<TeamTaskRosterEntry>) roster) {
                int activeTasks = entry.activeTasks;
                // A positive active-task count is formatted as a running count; zero or a negative
                // count gets the idle label.
                String load = activeTasks > 0 ? FormatUtils.formatCount(activeTasks, " · 在跑") : " · 空闲";
                String lastTaskStatus = entry.lastTaskStatus;
                String history;
                // A null last status gives the no-history label. Otherwise the status is appended
                // after the recent-task label.
                if (lastTaskStatus == null || (history = " · 最近任务:".concat(lastTaskStatus)) == null) {
                    history = " · 无任务历史";
                }
                CapabilityList capabilityList = CapabilityList.INSTANCE;
                String tags = CapabilityList.describeTags(entry.capabilities);
                String role = entry.role;
                // A blank role adds nothing. Any other role is cut to 60 characters by
                // TextOps.truncateTo and prefixed with the " · " separator.
                String roleText = TextOps.isBlankStr(role) ? "" : " · ".concat(TextOps.truncateTo(60, role));
                // The header line starts with "- name (@", then passes the handle, the closing
                // bracket, the role text and a separator to ComposeGroups.appendFour, and ends
                // with the capability tags from CapabilityList.describeTags.
                StringBuilder sb2 = new StringBuilder("- ");
                sb2.append(entry.name);
                sb2.append(" (@");
                ComposeGroups.appendFour(sb2, entry.handle, ")", roleText, " · ");
                sb.append(sb2.append(tags).toString());
                sb.append('\n');
                sb.append("  " + load + history);
                sb.append('\n');
                // The running task, recent targets and last failure each get an indented line only
                // when present, so an idle member with a clean history shows just the header line
                // and the load line.
                String runningTask = entry.runningTask;
                if (runningTask != null) {
                    sb.append("  正在跑：".concat(runningTask));
                    sb.append('\n');
                }
                // Recent targets are joined with a full-width semicolon, and each one goes through
                // a SelectorMapper before joining.
                if (!entry.recentTargets.isEmpty()) {
                    SelectorMapper mapper = new SelectorMapper(7);
                    sb.append("  最近 30 分钟碰过：" + Collections2.joinToString(entry.recentTargets, "；", null, null, mapper, 30));
                    sb.append('\n');
                }
                String lastFailure = entry.lastFailure;
                if (lastFailure != null) {
                    // The failure text is cut to 120 characters, so a long error cannot crowd the
                    // roster.
                    sb.append("  上次失败：".concat(TextOps.truncateTo(120, lastFailure)));
                    sb.append('\n');
                }
            }
        }
        // These rules are appended after the roster or the empty-team warning in every case.
        sb.append("- You are the chief of this team. Members work in their own private sessions; you cannot see their reasoning, only the results they hand back.\n");
        sb.append("- Pick the member by the CAPABILITY TAGS (#前端/#后端/#数据/#文档/#测试/#设计/#翻译/#调研/#运维/#文案) the task actually needs. Do not force-assign a task to a member whose tags do not match what the task needs — say what capability is missing instead of pretending a mismatched member can do it. Members marked 未标注能力 are untagged, not万能.\n");
        sb.append("- Capability gaps have three tiers — follow them in order:\n");
        sb.append("  1) A member already has the tag the task needs → dispatch to that member.\n");
        sb.append("  2) No member in this team has the tag, but a suitable Bot already exists in the user's Bot pool → call project_add_member to pull it into this team, say so in one sentence, then dispatch to it. This is the expected dynamic teaming; do not ask first, but always tell the user which Bot you added and why.\n");
        sb.append("  3) Neither the team nor the Bot pool has a usable member → do NOT create a member and do NOT do the work yourself. Report the missing capability in one sentence, ask whether to create a new member, and wait for the user's decision.\n");
        sb.append("- Never execute the task yourself while a capability gap is unresolved: doing the work yourself is allowed only when the user explicitly asks you to.\n");
        sb.append("- Shared team folder: /var/aether/team — the same files for you and every member. Use it for deliverables that must be combined (deliverable_path=/var/aether/team/report.md, or team:report.md). A member's private /var/aether/workspace is NOT visible to anyone else, so never expect another member to read what was written there.\n");
        sb.append("- Two tasks writing the SAME team file do not overwrite each other: the second one waits (status=queued) until the first finishes, then reads the final file. Different team files can be written in parallel.\n");
        sb.append("- Acceptance assertions on team files can be written as team:a.md (e.g. nonempty:team:a.md); paths under /var/aether/team also work. The team page shows the artifact list and can undo one task's changes.\n");
        sb.append("- Before dispatching, make the work concrete: say WHAT artifact you need, give the context the member cannot guess, and state the delivery format. Do not dispatch vague work like \"go think about it\".\n");
        sb.append("- Use team_dispatch(instruction, to, title?) to hand work over. At most 2 tasks run at once (others queue); one member runs one task at a time; at most 8 dispatches per 10 minutes.\n");
        sb.append("- Do not dispatch the same work to two members, and never dispatch to yourself.\n");
        sb.append("- Right after dispatching, tell the user in one short sentence who is working on what. NEVER invent or guess the result - the real result arrives as a system message later.\n");
        sb.append("- When a result arrives, synthesise it for the user: say who did what, keep the useful content, and say plainly what failed if it did. If a task failed you may re-dispatch once with better context; if it fails twice, report it honestly.\n");
        sb.append("- Use team_task_list / team_task_status / team_task_cancel when the user asks about progress or wants something stopped.\n");
        sb.append("- When the user changes direction, you switch approach, or you drop a task, call team_decision(decision=\"...\") so members see it as a decision line. Do not let them keep working on the old plan.\n");
        sb.append("- Memory: team_brief_write(text, section?) records the shared background every member sees in THIS team; bot_memory_write(text, reason) records a durable conclusion in your own memory (shared across teams). Never store chat transcripts; the `reason` field must say why it stays useful.\n");
        return sb.toString();
    }

    /**
     * Maps the whole content at the URI read-only and returns the buffer, or null when the
     * resolver gives no descriptor or an IOException occurs.
     */
    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // try-with-resources closes the descriptor on every path, including the early null return.
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                // A mapped buffer stays valid after its channel and stream are closed, so
                // returning it from inside the try blocks is sound. The size is read just before
                // mapping, so the buffer covers the content length at that moment.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            // Failures to open or map the content are folded into a null result rather than
            // thrown.
            return null;
        }
    }

    /**
     * Returns "All models" for a rule scoped to every model, or the model's name for a rule scoped
     * to one model. Any other scope type throws.
     */
    public static final String modelScopeLabel(ThinkingRule rule) {
        StringPredicate scope = rule.scope;
        if (scope instanceof AllModels) {
            return "All models";
        }
        if (scope instanceof NamedModel) {
            return ((NamedModel) scope).name;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Treats each long as two floats, with one in the high 32 bits and one in the low 32 bits, and
     * multiplies them pair by pair. The raw bit patterns of the two products are packed back in
     * the same layout.
     */
    public static final long multiplyFloatPairs(long j, long j2) {
        // For example, if j holds (2.0, 3.0) and j2 holds (4.0, 0.5), the result holds (8.0, 1.5).
        // The mask keeps the low product from sign-extending into the high half.
        return (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 >> 32)) * Float.intBitsToFloat((int) (j >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 & 4294967295L)) * Float.intBitsToFloat((int) (j & 4294967295L))) & 4294967295L);
    }

    /**
     * Copies the four edges of a Compose IntRect into an Android Rect without any change to the
     * values.
     */
    public static final Rect toRect(IntRect bounds) {
        return new Rect(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }

    /**
     * Gives a short label for how reasoning effort is sent for each ReasoningEffortValue variant.
     * The two effort-field variants append " · off = value" when an off value is set, so an off
     * value of "none" gives "reasoning_effort · off = none".
     */
    public static final String describeReasoningPolicy(ReasoningEffortValue value) {
        // Null means no policy at all, which is shown differently from OmitEffort: that variant is
        // a policy to send nothing.
        if (value == null) {
            return "no opinion";
        }
        if (value instanceof OmitEffort) {
            return "send nothing";
        }
        if (value instanceof ReasoningEffort) {
            String offValue = ((ReasoningEffort) value).offValue;
            String str = "";
            // The concatenated string is never null, so the suffix is used whenever offValue is
            // present.
            if (offValue != null && (offValue = " · off = ".concat(offValue)) != null) {
                str = offValue;
            }
            return "reasoning_effort".concat(str);
        }
        if (value instanceof ReasoningEffortNested) {
            String offValue = ((ReasoningEffortNested) value).offValue;
            String str2 = "";
            if (offValue != null && (offValue = " · off = ".concat(offValue)) != null) {
                str2 = offValue;
            }
            return "reasoning.effort".concat(str2);
        }
        if (value instanceof DeepSeekSibling) {
            return "thinking + reasoning_effort";
        }
        if (value instanceof QwenDual) {
            return "enable_thinking + budget";
        }
        if (value instanceof AnthropicThinking) {
            return "anthropic thinking";
        }
        if (value instanceof ThinkingBudget) {
            return "thinkingBudget · floor " + ((ThinkingBudget) value).floor;
        }
        if (value instanceof ThinkingLevelValue) {
            return "thinkingLevel";
        }
        if (value instanceof BooleanToggle) {
            return "boolean toggle · " + ((BooleanToggle) value).path;
        }
        if (value instanceof ExtraBodyToggle) {
            return "extra_body toggle · " + ((ExtraBodyToggle) value).path;
        }
        if (value instanceof CustomPath) {
            return "custom path · " + ((CustomPath) value).path;
        }
        // An unhandled variant throws. A new ReasoningEffortValue subtype must be added here and,
        // if it has an off value, in getReasoningValue.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The state must hold a Boolean, because the value is cast and then unboxed to a primitive.
     */
    public static final boolean readBoolState(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Sorts a source into one of four evidence levels. Sources 0 and 1 count as observed reality,
     * 3 as self-report and 7 as unknown, and the remaining sources count as derived assessment.
     */
    public static EvidenceKind toDataLevel(SourceKind source) {
        KotlinChecks.checkNotNullParameter(source, "source");
        EvidenceKind kind;
        // The switch keys on the declaration order of SourceKind, so reordering or inserting
        // constants in that enum silently changes the mapping. An ordinal above 7 throws.
        switch (source.ordinal()) {
            case 0:
            case 1:
                kind = EvidenceKind.OBSERVED_REALITY;
                break;
            case 2:
            case 4:
            case 5:
            case 6:
                kind = EvidenceKind.DERIVED_ASSESSMENT;
                break;
            case 3:
                kind = EvidenceKind.SELF_REPORT;
                break;
            case 7:
                kind = EvidenceKind.UNKNOWN;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return kind;
    }

    /**
     * Builds the system message that hands a member's result to the chief. The wording depends on
     * success, and each variant ends with instructions on how the chief must reply.
     */
    public static String buildResultMessage(String taskTitle, String memberName, String summary, boolean succeeded) {
        KotlinChecks.checkNotNullParameter(taskTitle, "taskTitle");
        KotlinChecks.checkNotNullParameter(memberName, "memberName");
        KotlinChecks.checkNotNullParameter(summary, "summary");
        if (succeeded) {
            // On success, for member Ann, task Report and summary done, the message starts with:
            // System: Ann finished the task "Report". Result: done
            StringBuilder builder = StringJoins.builderOf5("System: ", memberName, " finished the task \"", taskTitle, "\". Result: ");
            return StringBuilders.appendParts(builder, summary, "\nReply to the user now: say who did it, then give the useful result. Do not invent anything beyond this result.");
        }
        // On failure, the wording names the task first and then the member. It reminds the chief
        // of the one re-dispatch allowed.
        StringBuilder builder = StringJoins.builderOf5("System: the task \"", taskTitle, "\" assigned to ", memberName, " failed: ");
        return StringBuilders.appendParts(builder, summary, "\nTell the user it failed and why. You may re-dispatch once with more context; if it already failed twice, say plainly that it failed.");
    }

    /**
     * A null argument is ignored, and an IOException from close is swallowed. Other exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Opens the raw resource and copies it into the file through copyStreamToFile, and always
     * closes the resource stream afterwards.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream stream = null;
        try {
            stream = resources.openRawResource(id);
            return copyStreamToFile(file, stream);
        } finally {
            // The stream is still null if openRawResource threw; closeQuietly accepts null, so the
            // original exception propagates unchanged.
            closeQuietly(stream);
        }
    }

    /**
     * Copies the whole stream into the file and returns true, or logs and returns false on an
     * IOException. The caller still owns the input stream and must close it.
     */
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed for this thread only while copying. The previous policy is saved
        // so the finally block can restore it.
        StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            // Append mode is off, so any earlier content of the file is replaced.
            fileOutputStream = new FileOutputStream(file, false);
            byte[] bArr = new byte[1024];
            while (true) {
                // The stream is read in 1024-byte chunks until read returns -1. Only the bytes
                // actually read are written, so a short final chunk is copied correctly.
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            // The policy is restored after the output is closed, on success and on failure alike.
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
        }
    }

    /**
     * Rejects a name that TextOps.isBlankStr reports as blank before creating a Room builder for
     * the named database file.
     */
    public static final RoomDatabase.Builder databaseBuilder(Context context, Class databaseClass, String name) {
        if (TextOps.isBlankStr(name)) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new RoomDatabase.Builder(context, databaseClass, name);
    }

    /**
     * Gives a readable phrase for a success criterion, putting backticks around its values. For
     * example, a file-exists criterion for a.txt reads: file `a.txt` exists
     */
    public static final String describeCriterion(SuccessCriterion criterion) {
        if (criterion instanceof CommandSucceededCriterion) {
            CommandSucceededCriterion command = (CommandSucceededCriterion) criterion;
            return StringBuilders.appendParts(new StringBuilder("command `"), command.cmd, "` succeeds");
        }
        if (criterion instanceof FileExistsCriterion) {
            FileExistsCriterion exists = (FileExistsCriterion) criterion;
            return StringBuilders.appendParts(new StringBuilder("file `"), exists.path, "` exists");
        }
        if (criterion instanceof FileContainsCriterion) {
            FileContainsCriterion contains = (FileContainsCriterion) criterion;
            return StringBuilders.appendParts(new StringBuilder("file `").append(contains.path).append("` contains `"), contains.needle, "`");
        }
        if (criterion instanceof FileNotContainsCriterion) {
            FileNotContainsCriterion notContains = (FileNotContainsCriterion) criterion;
            return StringBuilders.appendParts(new StringBuilder("file `").append(notContains.path).append("` does not contain `"), notContains.needle, "`");
        }
        if (criterion instanceof StateEqualsCriterion) {
            StateEqualsCriterion stateEquals = (StateEqualsCriterion) criterion;
            return StringBuilders.appendParts(new StringBuilder("state `").append(stateEquals.key).append("` == `"), stateEquals.expected, "`");
        }
        if (criterion instanceof CustomCriterion) {
            CustomCriterion custom = (CustomCriterion) criterion;
            return StringBuilders.appendParts(new StringBuilder("custom check `"), custom.id, "`");
        }
        if (criterion instanceof UiStateReached) {
            UiStateReached uiState = (UiStateReached) criterion;
            return StringBuilders.appendParts(new StringBuilder("UI reaches `"), uiState.state, "`");
        }
        if (criterion instanceof BrowserStateReached) {
            BrowserStateReached browserState = (BrowserStateReached) criterion;
            return StringBuilders.appendParts(new StringBuilder("browser reaches `"), browserState.state, "`");
        }
        if (criterion instanceof WorkflowCompletedCriterion) {
            WorkflowCompletedCriterion workflow = (WorkflowCompletedCriterion) criterion;
            return StringBuilders.appendParts(new StringBuilder("workflow `"), workflow.runId, "` completed");
        }
        if (criterion instanceof LlmAssistedCriterion) {
            // This kind gives a fixed phrase and leaves the prompt out, unlike
            // describeCheckStatus.
            return "LLM-assisted check";
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final boolean equalInts(int i, int i2) {
        return i == i2;
    }

    /**
     * Returns the off value of the three variants that carry one. Every other variant, and null,
     * gives null.
     */
    public static final String getReasoningValue(ReasoningEffortValue value) {
        return value instanceof ReasoningEffort ? ((ReasoningEffort) value).offValue : value instanceof ReasoningEffortNested ? ((ReasoningEffortNested) value).offValue : value instanceof CustomPath ? ((CustomPath) value).offValue : null;
    }

    /**
     * Parses a catalog JSON into a flat list with one PackHeader per usable version of each pack.
     * It returns null when the "packs" array is missing or when anything throws, including
     * malformed JSON.
     */
    public static List parsePackCatalog(String str) {
        Object result;
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONArray optJSONArray = jSONObject.optJSONArray("packs");
            // A catalog without a "packs" array gives null rather than an empty list. A present
            // but empty array gives an empty list.
            if (optJSONArray == null) {
                return null;
            }
            String baseUrl = jSONObject.optString("baseUrl");
            KotlinChecks.checkNotNullExpressionValue(baseUrl, "optString(...)");
            // The trailing '/' is trimmed from the base URL so it can be joined to relative
            // manifest paths with exactly one slash.
            String trimTrailingChar = TextOps.trimTrailingChar(baseUrl, '/');
            ArrayList arrayList = new ArrayList();
            result = arrayList;
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString("packId");
                    Object opt = optJSONObject.opt("displayName");
                    // A displayName that is not a string, or that is blank after trimming, becomes
                    // null.
                    String str2 = opt instanceof String ? (String) opt : null;
                    String obj = str2 != null ? TextOps.trimmed(str2).toString() : null;
                    if (obj != null && TextOps.isBlankStr(obj)) {
                        obj = null;
                    }
                    JSONArray optJSONArray2 = optJSONObject.optJSONArray("versions");
                    if (optJSONArray2 != null) {
                        int length2 = optJSONArray2.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i2);
                            if (optJSONObject2 != null) {
                                String optString2 = optJSONObject2.optString("archiveSig");
                                KotlinChecks.checkNotNull(optString2);
                                // A version whose archiveSig is blank or missing is skipped
                                // entirely, because org.json optString gives an empty string for a
                                // missing key.
                                if (!TextOps.isBlankStr(optString2)) {
                                    String optString3 = optJSONObject2.optString("manifest");
                                    KotlinChecks.checkNotNull(optString3);
                                    if (!TextOps.isBlankStr(optString3)) {
                                        // A manifest that does not start with "http" is treated as
                                        // relative and resolved against the base URL. For example,
                                        // a base of "cdn/root/" and a manifest of "m.json" give
                                        // "cdn/root/m.json".
                                        if (!StringUtils2.startsWithPrefix(optString3, "http", false)) {
                                            // With no base URL, a relative manifest cannot be
                                            // resolved, so it becomes null.
                                            if (trimTrailingChar.length() <= 0) {
                                                optString3 = null;
                                            } else {
                                                optString3 = trimTrailingChar + "/" + optString3;
                                            }
                                        }
                                    } else {
                                        optString3 = null;
                                    }
                                    KotlinChecks.checkNotNull(optString);
                                    String optString4 = optJSONObject2.optString("version");
                                    KotlinChecks.checkNotNullExpressionValue(optString4, "optString(...)");
                                    String optString5 = optJSONObject2.optString("archiveSha256");
                                    KotlinChecks.checkNotNullExpressionValue(optString5, "optString(...)");
                                    String optString6 = optJSONObject2.optString("manifestSha256");
                                    KotlinChecks.checkNotNullExpressionValue(optString6, "optString(...)");
                                    String optString7 = optJSONObject2.optString("publisher");
                                    KotlinChecks.checkNotNullExpressionValue(optString7, "optString(...)");
                                    String optString8 = optJSONObject2.optString("sigKid");
                                    KotlinChecks.checkNotNullExpressionValue(optString8, "optString(...)");
                                    String optString9 = optJSONObject2.optString("purpose");
                                    KotlinChecks.checkNotNullExpressionValue(optString9, "optString(...)");
                                    // Missing timestamps read as 0 through optLong.
                                    long optLong = optJSONObject2.optLong("issuedAt");
                                    long optLong2 = optJSONObject2.optLong("publishedAt");
                                    String optString10 = optJSONObject2.optString("sigSchema");
                                    // A missing or blank sigSchema gets the fixed default schema
                                    // id.
                                    if (TextOps.isBlankStr(optString10)) {
                                        optString10 = "priviren.pack.sig.1";
                                    }
                                    // Each accepted version adds one entry, so a pack listing
                                    // three versions with signatures yields three headers that
                                    // share the same packId and display name.
                                    arrayList.add(new PackHeader(optString, obj, optString4, optString5, optString6, optString7, optString8, optString9, optLong, optLong2, optString2, optString10, optString3));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any Throwable, including one from JSONObject parsing, is wrapped as a failure
            // instead of being thrown.
            result = ComposeSupport.toFailure(th);
        }
        // A failure result becomes null, so callers see the same null for a missing packs array
        // and for a parse error.
        return (List) (result instanceof kotlin.Result.Failure ? null : result);
    }

    /** The cached Filled.SkipNext icon MenuContent builds once (R8 moved the icon's backing field here). */
    public static androidx.compose.ui.graphics.vector.ImageVector cachedIconC;
}
