/*
 * Assembles the function-calling tool catalogue offered to a language model. Each tool is a
 * ToolSpec made of a name, a model-facing description, a set of named parameter schemas and two
 * lists of parameter names. The fixed tools are built once in the static initializer and kept in
 * static final fields. Java runs that initializer before buildToolList can execute, so the method
 * always finds every field set. buildToolList then merges those shared specs, a few specs it
 * constructs on every call, and the caller's lists into one list whose order is fixed by the code
 * and gated by the boolean flags.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import app.core.ListCalls;
import app.core.MapCalls;
import kotlin.Pair;
import java.util.List;

/**
 * Tool schema definitions for function calling.
 */
public abstract class ToolCatalog2 {
    /**
     * Assigned exactly once in the static block below, so every list returned by buildToolList
     * holds this same instance rather than a copy; the same holds for the other six fields.
     */
    public static final ToolSpec shellExecuteTool;
    public static final ToolSpec browserUseTool;
    public static final ToolSpec memoryWriteTool;
    /**
     * Added to the result only when memoryEnabled is true, and always together with memoryGetTool,
     * so the model never gets one memory tool without the other.
     */
    public static final ToolSpec memoryGetTool;
    /**
     * Added to every list returned by buildToolList, between browser_use and tool_forge, whatever
     * the flags are.
     */
    public static final ToolSpec questionTool;
    /**
     * Unlike most tools here, this one is added unconditionally and late, after the project, task
     * and team memory lists but before the dynamic tools.
     */
    public static final ToolSpec taskPlanTool;
    /**
     * Its description text comes from ToolForge.DESCRIPTION rather than being written inline, so
     * the wording shown to the model is maintained in that class.
     */
    public static final ToolSpec toolForgeTool;

    /**
     * Build the complete list of tool specs based on which optional tool groups are enabled.
     */
    public static List<ToolSpec> buildToolList(
            boolean nativeVision,
            boolean visionGroup,
            boolean memoryEnabled,
            List<ToolSpec> dynamicTools,
            boolean teamBotsEnabled,
            List<ToolSpec> projectTools,
            List<ToolSpec> taskTools,
            List<ToolSpec> teamMemoryTools) {
        // The builder's insertion order is the order the model sees the tools. For example, with
        // every flag false and all four lists empty, the result has 8 entries: shell_execute,
        // file_read, file_write, file_edit, browser_use, question, tool_forge, task_plan. With all
        // three flags true and the lists still empty it has 14 entries, adding read_image, the two
        // memory tools and the three team bot tools. No step checks for duplicate names, so a
        // caller-supplied spec that reuses a built-in name appears twice.
        List<ToolSpec> MutableTaskList = CollectionsKt.createListBuilder();
        // shell_execute — isolated process execution
        MutableTaskList.add(shellExecuteTool);
        // — Independent file I/O tools — faster than shell for file operations —
        // file_read — read file contents with metadata
        MutableTaskList.add(new ToolSpec("file_read", "Read a file from the Linux filesystem. Faster than shell_execute for reading files — no shell overhead. Returns file content with metadata. Rejects binary files.", MapCalls.k0(new Pair[]{new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary of what this tool call does, shown to the user (e.g. 'Read Python script contents', 'Check system configuration file'). Use the same language as the user.", null)), new Pair("path", new ParamSchema("string", "Absolute Linux path to read (e.g. /var/aether/workspace/data.csv)", null)), new Pair("offset", new ParamSchema("integer", "1-based line number to start reading from (default: 1). Ignored when direction is 'tail'. If a previous read was truncated, its header ends with next_offset=N — pass that as offset to continue from where it stopped.", null)), new Pair("lines", new ParamSchema("integer", "Maximum number of lines to return (default: all lines up to max_length)", null)), new Pair("max_length", new ParamSchema("integer", "Maximum character length of returned content (default: 15000)", null)), new Pair("direction", new ParamSchema("string", "Read direction: 'head' (from start, default) or 'tail' (from end of file)", null))}), ListCalls.t0(new String[]{"tool_title", "path"}), ListCalls.t0(new String[]{"tool_title", "path", "offset", "lines", "direction", "max_length"})));
        // — file_write —
        MutableTaskList.add(new ToolSpec("file_write", "Write content to a file on the Linux filesystem. Faster than shell_execute for writing files. Creates the file if it doesn't exist. Use append mode to add to existing files.", MapCalls.k0(new Pair[]{new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary of what this tool call does, shown to the user (e.g. 'Create Python statistics script', 'Write configuration file'). Use the same language as the user.", null)), new Pair("path", new ParamSchema("string", "Absolute Linux path to write (e.g. /root/test.txt)", null)), new Pair("content", new ParamSchema("string", "The text content to write to the file", null)), new Pair("append", new ParamSchema("boolean", "If true, append to existing file instead of overwriting (default: false)", null)), new Pair("create_dirs", new ParamSchema("boolean", "If true, create parent directories if they don't exist (default: false)", null))}), ListCalls.t0(new String[]{"tool_title", "path", "content"}), ListCalls.t0(new String[]{"tool_title", "path", "content", "append", "create_dirs"})));
        // — file_edit —
        MutableTaskList.add(new ToolSpec("file_edit", "Make targeted edits to an existing file using exact string replacement. ALWAYS use file_read first to see the current file contents before editing. Prefer file_edit over file_write when modifying existing files — only the changed part needs to be specified. The old_string must match exactly one location in the file (including whitespace/indentation), unless replace_all is true.", MapCalls.k0(new Pair[]{new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary of what this tool call does, shown to the user (e.g. 'Fix typo in Python script', 'Update config value'). Use the same language as the user.", null)), new Pair("path", new ParamSchema("string", "Absolute Linux path to the file to edit (e.g. /root/script.py)", null)), new Pair("old_string", new ParamSchema("string", "The exact text to find in the file. Must match precisely including whitespace and indentation. Must be unique in the file unless replace_all is true.", null)), new Pair("new_string", new ParamSchema("string", "The replacement text. Use empty string to delete old_string.", null)), new Pair("replace_all", new ParamSchema("boolean", "If true, replace ALL occurrences of old_string (default: false)", null))}), ListCalls.t0(new String[]{"tool_title", "path", "old_string", "new_string"}), ListCalls.t0(new String[]{"tool_title", "path", "old_string", "new_string", "replace_all"})));
        // — read_image (only when the model has native vision or a Vision Group is configured) —
        if (nativeVision || visionGroup) {
            // Built anew on each call instead of being held in a field. Either flag alone is
            // enough to include it, and the code does not distinguish the two cases. The one
            // description covers both the native-vision path and the Vision Group path, which is
            // why the optional prompt parameter is explained in terms of both. As with file_read,
            // only tool_title and path go into the first name list.
            MutableTaskList.add(new ToolSpec("read_image", "Read an image file from the Linux filesystem and return it for visual analysis. Supports PNG, JPEG, GIF, WEBP, and other common image formats. Use this to inspect generated charts, downloaded images, screenshots, or any visual output. If you natively support vision the image is returned directly for your analysis; if you do not, it is routed through a configured Vision Group that returns a text description — in that case pass a `prompt` to focus the description on what you actually need (you cannot see the pixels yourself, so this is how you 'ask' about the image). Metadata (dimensions, file size) is always included.", MapCalls.k0(new Pair[]{new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary of what this tool call does, shown to the user (e.g. 'View generated bar chart', 'Inspect downloaded screenshot'). Use the same language as the user.", null)), new Pair("path", new ParamSchema("string", "Linux path (e.g. /var/aether/attachments/chart.png) or aether:// URL (e.g. aether://attachments/chart.png)", null)), new Pair("prompt", new ParamSchema("string", "Optional. A custom instruction describing what you want to understand from the image (e.g. 'transcribe the table text', 'describe the people and their expressions', 'what error message is in this screenshot'). Most useful when you lack native vision and the image is described by a Vision Group — it steers that description toward your question. If omitted, a generic 'describe this image in detail' instruction is used.", null))}), ListCalls.t0(new String[]{"tool_title", "path"}), ListCalls.t0(new String[]{"tool_title", "path", "prompt"})));
        }
        // browser_use — web automation with multi-tab, aether:// support
        MutableTaskList.add(browserUseTool);
        // question — interactive programmable question to user
        MutableTaskList.add(questionTool);
        // tool_forge — compose new tools (CLI templates) the agent can reuse
        MutableTaskList.add(toolForgeTool);
        // — Memory tools (only when memory is enabled) —
        if (memoryEnabled) {
            // memory_write is added before memory_get, and both depend on the same flag, so the
            // pair is either fully present or fully absent.
            MutableTaskList.add(memoryWriteTool);
            MutableTaskList.add(memoryGetTool);
        }
        // — Bot team management tools (only when multi-agent is enabled) —
        if (teamBotsEnabled) {
            // The three TeamBotTools specs are appended one by one in the order they are written
            // here: create, list, archive. They sit after the memory tools and before the
            // caller-supplied project tools.
            for (ToolSpec it : (List<ToolSpec>) ListCalls.t0(new ToolSpec[]{
                    TeamBotTools.createBotTool,
                    TeamBotTools.listBotsTool,
                    TeamBotTools.archiveBotTool
            })) {
                // Each spec is added as is. Nothing is filtered or renamed, so the list shape is
                // decided entirely by TeamBotTools.
                MutableTaskList.add(it);
            }
        }
        // — Project management tools —
        for (ToolSpec projectTool : projectTools) {
            // Caller-supplied specs are appended unchanged and in their given order. The enhanced
            // for loop throws NullPointerException on a null list, so a caller with no project
            // tools must pass an empty list; the same applies to taskTools, teamMemoryTools and
            // dynamicTools.
            MutableTaskList.add(projectTool);
        }
        // — Task tools —
        for (ToolSpec taskTool : taskTools) {
            // Task tools follow all project tools. Relative order inside each caller list is kept
            // exactly.
            MutableTaskList.add(taskTool);
        }
        // — Team memory tools —
        for (ToolSpec teamMemoryTool : teamMemoryTools) {
            // Team memory tools are appended regardless of teamBotsEnabled. Whether they appear
            // depends only on what the caller passes.
            MutableTaskList.add(teamMemoryTool);
        }
        // — Planning / verified-execution tool (always available) —
        MutableTaskList.add(taskPlanTool);
        // — Dynamic forged tools, added last —
        for (ToolSpec it2 : dynamicTools) {
            // Although dynamicTools is the fourth parameter, its entries are added after
            // everything else, including task_plan, so every built-in tool comes before any forged
            // one.
            MutableTaskList.add(it2);
        }
        // Finishes the Kotlin list builder and returns the collected specs in insertion order. The
        // result is meant to be read, not extended.
        return CollectionsKt.build(MutableTaskList);
    }

    static {
        // The third ToolSpec argument pairs each parameter key with a ParamSchema of type,
        // description and a last argument that is null here. The first name list holds only
        // tool_title and command, while the second holds all four keys. The 1–900 range and the
        // tiered defaults for timeout, and the 1000-character advice for command, exist only as
        // text for the model, because nothing in this class enforces them. The description names
        // file_write, so renaming that tool means editing this text too.
        ToolSpec toolSpec = new ToolSpec(
            "shell_execute",
            "Execute a command in an isolated Linux process (Alpine Linux via PRoot). The command runs via /bin/sh -c with stdout and stderr merged. Each invocation spawns a fresh process — there is no shared terminal session. A light toolchain (python3/pip, node, git, curl, nginx, sqlite, bash, tmux, …) is preinstalled; heavy dev/Android tools come from the guest helper `aether-dev-setup`, and APKs are built Gradle-less with `aether-apk-build` (there is no on-device Gradle/Android SDK). Never scan the filesystem root `/`: it descends into the slow FUSE-mounted /sdcard and is refused. Search a narrower path (e.g. /var/aether) or add `-xdev`/`-maxdepth`. Timeout is tiered by command by default (quick scans/lists ~60s; builds ~20min); pass `timeout` explicitly to override.",
            MapCalls.k0(new Pair[]{
                new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary of what this tool call does, shown to the user (e.g. 'Install Python data analysis packages', 'List files in home directory'). Use the same language as the user.", null)),
                new Pair("command", new ParamSchema("string", "The shell command to execute. Supports multi-line commands directly — no special escaping needed. Keep under 1000 chars; for longer scripts, write to a file with file_write first, then run it.", null)),
                new Pair("timeout", new ParamSchema("integer", "Explicit timeout in seconds (1–900). Omit to use the command-tiered default (quick utilities ~60s, installs ~600s, builds ~1200s). Raise it for a genuinely long command.", null)),
                new Pair("delay", new ParamSchema("integer", "Delay in seconds before execution begins. The tool blocks the agent flow during this wait WITHOUT occupying the shell, so other concurrent tasks can use it. Use this instead of sleep commands to avoid resource contention.", null))
            }),
            ListCalls.t0(new String[]{"tool_title", "command"}),
            ListCalls.t0(new String[]{"tool_title", "command", "timeout", "delay"})
        );
        // None of the specs in this block reads another static field of this class, so the order
        // of these assignments does not matter to the values. It only has to finish before any
        // method reads the fields, and Java's class initialization guarantees that.
        shellExecuteTool = toolSpec;
        // The action parameter takes its last ParamSchema argument from ActionType.actionNames,
        // which is where direction and user_agent use fixed string lists instead. The long
        // description also names the actions, so adding or renaming an action means updating both
        // places. All 22 parameter keys appear in the final name list, in their own order (tab_id
        // moves up to third), while the first list holds only tool_title and action. The timeout
        // key here is documented for wait_for_dom_stable and is separate from shell_execute's
        // timeout.
        ToolSpec toolSpec2 = new ToolSpec(
            "browser_use",
            "Control a web browser with up to 3 tabs. Do NOT use this tool for aether:// action URLs (open_terminal, views, settings) — those are app deep links, use Markdown links in chat instead. The browser supports both web URLs and aether:// resource URLs. Use aether:// URLs to preview session files (e.g. navigate to aether://workspace/index.html). Sub-resources (JS, CSS, images, fonts) referenced via aether:// absolute paths or relative paths within HTML pages resolve correctly. Use navigate to open URLs, screenshot to see the page (returns an image), click/type to interact with elements, get_text/get_readable to extract content, scroll to navigate long pages, scroll_and_collect to scroll through infinite-scroll/virtual-rendered pages (like Twitter/X timelines) and accumulate unique content items across scroll positions in a single call, find_elements to discover interactive elements, get_page_info for page metadata, get_backbone to get a structural overview of the page DOM as a simplified tree, fetch to download files/resources using the page's session (returns metadata and a aether:// URL), new_tab to open an additional tab, close_tab to close a tab, and list_tabs to see all open tabs. Use set_viewport with viewport_width + viewport_height to override the viewport for the current session (e.g. before screenshotting a 1920×1080 HTML composition that would otherwise be cropped to the phone viewport); pass reset=true to drop the session override and fall back to the global browser setting. Use get_cookies to retrieve cookies for the current page URL / current site root domain only (including HttpOnly cookies). get_cookies supports optional 'keywords' (filter by cookie name) and 'fuzzy' (true=contains match, false=exact match, default true). It returns only a summary and an offload env file path — raw cookie values are NOT included in the tool response. To reuse cookies in shell commands: `. /var/aether/offloads/env_cookies_xxx.sh && command`. You may define alias variables when needed. Use set_cookies to write cookies into the current page's cookie store via the native cookie store (so even HttpOnly cookies, which JS cannot set, land). Pass a 'cookies' array of objects, each with name + value (required) and optional domain (defaults to the current page host), path (defaults to '/'), secure, http_only, and expires (Unix timestamp in seconds; omit for a session cookie). Use wait_for_dom_stable to wait until the page DOM stops changing (useful after navigation or interactions that trigger async data loading — polls every 0.5s, resolves when mutation rate gradient is stable for 3+ intervals, default timeout 10s). Use tab_id to target a specific tab (defaults to the most recently used tab).",
            MapCalls.k0(new Pair[]{
                new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary of what this tool call does, shown to the user (e.g. 'Open Wikipedia homepage', 'Take screenshot of current page'). Use the same language as the user.", null)),
                new Pair("action", new ParamSchema("string", "The browser action to perform", ActionType.actionNames)),
                new Pair("url", new ParamSchema("string", "URL to navigate to (for navigate action) or resource to download (for fetch action)", null)),
                new Pair("selector", new ParamSchema("string", "CSS selector for targeting elements (click, type, get_text, scroll, hover, find_elements). For scroll: specify a scrollable container to scroll (e.g. 'div.timeline'); if omitted, auto-detects the best scrollable element.", null)),
                new Pair("text", new ParamSchema("string", "Text to type (for type action)", null)),
                new Pair("coordinate_x", new ParamSchema("integer", "X coordinate for click (alternative to selector)", null)),
                new Pair("coordinate_y", new ParamSchema("integer", "Y coordinate for click (alternative to selector)", null)),
                new Pair("direction", new ParamSchema("string", "Scroll direction", ListCalls.t0(new String[]{"up", "down"}))),
                new Pair("amount", new ParamSchema("integer", "Scroll amount in pixels (default: 500)", null)),
                new Pair("script", new ParamSchema("string", "JavaScript code to execute (for execute_js action). The script runs inside an async function wrapper — `await` and top-level `return` are both supported (e.g. `var r = await fetch(url); return await r.json()`).", null)),
                new Pair("user_agent", new ParamSchema("string", "User agent profile to switch to", ListCalls.t0(new String[]{"desktop_chrome", "mobile_chrome"}))),
                new Pair("max_depth", new ParamSchema("integer", "Maximum tree depth for get_backbone (default: 5)", null)),
                new Pair("scroll_count", new ParamSchema("integer", "Number of scroll steps for scroll_and_collect (default: 10, max: 20). Each step scrolls by 'amount' pixels and waits for new content.", null)),
                new Pair("item_selector", new ParamSchema("string", "CSS selector for individual content items in scroll_and_collect (e.g. 'article', '[data-testid=\"tweet\"]'). If omitted, auto-detects repeated elements.", null)),
                new Pair("tab_id", new ParamSchema("integer", "Target tab ID (optional, defaults to most recently used tab). Use list_tabs to see available tabs.", null)),
                new Pair("keywords", new ParamSchema("string", "Filter cookies by name (for get_cookies). A space-separated string or array of strings. With fuzzy=true (default), ALL keywords must appear in the cookie name (case-insensitive). With fuzzy=false, cookie name must exactly equal any one of the provided keywords (case-insensitive). Omit to return all cookies for the current site.", null)),
                new Pair("fuzzy", new ParamSchema("boolean", "Whether keyword matching is fuzzy (contains-all) or exact-any (for get_cookies, default: true).", null)),
                new Pair("cookies", new ParamSchema("string", "For set_cookies: a JSON array of cookie objects to write. Pass it as a JSON array (a JSON-encoded string of the array is also accepted). Each object: {\"name\": str (required), \"value\": str (required), \"domain\": str (optional, defaults to current page host), \"path\": str (optional, defaults to \"/\"), \"secure\": bool (optional), \"http_only\": bool (optional — sets an HttpOnly cookie that JS cannot read/set), \"expires\": int (optional, Unix timestamp in seconds; omit for a session cookie)}. Field-name variants from common cookie exports are accepted: httpOnly (=http_only), expirationDate (=expires), sameSite, and case/camel variants — so you can paste cookies verbatim from browser extensions (EditThisCookie / Cookie-Editor) or Playwright/Puppeteer storage.", null)),
                new Pair("timeout", new ParamSchema("integer", "Timeout in seconds for wait_for_dom_stable (default: 10). The action polls every 0.5s and resolves when DOM mutation rate stabilizes.", null)),
                new Pair("viewport_width", new ParamSchema("integer", "Viewport width in CSS pixels for set_viewport (e.g. 1920). Required together with viewport_height unless reset=true.", null)),
                new Pair("viewport_height", new ParamSchema("integer", "Viewport height in CSS pixels for set_viewport (e.g. 1080). Required together with viewport_width unless reset=true.", null)),
                new Pair("reset", new ParamSchema("boolean", "For set_viewport: when true, clear the session-level viewport override and fall back to the global browser setting.", null))
            }),
            ListCalls.t0(new String[]{"tool_title", "action"}),
            ListCalls.t0(new String[]{"tool_title", "action", "tab_id", "url", "selector", "text", "coordinate_x", "coordinate_y", "direction", "amount", "scroll_count", "item_selector", "script", "user_agent", "max_depth", "keywords", "fuzzy", "cookies", "timeout", "viewport_width", "viewport_height", "reset"})
        );
        // Stored in a field and added once per buildToolList call, right after the file tools and
        // the optional read_image.
        browserUseTool = toolSpec2;
        // — Memory tools —
        ToolSpec toolSpec3 = new ToolSpec(
            "memory_write",
            "Write a memory entry to today's daily log (YYYY-MM-DD.md). Memories persist across all sessions. Each entry is prepended with a timestamp. Save: user preferences, recurring patterns, key facts, project conventions, reusable knowledge. Avoid saving passwords, API keys, tokens, or secrets unless the user explicitly confirms after being warned. Keep entries concise and general-purpose. GLOBAL.md is read-only (user-maintained via Settings).",
            MapCalls.k0(new Pair[]{
                new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary of what this tool call does, shown to the user (e.g. 'Save user preference for Python', 'Note today's project context'). Use the same language as the user.", null)),
                new Pair("content", new ParamSchema("string", "The memory content to write. Use concise Markdown with a short heading (## Topic) and context about what was done/learned.", null))
            }),
            ListCalls.t0(new String[]{"tool_title", "content"}),
            ListCalls.t0(new String[]{"tool_title", "content"})
        );
        // The only spec whose two name lists are identical. Both parameters, tool_title and
        // content, are in each list, and the schema defines no other keys.
        memoryWriteTool = toolSpec3;
        // The first name list carries only tool_title, so scope and keywords may be left out.
        // scope is limited to the two strings daily and all. The description says an empty
        // keywords value returns whole memory files, so empty input has a defined meaning rather
        // than being an error.
        ToolSpec toolSpec4 = new ToolSpec(
            "memory_get",
            "Retrieve memories from persistent storage. Supports keyword-based fuzzy search across memory files. Returns matching lines with surrounding context. Use this to recall previous knowledge, user preferences, or past notes.",
            MapCalls.k0(new Pair[]{
                new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary of what this tool call does, shown to the user (e.g. 'Recall user preferences', 'Search past notes'). Use the same language as the user.", null)),
                new Pair("scope", new ParamSchema("string", "Memory scope to search: 'daily' for daily logs only, 'all' for daily logs + GLOBAL.md.", ListCalls.t0(new String[]{"daily", "all"}))),
                new Pair("keywords", new ParamSchema("string", "Space-separated keywords for fuzzy matching (e.g. 'python preference' or 'API key setup'). All keywords must appear in a line or its surrounding context for a match. Leave empty to return full memory files.", null))
            }),
            CollectionsKt.listOf("tool_title"),
            ListCalls.t0(new String[]{"tool_title", "scope", "keywords"})
        );
        // Paired with memoryWriteTool in buildToolList under the memoryEnabled flag.
        memoryGetTool = toolSpec4;
        // This is the one spec whose first name list leaves out tool_title and keeps only
        // questions. questions is typed as array and holds structured objects, while task_plan's
        // steps below is typed as string that carries JSON. The 15–600 clamp and the 120-second
        // default for timeout_seconds are stated for the model only.
        ToolSpec toolSpec5 = new ToolSpec(
            "question",
            "Use this tool when you need to ask the user questions during execution.\nThis allows you to:\n1. Gather user preferences or requirements\n2. Clarify ambiguous instructions\n3. Get decisions on implementation choices as you work\n4. Offer choices to the user about what direction to take\n\nUsage notes:\n- When `custom` is enabled (default), a \"Type your own answer\" option is added automatically; don't include \"Other\" or catch-all options\n- Answers are returned as arrays of labels; set `multiple: true` to allow selecting more than one\n- If you recommend a specific option, make that the first option in the list and add \"(Recommended)\" at the end of the label",
            MapCalls.k0(new Pair[]{
                new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary of what you're asking, shown to the user (e.g. 'Choose a test framework', 'Confirm deployment target'). Use the same language as the user.", null)),
                new Pair("questions", new ParamSchema("array", "Questions to ask. Each entry is an object { question, header, options:[{label, description}], multiple?, custom? }. When custom is enabled (the default) the UI adds a \"Type your own answer\" affordance automatically, so do not add catch-all options yourself.", null)),
                new Pair("timeout_seconds", new ParamSchema("integer", "Optional time the user has to answer, in seconds (default 120, clamped to 15–600). Use a larger value for decisions that deserve more thought.", null))
            }),
            CollectionsKt.listOf("questions"),
            ListCalls.t0(new String[]{"tool_title", "questions", "timeout_seconds"})
        );
        // Included in every list buildToolList returns, so the model can always ask the user
        // questions.
        questionTool = toolSpec5;
        // Assigned straight to its field, without a local variable. steps and success_criteria are
        // declared as strings whose content is a JSON array, and the criterion type names listed
        // in the description are plain text here, with no schema of their own. Only steps is in
        // the first name list, so hypothesis and success_criteria may be omitted even though the
        // description says the task is done only when every criterion passes.
        taskPlanTool = new ToolSpec(
            "task_plan",
            "Submit or revise the plan for a multi-step task. Call this BEFORE starting work when the goal needs several actions, and again whenever a step fails or the goal is not met. It does not execute anything. Provide JSON arrays `steps` and `success_criteria`. Each step: {id, description, dependencies, expected_outcome, verification:{type,...}}. Criterion types: FileExists{path}, FileContains{path,needle}, FileNotContains{path,needle}, CommandSucceeded{cmd}, StateEquals{key,expected}, Custom{id}. Keep plans concrete and verifiable; the task is only DONE when every required success criterion is verified PASSED.",
            MapCalls.k0(new Pair[]{
                new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary of the plan, shown to the user.", null)),
                new Pair("hypothesis", new ParamSchema("string", "The current working hypothesis about why the situation is as it is.", null)),
                new Pair("steps", new ParamSchema("string", "JSON array of steps: [{id, description, dependencies, expected_outcome, verification:{type,path,needle,cmd,key,expected,id}}].", null)),
                new Pair("success_criteria", new ParamSchema("string", "JSON array of criteria that must all verify PASSED before the task is done, e.g. [{\"type\":\"FileExists\",\"path\":\"/app/app.apk\"}].", null))
            }),
            CollectionsKt.listOf("steps"),
            ListCalls.t0(new String[]{"tool_title", "hypothesis", "steps", "success_criteria"})
        );
        ToolForge forge = ToolForge.INSTANCE;
        // The action values appear twice, once as the allowed-value list and once in the
        // description text, so both must change together. Only action is in the first name list.
        // The description says which other parameters each action needs, for example that name is
        // needed for everything except list, but nothing here checks that. The 5–900 clamp and the
        // 120-second default for timeout_seconds are stated for the model only.
        toolForgeTool = new ToolSpec("tool_forge", ToolForge.DESCRIPTION, MapCalls.k0(new Pair[]{
                new Pair("tool_title", new ParamSchema("string", "A concise 5-10 word summary of this call, shown to the user (e.g. 'Forge a git sync tool').", null)),
                new Pair("action", new ParamSchema("string", "create | list | enable | disable | remove", ListCalls.t0(new String[]{"create","list","enable","disable","remove"}))),
                new Pair("name", new ParamSchema("string", "Tool name (slug: lowercase letters, digits, underscores). Required for create/enable/disable/remove.", null)),
                new Pair("description", new ParamSchema("string", "What the tool does; shown to you on future turns. Required for create.", null)),
                new Pair("command", new ParamSchema("string", "Shell command template. Reference parameters with {{name}}; each is substituted as a single shell-quoted argument. Required for create.", null)),
                new Pair("parameters", new ParamSchema("array", "Parameters as [{name, type, description, required}], or a JSON-schema object {properties:{...}, required:[...]}.", null)),
                new Pair("verify_args", new ParamSchema("string", "JSON object of sample values used for the one-time verification run (e.g. {\"repo\":\"/tmp/x\"}). Required when the tool has required parameters.", null)),
                new Pair("verify", new ParamSchema("boolean", "Run the verification before enabling (default true). Set false only for tools that cannot run safely right now.", null)),
                new Pair("timeout_seconds", new ParamSchema("integer", "Per-call timeout, clamped to 5-900s (default 120).", null))
        }), CollectionsKt.listOf("action"), ListCalls.t0(new String[]{"tool_title", "action", "name", "description", "command", "parameters", "verify_args", "verify", "timeout_seconds"}));
    }
}
