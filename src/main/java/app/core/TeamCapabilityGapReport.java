/*
 * Holds the result of comparing a diagnosis's required capability tags with a team's tags,
 * including which tags are missing. describe renders it as one line of key=value pairs, and toJson
 * renders the same data as a JSON object. Equality and hashing cover the diagnosis, team tags and
 * missing tags.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TeamCapabilityGapReport {
    public final TeamCapabilityDiagnosis diagnosis;
    public final List teamTags;
    public final List missing;

    public TeamCapabilityGapReport(TeamCapabilityDiagnosis diagnosis,
                                   List teamTags, List missing) {
        AppUtilsKt2.checkParameterNotNull(diagnosis, "diagnosis");
        this.diagnosis = diagnosis;
        this.teamTags = teamTags;
        this.missing = missing;
    }

    public final String describe() {
        // Joins the lists with "|", and each empty list becomes "-". For example, required [a, b],
        // no team tags, missing [b] and no hits or exclusions give "required=a|b teamTags=-
        // missing=b hits=- excluded=-".
        String requiredText = CollectionUtils.joinToString(CollectionUtils.toList(this.diagnosis.required), "|", null, null, null, 62);
        if (requiredText.length() == 0) {
            requiredText = "-";
        }
        String tagsText = CollectionUtils.joinToString(CollectionUtils.toList(this.teamTags), "|", null, null, null, 62);
        if (tagsText.length() == 0) {
            tagsText = "-";
        }
        String missingText = CollectionUtils.joinToString(CollectionUtils.toList(this.missing), "|", null, null, null, 62);
        if (missingText.length() == 0) {
            missingText = "-";
        }
        Iterable iterable = this.diagnosis.hits;
        // Hits and excluded entries are each turned into text by a ContentMapper before joining.
        String hitsText = CollectionUtils.joinToString(iterable, "|", null, null, new ContentMapper(26), 30);
        if (hitsText.length() == 0) {
            hitsText = "-";
        }
        Iterable iterable2 = this.diagnosis.excluded;
        String excludedText = CollectionUtils.joinToString(iterable2, "|", null, null, new ContentMapper(27), 30);
        if (excludedText.length() == 0) {
            excludedText = "-";
        }
        return "required=" + requiredText + " teamTags=" + tagsText + " missing=" + missingText + " hits=" + hitsText + " excluded=" + excludedText;
    }

    /**
     * required, teamTags and missing become plain JSON arrays, while each hit or excluded entry
     * becomes an object with tag and word keys.
     */
    public final String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("required", new JSONArray(this.diagnosis.required));
        jSONObject.put("teamTags", new JSONArray(this.teamTags));
        jSONObject.put("missing", new JSONArray(this.missing));
        JSONArray jSONArray = new JSONArray();
        for (Object obj : this.diagnosis.hits) {
            jSONArray.put(new JSONObject().put("tag", ((CapabilityHit) obj).tag).put("word", ((CapabilityHit) obj).word));
        }
        jSONObject.put("hits", jSONArray);
        JSONArray excludedArray = new JSONArray();
        for (Object excludedHit : this.diagnosis.excluded) {
            excludedArray.put(new JSONObject().put("tag", ((CapabilityHit) excludedHit).tag).put("word", ((CapabilityHit) excludedHit).word));
        }
        jSONObject.put("excluded", excludedArray);
        String json = jSONObject.toString();
        AppUtilsKt2.requireNonNullNamed(json, "toString(...)");
        return json;
    }

    @Override
    public final boolean equals(Object obj) {
        TeamCapabilityGapReport teamCapabilityGapReport;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamCapabilityGapReport)
                || !AppUtilsKt2.objectsEqual(this.diagnosis, (teamCapabilityGapReport = (TeamCapabilityGapReport) obj).diagnosis)
                || !AppUtilsKt2.objectsEqual(this.teamTags, teamCapabilityGapReport.teamTags)
                || !AppUtilsKt2.objectsEqual(this.missing, teamCapabilityGapReport.missing)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, so equal reports hash equally.
        return this.missing.hashCode() + FormatUtils.hashCombine(this.diagnosis.hashCode() * 31, 31, this.teamTags);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TeamCapabilityGapReport(diagnosis=");
        sb.append(this.diagnosis);
        sb.append(", teamTags=");
        sb.append(this.teamTags);
        sb.append(", missing=");
        return FormatUtils.appendWithSuffix(sb, this.missing, ")");
    }
}
