/*
 * Maps one input to one output, choosing among many small conversions by the selector fixed at
 * construction. Inputs include voices, bytes, steps, regex matches, peer entries, team files,
 * bots, capability hits and raw lists. Each case casts the input to the type it expects, so
 * passing the wrong type for a selector throws ClassCastException. Selectors from 0 to 28 pick a
 * case, and any other value decodes a positional list into a TeamDialogState.
 */
package app.core;

import com.priviren.app.data.db.TaskCheckpointEntity;
import com.priviren.app.data.db.TeamBotEntity;
import com.priviren.app.data.db.TeamFileEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonBuilder;
import kotlin.collections.EmptyList;
import kotlin.text.MatchResult;
import kotlin.Unit;

public final class ContentMapper implements UnaryFunction {
    /**
     * Chosen once in the constructor; invoke switches on it for every call.
     */
    public final int $r8$classId;

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                SystemVoice voice = (SystemVoice) obj;
                AppUtilsKt2.checkParameterNotNull(voice, "it");
                return voice.locale.toLanguageTag();
            case 1:
                SystemVoice labeledVoice = (SystemVoice) obj;
                AppUtilsKt2.checkParameterNotNull(labeledVoice, "it");
                return labeledVoice.label;
            case 2:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            case 3:
                // Formats one byte as two lowercase hex digits. Formatter treats a negative Byte
                // as unsigned, so 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 4:
                return TaskCheckpointEntity.configureJson((JsonBuilder) obj);
            case 5:
                Step step = (Step) obj;
                AppUtilsKt2.checkParameterNotNull(step, "it");
                return step.id;
            case 6:
                Map.Entry<Object, CriterionVerification> verification = (Map.Entry) obj;
                AppUtilsKt2.checkParameterNotNull(verification, "it");
                return verification.getKey() + "=" + verification.getValue().status;
            case 7:
                Step statusStep = (Step) obj;
                AppUtilsKt2.checkParameterNotNull(statusStep, "it");
                return statusStep.id + ":" + statusStep.status;
            case 8:
                Step pendingStep = (Step) obj;
                AppUtilsKt2.checkParameterNotNull(pendingStep, "it");
                // Produces a copy marked RUNNING, then a second copy with attemptCount one higher;
                // for example, a step with attemptCount 2 comes back RUNNING with 3.
                Step running = Step.copy$default(pendingStep, TaskStatus2.RUNNING, 0, 123);
                return Step.copy$default(running, null, running.attemptCount + 1, 63);
            case 9:
                MatchResult m = (MatchResult) obj;
                AppUtilsKt2.checkParameterNotNull(m, "m");
                String v = m.getValue();
                // Splits the normalised match on '/' and keeps only non-empty segments. A
                // normalised value of a/b/c/d becomes "…/c/d", while /x/y has two segments and is
                // returned as matched.
                Iterable parts = StringUtils.split(StringUtils.normalizeSlashes(v, '/'), new char[]{'/'}, 0, 6);
                ArrayList nonEmptyParts = new ArrayList();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        nonEmptyParts.add(part);
                    }
                }
                // Long paths are shortened to their last two segments
                return nonEmptyParts.size() <= 2 ? v : Strings.concat("…/", CollectionUtils.joinToString(CollectionUtils.takeLast(2, nonEmptyParts), "/", null, null, null, 62));
            case 10:
                MatchResult match = (MatchResult) obj;
                AppUtilsKt2.checkParameterNotNull(match, "m");
                List groups = match.getGroupValues();
                // Keeps capture group 1 and replaces everything after it with three asterisks, so
                // a group of "ab" yields "ab***"; a pattern without group 1 throws here.
                return groups.get(1) + "***";
            case 11:
                PeerEntry entry = (PeerEntry) obj;
                AppUtilsKt2.checkParameterNotNull(entry, "entry");
                String empty = "";
                // The target is shown only for DIGEST entries with a non-blank target, with every
                // "file:" and "ui:" removed. Peer A with target file:notes.md and summary s gives
                // "[A] notes.md · s"; any other kind gives "[A] s".
                String peer = (!AppUtilsKt2.objectsEqual(entry.kind, "DIGEST") || entry.target == null || StringUtils.isBlank(entry.target)) ? empty : StringUtils2.replace(StringUtils2.replace(entry.target, "file:", empty), "ui:", empty) + " · ";
                return "[" + entry.peerName + "] " + peer + entry.summary;
            case 12:
                TeamFileEntity teamFile = (TeamFileEntity) obj;
                AppUtilsKt2.checkParameterNotNull(teamFile, "it");
                return teamFile.getPath();
            case 13:
                String text = (String) obj;
                AppUtilsKt2.checkParameterNotNull(text, "it");
                return AppUtilsKt.buildTeamPath(text);
            case 14:
                String input = (String) obj;
                AppUtilsKt2.checkParameterNotNull(input, "it");
                return AppUtilsKt.buildTeamPath(input);
            case 15:
                VersionView view = (VersionView) obj;
                AppUtilsKt2.checkParameterNotNull(view, "it");
                return view.version.getId();
            case 16:
                AppUtilsKt2.checkParameterNotNull((String) obj, "it");
                return Unit.INSTANCE;
            case 17:
                String source = (String) obj;
                AppUtilsKt2.checkParameterNotNull(source, "it");
                return AppUtilsKt.buildTeamPath(source);
            case 18:
                StringBuilder sb = new StringBuilder();
                sb.append("    at ");
                StackTraceElement element = (StackTraceElement) obj;
                sb.append(element);
                return sb.toString();
            case 19:
                TeamBotEntity bot = (TeamBotEntity) obj;
                AppUtilsKt2.checkParameterNotNull(bot, "it");
                // Builds a one-line bot summary from the first eight characters of the id, where
                // any non-zero flag counts as true, for example
                // "abcdef12:@x:archived=false:default=true:leader=false".
                String id = StringUtils.takeFirst(8, bot.getId());
                String handle = bot.getHandle();
                boolean archived = bot.getArchived() != 0;
                boolean isDefault = bot.isDefault() != 0;
                boolean isLeader = bot.isLeader() != 0;
                StringBuilder line = new StringBuilder(id);
                line.append(":@");
                line.append(handle);
                line.append(":archived=");
                line.append(archived);
                line.append(":default=");
                line.append(isDefault);
                line.append(":leader=");
                line.append(isLeader);
                return line.toString();
            case 20:
                String tag = (String) obj;
                AppUtilsKt2.checkParameterNotNull(tag, "it");
                return "#" + tag;
            case 21:
                CapabilityHit hit = (CapabilityHit) obj;
                AppUtilsKt2.checkParameterNotNull(hit, "it");
                // Cases 21 and 22 differ only in label: a plain "#tag", or the tag wrapped in a
                // full-width parenthesised excluded marker.
                String fullWidth = "#" + hit.tag;
                return TeamCapabilityDiagnosis.formatStep(hit, fullWidth);
            case 22:
                CapabilityHit excludedHit = (CapabilityHit) obj;
                AppUtilsKt2.checkParameterNotNull(excludedHit, "it");
                String excludedLabel = "（已排除，#" + excludedHit.tag + "）";
                return TeamCapabilityDiagnosis.formatStep(excludedHit, excludedLabel);
            case 23:
                String tagName = (String) obj;
                AppUtilsKt2.checkParameterNotNull(tagName, "it");
                return "#" + tagName;
            case 24:
                String tagText = (String) obj;
                AppUtilsKt2.checkParameterNotNull(tagText, "it");
                return "#" + tagText;
            case 25:
                String tagValue = (String) obj;
                AppUtilsKt2.checkParameterNotNull(tagValue, "it");
                return "#" + tagValue;
            case 26:
                CapabilityHit mappedHit = (CapabilityHit) obj;
                AppUtilsKt2.checkParameterNotNull(mappedHit, "it");
                // Renders the matched word and its tag as word->#tag, for example "draw->#image".
                return mappedHit.word + "->#" + mappedHit.tag;
            case 27:
                CapabilityHit aliasHit = (CapabilityHit) obj;
                AppUtilsKt2.checkParameterNotNull(aliasHit, "it");
                return aliasHit.word + "->#" + aliasHit.tag;
            case 28:
                String handleName = (String) obj;
                AppUtilsKt2.checkParameterNotNull(handleName, "it");
                return "@" + handleName;
            default:
                // Reads a positional list of name, mode and tags. A missing or wrong-typed slot
                // falls back to "", "auto" or an empty list, non-string tags are dropped, and the
                // set merges duplicates. For example ["Ops", 3, ["a", "a", 1]] gives name Ops,
                // mode auto and tags {a}.
                List items = (List) obj;
                AppUtilsKt2.checkParameterNotNull(items, "it");
                Object nameValue = CollectionUtils.getOrNull(0, items);
                if (!(nameValue instanceof String)) {
                    nameValue = null;
                }
                String name = (String) nameValue;
                if (name == null) {
                    name = "";
                }
                Object modeValue = CollectionUtils.getOrNull(1, items);
                if (!(modeValue instanceof String)) {
                    modeValue = null;
                }
                String mode = (String) modeValue;
                if (mode == null) {
                    mode = "auto";
                }
                Object tagsValue = CollectionUtils.getOrNull(2, items);
                if (!(tagsValue instanceof List)) {
                    tagsValue = null;
                }
                List rawTags = (List) tagsValue;
                if (rawTags == null) {
                    rawTags = EmptyList.INSTANCE;
                }
                ArrayList tags = new ArrayList();
                for (Object candidate : rawTags) {
                    if (candidate instanceof String) {
                        tags.add(candidate);
                    }
                }
                return new TeamDialogState(name, mode, CollectionUtils.toSet(tags));
        }
    }

    public ContentMapper(int classId) {
        this.$r8$classId = classId;
    }
}
