/*
 * Holds two fixed lookup maps keyed by tool name: one lists the phrases that point to each tool,
 * the other gives each tool a short label. Both maps cover the same ten tool names, so a name
 * present in one can be looked up in the other.
 */
package app.core;
import kotlin.Pair;

public abstract class ToolCatalog {
    // Tool name -> phrases that point to the tool
    public static final Object toolKeywords = MapUtils.mapOf(
            new Pair("github_search_repos", ListFactory.listOf("搜索仓库", "找仓库", "搜项目", "搜代码库", "开源项目", "仓库", "项目")),
            new Pair("github_search_code", ListFactory.listOf("搜索代码", "找代码", "代码搜索", "查代码", "代码")),
            new Pair("github_read_file", ListFactory.listOf("读文件", "看文件", "查看文件", "读一下说明", "文件内容", "README", "说明文档")),
            new Pair("github_list_tree", ListFactory.listOf("列目录", "看目录", "目录结构", "仓库结构", "文件列表")),
            new Pair("github_list_releases", ListFactory.listOf("发布版本", "版本列表", "列 release", "查 release", "发行版", "版本")),
            new Pair("github_download_asset", ListFactory.listOf("下载资产", "下载文件", "下载 release", "下载安装包", "附件", "下载")),
            new Pair("hf_whoami", ListFactory.listOf("查看账号", "当前账号", "我是谁", "whoami", "账号")),
            new Pair("hub_repo_search", ListFactory.listOf("搜索模型", "找模型", "搜索数据集", "找数据集", "模型", "数据集")),
            new Pair("hub_repo_details", ListFactory.listOf("仓库详情", "模型详情", "数据集详情", "详情")),
            new Pair("hf_fs", ListFactory.listOf("读文件", "查看文件", "浏览文件", "文件"))
    );

    // Tool name -> short label
    public static final Object toolDescriptions = MapUtils.mapOf(
            new Pair("github_search_repos", "搜索仓库"),
            new Pair("github_search_code", "搜索代码"),
            new Pair("github_read_file", "读文件"),
            new Pair("github_list_tree", "列目录"),
            new Pair("github_list_releases", "列 release"),
            new Pair("github_download_asset", "下载资产"),
            new Pair("hf_whoami", "查看账号"),
            new Pair("hub_repo_search", "搜索模型/数据集"),
            new Pair("hub_repo_details", "查看仓库详情"),
            new Pair("hf_fs", "读文件")
    );
}
