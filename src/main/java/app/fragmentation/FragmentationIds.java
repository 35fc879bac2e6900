/*
 * Holds two int constants assigned once at class initialization.
 */
package app.fragmentation;

public final class FragmentationIds {
  public static final int hierarchy;

  public static final int isexpand;

  static {
    hierarchy = 2131296641;
    isexpand = 2131296689;
  }
}
