package app.core

// Kept out of the build: the skill browser (route aether_skills_browser, SkillUiUtils.skillRepositoryScreen), moved
// here unchanged from AppUtilsSkills.kt (AppUtils.SkillBrowserScreen), for it calls SkillBrowserViewModel,
// refreshCatalog, SkillBrowserTopBar and SkillBrowserContent, in no file, and nothing in the sources says where its
// catalog of skill sources comes from. It moves back once they are written.
class AppUtilsSkillsOther {
    companion object {
        /**
         * Shows skills from enabled sources that are not installed. The query matches manifest
         * name or id case-insensitively in Locale.ROOT, and matches are grouped by source.
         */
        @Composable
        fun SkillBrowserScreen(viewModel: SkillBrowserViewModel, onBack: () -> Unit) {
            val uiState = viewModel.uiState.collectAsState()
            val expandedGroups = remember { mutableStateListOf<String>() }
            val query = remember { mutableStateOf("") }
            // The catalog refresh runs once each time this screen enters the composition.
            LaunchedEffect(Unit) { refreshCatalog(uiState, viewModel) }
            val enabledSourceIds = uiState.value.sources.filter { it.enabled }.map { it.id }.toSet()
            val skills = uiState.value.skills.filter { it.sourceId in enabledSourceIds && !it.installed }
            val filtered = if (query.value.isBlank()) {
                skills
            } else {
                val needle = query.value.lowercase(Locale.ROOT)
                skills.filter {
                    it.manifest().name.lowercase(Locale.ROOT).contains(needle) ||
                        it.manifest().id.lowercase(Locale.ROOT).contains(needle)
                }
            }
            val grouped = filtered.groupBy { it.sourceId }
            Scaffold(
                topBar = { SkillBrowserTopBar(onBack) },
                content = { padding ->
                    SkillBrowserContent(padding, skills, grouped, uiState, expandedGroups, viewModel, onBack, query)
                },
            )
        }
    }
}
