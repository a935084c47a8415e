/*
 * Connection state holding ready connector credentials; equality, hash and text form are derived
 * only from those credentials.
 */
package app.core;

public final class ReadyCredentials implements ConnectionState {
   public final ConnectorCredentials credentials;

   public ReadyCredentials(ConnectorCredentials credentials) {
      this.credentials = credentials;
   }

   /**
    * Compares through objectsEqual, so two states with null credentials compare equal.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReadyCredentials)) {
         return false;
      } else if (!AppUtilsKt2.objectsEqual(this.credentials, ((ReadyCredentials)other).credentials)) {
         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      return this.credentials.hashCode();
   }

   public final String toString() {
      return "Ready(credentials=" + this.credentials + ")";
   }
}
