package app.core;

/**
 * Empty: its members (UiText.Text) are called directly now. The class stays only because first-commit imports name it
 * (ActionButtons, ChatComposables, ChatComposablesOther, ConfirmChangeContent, FilePreview, ToolCardContent); it can
 * go together with them.
 */
public final class TA1 {
    private TA1() {
    }
}
