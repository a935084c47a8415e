/*
 * Defines a fixed list of five agent roles and picks a default model entry for an agent from a
 * provider configuration. pickDefaultAgent first collects the non-archived entries. For the id
 * "priviren" it looks for the configured default primary group and takes that group's first
 * non-archived member; for any other id it takes the first non-archived entry whose provider
 * instance has the cloud provider kind. Both paths fall back to the first non-archived entry and
 * return its entry id, model id and provider instance id, each null when nothing is found.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AgentRoles {
    /**
     * Five roles kept in this order. The first role's second argument, "priviren", is the value
     * pickDefaultAgent treats specially.
     */
    public static final List<AgentRoleSpec> agentRoles =
            ListFactory.listOf(new AgentRoleSpec[]{new AgentRoleSpec("PriviRen", "priviren",
                            "首席协调员",
                            "理解目标、拆分任务、协调团队", "\ud83e\udd16", "#8B5CF6",
                            ListFactory.listOf(new String[]{"调研", "文档"})),
                    new AgentRoleSpec("灵研", "research", "研究专家",
                            "资料检索、技术调研、方案分析", "\ud83d\udd2d", "#0EA5A4",
                            ListFactory.listOf(new String[]{"调研", "数据"})),
                    new AgentRoleSpec("代码", "code", "开发工程师",
                            "代码编写、修改、构建和调试", "\ud83d\udee0", "#4F7CFF",
                            ListFactory.listOf(new String[]{"后端", "前端"})),
                    new AgentRoleSpec("审查", "review", "质量审查员",
                            "代码审查、测试、风险检查", "\ud83e\uddea", "#F59E0B",
                            ListFactory.listOf(new String[]{"测试", "文档"})),
                    new AgentRoleSpec("文档", "docs", "文档专家",
                            "整理结果、生成报告、维护文档", "\ud83d\udcda", "#EC4899",
                            ListFactory.listOf(new String[]{"文档", "文案"}))});

    /**
     * aiGatewayId must be non-null because equals is called on it; config is null-checked. The
     * returned ModelRef has all three fields null when no usable entry exists, and modelId is also
     * null when the chosen entry has no model.
     */
    public static ModelRef pickDefaultAgent(ProviderConfig config, String aiGatewayId) {
        AppUtilsKt2.checkParameterNotNull(config, "config");
        // Non-archived entries in config order, used only as the fallback when neither preferred
        // search finds anything.
        ArrayList arrayList = new ArrayList();
        Iterable modelEntries = config.modelEntries;
        for (Object obj : modelEntries) {
            if (!((ModelEntry3) obj).archived) {
                arrayList.add(obj);
            }
        }
        ModelEntry3 modelEntry;
        // "priviren" prefers the default primary group, and every other id prefers the cloud
        // provider. Both fall back to the first active entry.
        if (aiGatewayId.equals("priviren")) {
            // Take the first active entry of the default primary group, else any active entry
            String defaultPrimaryGroupId = config.defaultPrimaryGroupId;
            // Stays null when no default group id is set, when no group has that id, or when none
            // of its members resolves to a non-archived entry.
            ModelEntry3 groupEntry = null;
            if (defaultPrimaryGroupId != null) {
                // Linear search for the first group whose id equals the default group id; next is
                // null when the loop runs out.
                Iterator it = config.modelGroups.iterator();
                Object next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    } else {
                        next = it.next();
                        if (AppUtilsKt2.objectsEqual(
                                ((ModelGroup) next).id, defaultPrimaryGroupId)) {
                            break;
                        }
                    }
                }
                ModelGroup modelGroup = (ModelGroup) next;
                if (modelGroup != null) {
                    // Each member id is resolved against all entries, archived ones included,
                    // keeping member order; ids with no matching entry are dropped, and if two
                    // entries share an id the first one wins.
                    ArrayList arrayList2 = new ArrayList();
                    for (String memberEntryId : (List<String>) modelGroup.memberEntryIds) {
                        Iterator it3 = modelEntries.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                next = null;
                                break;
                            } else {
                                next = it3.next();
                                if (AppUtilsKt2.objectsEqual(
                                        ((ModelEntry3) next).entryId, memberEntryId)) {
                                    break;
                                }
                            }
                        }
                        ModelEntry3 memberEntry = (ModelEntry3) next;
                        if (memberEntry != null) {
                            arrayList2.add(memberEntry);
                        }
                    }
                    // Take the first non-archived resolved member; for members [a (archived), b]
                    // this yields b.
                    Iterator it4 = arrayList2.iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            next = null;
                            break;
                        } else {
                            next = it4.next();
                            if (!((ModelEntry3) next).archived) {
                                break;
                            }
                        }
                    }
                    groupEntry = (ModelEntry3) next;
                }
            }
            modelEntry = groupEntry;
            if (modelEntry == null) {
                modelEntry = (ModelEntry3) CollectionUtils.firstOrNull(arrayList);
            }
        } else {
            // Prefer the first active entry whose provider instance is the cloud provider
            Iterator it5 = modelEntries.iterator();
            Object next;
            while (true) {
                if (!it5.hasNext()) {
                    next = null;
                    break;
                } else {
                    next = it5.next();
                    ModelEntry3 candidate = (ModelEntry3) next;
                    if (!candidate.archived) {
                        // Find the provider instance whose id matches this entry's
                        // providerInstanceId; if none matches, the kind check sees null and the
                        // entry is skipped.
                        Iterator it6 = config.instances.iterator();
                        Object instance;
                        while (true) {
                            if (!it6.hasNext()) {
                                instance = null;
                                break;
                            }
                            instance = it6.next();
                            if (AppUtilsKt2.objectsEqual(
                                    ((ProviderInstance) instance).id,
                                    candidate.providerInstanceId)) {
                                break;
                            }
                        }
                        ProviderInstance providerInstance = (ProviderInstance) instance;
                        if ((providerInstance != null ? providerInstance.providerType : null)
                                == ProviderKind.privirenCloud) {
                            break;
                        }
                    }
                }
            }
            // next is null only when the loop ended without a cloud-backed non-archived entry.
            modelEntry = (ModelEntry3) next;
            if (modelEntry == null) {
                modelEntry = (ModelEntry3) CollectionUtils.firstOrNull(arrayList);
            }
        }
        String entryId = modelEntry != null ? modelEntry.entryId : null;
        ModelConfig model;
        String modelId;
        // The entry can exist without a model, so modelId is read only when both are present.
        if (modelEntry != null && (model = modelEntry.model) != null) {
            modelId = model.modelId;
        } else {
            modelId = null;
        }
        String providerInstanceId = modelEntry != null ? modelEntry.providerInstanceId : null;
        return new ModelRef(entryId, modelId, providerInstanceId);
    }
}
