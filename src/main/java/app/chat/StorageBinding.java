/*
 * Pairs a storage scope with a Session built at construction from the timeout, dispatcher, that
 * same scope and the options.
 */
package app.chat;

public final class StorageBinding {
   public final StorageScope scope;
   public final Session session;

   public StorageBinding(long timeoutMillis, IoDispatcher dispatcher, StorageScope scope, ChannelOptions options) {
      this.scope = scope;
      this.session = new Session(timeoutMillis, dispatcher, scope, options);
   }
}
