package app.core;

import java.util.Map;

/** What each extension kind of AppHelpers3.ExtensionDetailScreen is, shown under its title. */
public final class ExtensionDescriptions {
    private ExtensionDescriptions() {
    }

    public static final Map<String, String> BY_KEY = Map.of(
            "skill", "技能扩展为助手提供特定任务的指令，安装后出现在技能列表中。",
            "workflow", "工作流扩展是可导入运行的多步流程，安装后出现在工作流列表中。");
}
