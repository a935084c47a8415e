/*
 * Immutable description of a task pack with value-based equality over all eight fields. The
 * constructor takes fields in a different order than they are declared; toString, hashCode and
 * equals follow the constructor's order.
 */
package app.core;

import java.util.List;

/**
 * Task-pack metadata.
 */
public final class TaskPackManifest {
    /**
     * The only field hashCode and equals tolerate as null: hashCode counts null as 0 and equals
     * uses objectsEqual, while every other field is dereferenced directly.
     */
    public final String minAppVersion;     // 最低应用版本
    public final String packId;            // 技能包唯一标识
    /**
     * skills and workflows are List<String>; dependencies is typed Object, though the constructor
     * only ever stores a List<String> in it. They are compared with their own equals.
     */
    public final List<String> skills;            // 包含的技能列表
    public final String version;           // 版本号
    public final String riskLevel;         // 风险等级
    public final String publisher;         // 发布者
    public final Object dependencies;      // 依赖列表
    public final List<String> workflows;         // 自动化流程列表

    /**
     * Stores the lists as given, so a later change to a passed list also changes this manifest's
     * equality and hash.
     */
    public TaskPackManifest(String packId, String version, String minAppVersion, String publisher,
                            List<String> skills, List<String> workflows,
                            List<String> dependencies, String riskLevel) {
        this.packId = packId;
        this.version = version;
        this.minAppVersion = minAppVersion;
        this.publisher = publisher;
        this.skills = skills;
        this.workflows = workflows;
        this.dependencies = dependencies;
        this.riskLevel = riskLevel;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TaskPackManifest(packId=" + this.packId + ", version=" + this.version
                + ", minAppVersion=" + this.minAppVersion + ", publisher=" + this.publisher
                + ", skills=" + this.skills + ", workflows=" + this.workflows
                + ", dependencies=" + this.dependencies + ", riskLevel=" + this.riskLevel + ")";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Seeded with packId's hash, then each further field is folded in as hash * 31 + field
        // hash.
        return (((((((((((((this.packId.hashCode() * 31) + this.version.hashCode()) * 31)
                + (this.minAppVersion == null ? 0 : this.minAppVersion.hashCode())) * 31)
                + this.publisher.hashCode()) * 31) + this.skills.hashCode()) * 31)
                + this.workflows.hashCode()) * 31) + this.dependencies.hashCode()) * 31)
                + this.riskLevel.hashCode();
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskPackManifest)) {
            return false;
        }
        TaskPackManifest taskPackManifest = (TaskPackManifest) other;
        // List fields compare element by element in order, so skills ["a","b"] and ["b","a"] make
        // two manifests unequal.
        return this.packId.equals(taskPackManifest.packId) && this.version.equals(taskPackManifest.version) && AppUtilsKt2.objectsEqual(this.minAppVersion, taskPackManifest.minAppVersion) && this.publisher.equals(taskPackManifest.publisher) && this.skills.equals(taskPackManifest.skills) && this.workflows.equals(taskPackManifest.workflows) && this.dependencies.equals(taskPackManifest.dependencies) && this.riskLevel.equals(taskPackManifest.riskLevel);
    }
}
