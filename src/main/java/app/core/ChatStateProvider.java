/*
 * Exposes the current chat state and the chat history through two getters.
 */
package app.core;

public interface ChatStateProvider {
    ChatState getState();

    ChatHistory getHistory();
}
