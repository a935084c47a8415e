package com.priviren.app.data.db

import app.core.NodeResult

/** The decoded [NodeResult], or null if [resultJson] is null. */
fun WorkflowNodeRunEntity.toResult(): NodeResult? =
    resultJson?.let { NodeResult.json.decodeFromString(NodeResult.serializer(), it) }
