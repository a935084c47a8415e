package com.priviren.app.data.db

import app.core.WorkflowDefinition

/** Parses the stored DAG. */
fun WorkflowDefinitionEntity.toDefinition(): WorkflowDefinition = WorkflowDefinition.fromJson(definitionJson)
