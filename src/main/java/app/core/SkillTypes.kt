package app.core

/** The Kotlin sources' names of the skill repository and its skill record. */
typealias SkillRepository = EventBus
typealias Skill = ApiKeyEntry
