/*
 * Wraps an integer keyboard-type code, comparing and hashing by that code alone and naming it
 * through typeName.
 */
package app.core;

/**
 * Identifies what kind of keyboard to present.
 */
public final class KeyboardType {
  public final int type;

  public KeyboardType(int type) {
    this.type = type;
  }

  public static final boolean equalsImpl(int value, int other) {
    return value == other;
  }

  /**
   * Maps codes 0 to 9 to fixed names in order, so 3 gives "Number" and 7 gives "Password". Any
   * other value, such as -1 or 10, gives "Invalid".
   */
  public static String typeName(int value) {
    if (KeyboardType.equalsImpl(value, 0)) {
      return "Unspecified";
    } else if (KeyboardType.equalsImpl(value, 1)) {
      return "Text";
    } else if (KeyboardType.equalsImpl(value, 2)) {
      return "Ascii";
    } else if (KeyboardType.equalsImpl(value, 3)) {
      return "Number";
    } else if (KeyboardType.equalsImpl(value, 4)) {
      return "Phone";
    } else if (KeyboardType.equalsImpl(value, 5)) {
      return "Uri";
    } else if (KeyboardType.equalsImpl(value, 6)) {
      return "Email";
    } else if (KeyboardType.equalsImpl(value, 7)) {
      return "Password";
    } else if (KeyboardType.equalsImpl(value, 8)) {
      return "NumberPassword";
    } else if (KeyboardType.equalsImpl(value, 9)) {
      return "Decimal";
    }
    return "Invalid";
  }

  @Override
  public final boolean equals(Object other) {
    // Two instances are equal exactly when their codes match; null or any other type is never
    // equal.
    if (other instanceof KeyboardType) {
      if (this.type == ((KeyboardType) other).type) return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.type);
  }

  /**
   * Returns the name of this keyboard type.
   */
  @Override
  public final String toString() {
    return KeyboardType.typeName(type);
  }
}
