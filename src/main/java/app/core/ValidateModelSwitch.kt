/*
 * Turns an unavailable model selection into an error toast for the user.
 */
package app.core

/**
 * 所选模型不可用时，按不可用原因提示无法切换。
 */
suspend fun validateModelSwitch(
    toast: NameRepository,
    selection: ModelSelection
) {
    // Callers must pass an UnavailableModelSelection, because any other type fails this cast.
    val msg = when ((selection as UnavailableModelSelection).kind) {
        ModelUnavailableReason.MODEL_STATE_GONE -> "无法切换：该模型已不存在，请重新选择"
        ModelUnavailableReason.MODEL_STATE_PROVIDER_GONE -> "无法切换：该模型所属的服务商已被删除"
        ModelUnavailableReason.MODEL_STATE_KEY_MISSING -> "无法切换：该服务商还未配置 API Key，请先到服务管理完成配置"
    }
    toast.showError(msg)
}
